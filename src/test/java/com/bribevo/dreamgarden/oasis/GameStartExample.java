/*
 * Prints a transcript instead of asserting: printing makes callbacks that echo each call under the
 * given name, and show echoes each return value. The calls run in one fixed order because later
 * calls depend on earlier ones. Init comes before login, a player must be signed in before login,
 * and a logout reaches the game only after a successful init.
 */
package com.bribevo.dreamgarden.oasis;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bribevo.protocol.WebActivity;
import com.oasissdk.common.OasisSDK;
import com.unity.intergration.IntergrationInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The start: does the Unity game's part and no more. It builds the host activity, calls its
 * public methods in the order a game does with callbacks that print what they get, then opens
 * the SDK demo screen and presses its buttons. Log lines (I/tag: message) print as they come.
 * Run: mvn -B test -Dtest=GameStartExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartExample
{
    private static IntergrationInterface printing(final String name)
    {
        return new IntergrationInterface()
        {
            @Override
            public void Callback()
            {
                System.out.println("game <- " + name + ".Callback()");
            }

            @Override
            public void Callback(boolean success, String data)
            {
                System.out.println("game <- " + name + ".Callback(" + success + ", " + data + ")");
            }
        };
    }

    private static void show(String call, Object result)
    {
        System.out.println("game: " + call + " = " + result);
    }

    @Test
    public void playTheGamesPart()
    {
        // Routing Robolectric's log to standard output makes the SDK's log lines appear between
        // the game's own lines.
        ShadowLog.stream = System.out;
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        game.tryInit(false, printing("init"));
        show("GetIsOasisInitComplete()", game.GetIsOasisInitComplete());
        show("isDeviceIdReady()", game.isDeviceIdReady());
        show("getIMEI()", "\"" + game.getIMEI() + "\"");
        show("getOAID()", "\"" + game.getOAID() + "\"");
        show("getLocalId()", game.getLocalId());
        show("getDeviceId(true)", game.getDeviceId(true));
        // The game saves the prefixed id it was given, and getDeviceId_2 is printed afterwards for
        // comparison.
        game.setDeviceId(game.getDeviceId(true));
        show("getDeviceId_2()", game.getDeviceId_2());
        show("getDeviceIdPrefix()", game.getDeviceIdPrefix());
        show("isEmulator()", game.isEmulator());
        // On Robolectric's default build this is not an emulator, so nothing is shown or
        // scheduled.
        game.forceQuitEmulator("梦幻花园");

        show("getIntFromXmlConfig(OASIS_APPID)", game.getIntFromXmlConfig("OASIS_APPID", 0));
        show("getStringFromXmlConfig(OASIS_APPKEY)", game.getStringFromXmlConfig("OASIS_APPKEY", ""));
        show("getBoolFromXmlConfig(DEBUG, false)", game.getBoolFromXmlConfig("DEBUG", false));
        show("getTTChannel()", game.getTTChannel());
        // The two lists are paired by index into one map, here gold with 100 and gems with 5.
        show("getToHashMap([gold, gems], [100, 5])",
                game.getToHashMap(Arrays.asList("gold", "gems"), Arrays.<Object>asList(100, 5)));

        OasisSDK.signIn("player1"); // the player signs in on the SDK's login screen
        // Login answers only when a player is signed in and init has succeeded, so it comes after
        // tryInit and signIn.
        game.OasisLogin(printing("loginComplete"), printing("logout"));
        show("OasisLoginComplete()", game.OasisLoginComplete());
        game.OasisExtra("enterServer", "r1", "花匠", "10", "s1", "一区", "3");
        game.OasisPay("order-1", "元宝", "p1", "6", "1", "r1", "花匠", "10", printing("payComplete"));

        game.toast("欢迎");
        game.singletonToast("体力已满");
        show("latest toast", ShadowToast.getTextOfLatestToast());
        // With that package not installed, openQQ only shows a toast and starts nothing, so the
        // same toast lookup is printed again.
        game.openQQ("12345");
        show("latest toast", ShadowToast.getTextOfLatestToast());
        show("joinQQGroup(key)", game.joinQQGroup("key"));
        // The next started activity is therefore the one that joinQQGroup started.
        System.out.println("game: started " + shadowOf(game).getNextStartedActivity().getDataString());

        game.ShowWebView("https://example.com/notice");
        Intent page = shadowOf(game).getNextStartedActivity();
        // Robolectric does not run the activities it records as started, so the page is built from
        // the captured Intent to see what it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        show("web page", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        OasisSDK.logout(); // the player logs out from the SDK's menu
        game.OasisExit(printing("exit"));
        // Confirm the exit dialog, then idle the main looper so that anything the click posted
        // runs before the transcript goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("--- SDK demo screen ---");
        OasisSDK.signIn("player2");
        // Written in full because the demo screen's class is also named MainActivity.
        com.example.oasissdk.MainActivity demo = Robolectric.buildActivity(com.example.oasissdk.MainActivity.class).setup().get();
        demo.mBtninit.performClick();
        demo.mBtnlogin.performClick();
        demo.mBtninfo.performClick();
        demo.mBtnpay.performClick();
        demo.mBtnexit.performClick();
        // Cancel leaves the demo open, which the last line prints.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show("demo still running after cancel", !demo.isFinishing());
    }
}
