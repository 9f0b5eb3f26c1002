/*
 * Checks the host activity's Oasis calls two ways: GameCallback records what reaches the game, and
 * sdkLog reads what OasisSDK logged under its tag. setUp starts each test with no signed-in player
 * and no user listener. It builds the activity through a controller, which the lifecycle test
 * later drives.
 */
package com.bribevo.dreamgarden.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.oasissdk.common.OasisSDK;
import com.unity.intergration.IntergrationInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 10 to 14: the Oasis SDK calls of the host activity. */
@RunWith(RobolectricTestRunner.class)
public class OasisJobsTest
{
    /** The game's side of a callback: records what it gets. */
    static class GameCallback implements IntergrationInterface
    {
        /**
         * A bare Callback() is recorded as an empty string, and a two-argument one as the flag, a
         * space and the data.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void Callback()
        {
            calls.add("");
        }

        @Override
        public void Callback(boolean success, String data)
        {
            calls.add(success + " " + data);
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final GameCallback init = new GameCallback();

    @Before
    public void setUp()
    {
        // OasisSDK keeps these in static state, so a player or listener from an earlier test would
        // otherwise carry over.
        OasisSDK.signIn(null);
        OasisSDK.setUserListener(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Messages come back in the order they were logged, which lifecycleAndResultsAreForwarded
     * relies on.
     */
    static List<String> sdkLog()
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(OasisSDK.TAG))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void loginAnswersTheGameInOrderAndLogoutReachesIt()
    {
        GameCallback login = new GameCallback();
        GameCallback logout = new GameCallback();
        activity.tryInit(false, init);
        OasisSDK.signIn("u1");

        activity.OasisLogin(login, logout);
        // The login data is four fields joined by [#]: the user id, a hex string, a number, and
        // the user id with a numeric suffix.
        assertTrue(login.calls.get(0).matches("true u1\\[#\\][0-9a-f]+\\[#\\]\\d+\\[#\\]u1-\\d+"));
        assertTrue(activity.OasisLoginComplete());

        // The successful init registered the logout listener, so the logout reaches the game once.
        OasisSDK.logout();
        assertEquals(1, logout.calls.size());
    }

    @Test
    public void noPlayerOrNoInitCallsNothing()
    {
        GameCallback login = new GameCallback();
        GameCallback logout = new GameCallback();
        // With no player signed in, login does not answer the game and is not complete.
        activity.OasisLogin(login, logout);
        assertTrue(login.calls.isEmpty());
        assertFalse(activity.OasisLoginComplete());

        // Before init succeeds no logout listener is registered.
        OasisSDK.signIn("u1");
        activity.OasisLogin(login, logout);
        OasisSDK.logout();
        assertTrue(logout.calls.isEmpty());
        assertFalse(activity.GetIsOasisInitComplete());
    }

    @Test
    public void payAndRoleDataReachTheSdk()
    {
        GameCallback pay = new GameCallback();
        activity.OasisPay("order-1", "元宝", "p1", "6", "1", "r1", "花匠", "10", pay);
        assertEquals(1, pay.calls.size());
        // The whole line must match. billno and extrainfo both carry the order id, appid and
        // appKey come from the manifest, and serverid and uid are empty.
        assertTrue(sdkLog().contains("payment appid=10086 appKey=dreamgarden_demo_key agent= amount=6"
                + " billno=order-1 extrainfo=order-1 subject=元宝 istest=1 roleid=r1 rolename=花匠"
                + " rolelevel=10 serverid= productid=p1 uid="));

        activity.OasisExtra("enterServer", "r1", "花匠", "10", "s1", "一区", "3");
        // Fields are joined by | in a fixed order, empty ones included.
        assertTrue(sdkLog().contains("setExtData enterServer|r1|花匠|10|||s1|||一区|3"));
    }

    @Test
    public void exitCallsTheGameOnlyOnConfirm()
    {
        GameCallback exit = new GameCallback();
        activity.OasisExit(exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click posted, so an empty list means no
        // callback was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.calls.isEmpty());

        activity.OasisExit(exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, exit.calls.size());
    }

    @Test
    public void lifecycleAndResultsAreForwarded()
    {
        // This uses an empty Intent with request code 7. receiveResult answers it with RESULT_OK
        // (-1), which the SDK logs as onActivityResult 7 -1.
        activity.startActivityForResult(new Intent(), 7);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        controller.newIntent(new Intent()).pause().stop().restart().resume().pause().stop().destroy();

        // setup's onCreate does not appear here; the log starts with onStart.
        assertEquals(Arrays.asList("onStart", "onResume", "onActivityResult 7 -1", "onNewIntent",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onPause", "onStop", "onDestroy"), sdkLog());
    }
}
