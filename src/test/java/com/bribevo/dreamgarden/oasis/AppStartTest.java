/*
 * Checks that the manifest's application class starts the process, that the local id already
 * exists, and that the host activity picks up its config.
 */
package com.bribevo.dreamgarden.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity.intergration.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void appStartsFromTheManifestAndReadsItsConfig()
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // A random UUID string is 36 characters of lowercase hex digits and dashes.
        assertTrue(Constants.LID.matches("[0-9a-f-]{36}"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // appid and appkey are private fields, so they are read by reflection; their values match
        // the manifest meta-data.
        assertEquals(10086, (int) ReflectionHelpers.getField(activity, "appid"));
        assertEquals("dreamgarden_demo_key", ReflectionHelpers.getField(activity, "appkey"));
    }
}
