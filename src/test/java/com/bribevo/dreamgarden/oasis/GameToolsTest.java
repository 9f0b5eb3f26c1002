/*
 * Each test builds a fresh host MainActivity and drives one helper against Robolectric's shadows:
 * build fingerprint, installed packages, activity resolution, toasts, manifest meta-data and plain
 * lists.
 */
package com.bribevo.dreamgarden.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** Jobs 5 to 9: emulator check, QQ, toasts, config and getToHashMap. */
@RunWith(RobolectricTestRunner.class)
public class GameToolsTest
{
    private MainActivity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void forceQuitOnlyOnAnEmulator()
    {
        // Robolectric's default fingerprint is not treated as an emulator, so no toast appears.
        activity.forceQuitEmulator("梦幻花园");
        assertFalse(activity.isEmulator());
        assertNull(ShadowToast.getLatestToast());

        // With this fingerprint the activity reports an emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:15/test-keys");
        assertTrue(activity.isEmulator());
        activity.forceQuitEmulator("梦幻花园");
        // The message is the given name followed by a fixed sentence.
        assertEquals("梦幻花园检测到模拟器，游戏即将中止。", ShadowToast.getTextOfLatestToast());
        // The quit is scheduled 5000 ms ahead; the test never lets it run.
        assertEquals(SystemClock.uptimeMillis() + 5000,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void openQQStartsTheChatOnlyWhenQQIsInstalled()
    {
        // The package is not installed yet, so openQQ shows a toast and starts no activity.
        activity.openQQ("12345");
        assertEquals("请安装手机QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a PackageInfo under that name makes the package lookup succeed.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        activity.openQQ("12345");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The number passed in ends up as the uin query value.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", chat.getDataString());
    }

    @Test
    public void joinQQGroupFailsWithAToastWhenNothingHandlesIt()
    {
        // By default Robolectric accepts any started Intent, so the join succeeds; %26k%3D is the
        // URL-encoded form of &k=, which puts the key last in the data.
        assertTrue(activity.joinQQGroup("groupKey"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("%26k%3DgroupKey"));

        // From here an Intent that nothing resolves makes startActivity throw, and joinQQGroup
        // then returns false and shows a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(activity.joinQQGroup("groupKey"));
        assertEquals("请安装最新版本的手机QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void singletonToastReusesOneToast()
    {
        activity.toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        activity.singletonToast("first");
        Toast first = ShadowToast.getLatestToast();
        activity.singletonToast("second");
        // The same Toast object both times: singletonToast changes the text of one Toast instead
        // of making another.
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configComesFromTheManifestWithDefaultsForMissingKeys()
    {
        assertEquals(10086, activity.getIntFromXmlConfig("OASIS_APPID", 0));
        assertEquals("dreamgarden_demo_key", activity.getStringFromXmlConfig("OASIS_APPKEY", "x"));
        assertEquals("oasis", activity.getTTChannel());
        // Absent keys return the default for each type.
        assertEquals("none", activity.getStringFromXmlConfig("MISSING", "none"));
        assertEquals(7, activity.getIntFromXmlConfig("MISSING", 7));
        assertTrue(activity.getBoolFromXmlConfig("MISSING", true));
    }

    @Test
    public void hashMapPairsKeysWithValuesByIndex()
    {
        // The repeated key a keeps its last value, 3, so two entries remain.
        HashMap map = activity.getToHashMap(Arrays.asList("a", "b", "a"), Arrays.<Object>asList(1, 2, 3));
        assertEquals(2, map.size());
        assertEquals(3, map.get("a"));
        assertEquals(2, map.get("b"));
        // One key with two values gives an empty map, not a partial one.
        assertTrue(activity.getToHashMap(Arrays.asList("a"), Arrays.<Object>asList(1, 2)).isEmpty());
    }
}
