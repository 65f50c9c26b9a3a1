/*
 * Robolectric tests check the generated R class against the packaged resources. The first walks
 * each nested R class by reflection, checks that every id maps back to its qualified name, then
 * loads the value for the kinds it knows. The second builds an attribute set and reads it back
 * through the AdsAttrs styleable.
 */
package com.zenrenia.zenrenia2;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        var resources = RuntimeEnvironment.getApplication().getResources();
        for (var type : R.class.getClasses()) {
            var kind = type.getSimpleName();
            // Styleable fields include int arrays and index constants rather than resource ids, so
            // they are skipped here.
            if (kind.equals("styleable")) continue;
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                // Style fields use underscores where resource names use dots, so a field named A_B
                // becomes A.B.
                var name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals("com.zenrenia.zenrenia2:" + kind + "/" + name, resources.getResourceName(id));
                switch (kind) {
                    case "drawable" -> assertNotNull(resources.getDrawable(id, null));
                    // Each integer resource is expected to be 0, and each string's value to equal
                    // its own name.
                    case "integer" -> assertEquals(0, resources.getInteger(id));
                    case "string" -> assertEquals(name, resources.getString(id));
                    // This only checks that the style can be applied to a fresh theme without
                    // throwing.
                    case "style" -> resources.newTheme().applyStyle(id, true);
                }
            }
        }
    }

    @Test
    public void viewReadsAdAttributesThroughAdsAttrs() {
        // Attributes are keyed by resource id, and obtainStyledAttributes places them at the
        // AdsAttrs indices read below.
        var attributes = RuntimeEnvironment.getApplication().obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "size").addAttribute(R.attr.adSizes, "sizes")
                .addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("size", attributes.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("sizes", attributes.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", attributes.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
