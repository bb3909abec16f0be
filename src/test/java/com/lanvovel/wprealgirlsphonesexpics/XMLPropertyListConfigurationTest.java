/*
 * Parses the bundled menu plist resource and checks dotted-path lookups through nested dicts,
 * including an array value and two paths that yield null.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class XMLPropertyListConfigurationTest {
    @Test
    public void readsNestedValuesByDottedPath() {
        XMLPropertyListConfiguration menu = new XMLPropertyListConfiguration(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.vid_hooterswash_menu));

        // MainList is a dict of three entries, keyed "1" to "3".
        assertEquals(3, ((HashMap<?, ?>) menu.getConfigurationObject("MainList")).size());
        assertEquals("Ashley B", menu.getConfigurationObject("MainList.2.Name"));
        // An empty string element reads as "", not as null.
        assertEquals("", menu.getConfigurationObject("MainList.2.SecondLineText"));
        assertEquals(Arrays.asList("Brianna_ph_0001.jpg", "Brianna_ph_0002.jpg", "Brianna_ph_0005.jpg",
                "Brianna_ph_0016.jpg", "Brianna_ph_0017.jpg", "Brianna_ph_0021.jpg"),
                menu.getConfigurationObject("MainList.3.image-files"));
        // A missing key gives null.
        assertNull(menu.getConfigurationObject("MainList.4.Name"));
        // "Name" holds a String, not a dict, so the next step hits the non-map check and returns
        // null.
        assertNull(menu.getConfigurationObject("MainList.1.Name.First"));
    }
}
