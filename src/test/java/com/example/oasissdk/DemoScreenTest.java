/*
 * Checks the Oasis SDK demo screen, a different class that is also named MainActivity. It covers
 * the button labels, each button's SDK call, the exit prompt from both the button and the back
 * key, and lifecycle forwarding. setUp clears the signed-in player, and log collects the messages
 * under one tag in order.
 */
package com.example.oasissdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.oasissdk.common.OasisSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 15 to 18: the Oasis SDK demo screen. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreenTest
{
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp()
    {
        OasisSDK.signIn(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> log(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void opensOnFiveButtonsAndToastsTheLogout()
    {
        assertEquals("初始化", activity.mBtninit.getText().toString());
        assertEquals("登录", activity.mBtnlogin.getText().toString());
        assertEquals("角色信息", activity.mBtninfo.getText().toString());
        assertEquals("支付", activity.mBtnpay.getText().toString());
        assertEquals("退出", activity.mBtnexit.getText().toString());

        // Signing in and logging out directly on OasisSDK reaches the demo's logout listener,
        // whose toast is the player name followed by a fixed suffix.
        OasisSDK.signIn("player9");
        OasisSDK.logout();
        assertEquals("player9登出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachButtonMakesItsSdkCall()
    {
        OasisSDK.signIn("player9");
        activity.mBtninit.performClick();
        activity.mBtnlogin.performClick();
        activity.mBtninfo.performClick();
        activity.mBtnpay.performClick();

        // The demo logs its own results under the tag oasis, so init, login and pay take indexes 0
        // to 2; the role info appears only in the SDK's log.
        List<String> log = log("oasis");
        assertEquals("初始化成功appid=0", log.get(0));
        // Login result fields are joined by |, ending with the signed-in player's uid.
        assertTrue(log.get(1).matches("登录结果:success\\|msgok\\|time\\d+\\|uidplayer9"));
        assertTrue(log.get(2).matches("充值界面关闭billno=\\d+ unpaid"));
        assertTrue(log(OasisSDK.TAG).contains("setExtData enterServer|11|王者|99|1|1区|80|8|逍遥|21322222|54456588"));
    }

    @Test
    public void exitButtonAndBackKeyAskTheSdkAndCancelKeepsTheScreen()
    {
        activity.mBtnexit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // onKeyDown returns true for back, so the key is consumed and the exit prompt opens
        // instead of the screen closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idle the looper so that anything the cancel posted has run before checking that the
        // screen is still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleIsForwarded()
    {
        controller.pause().stop().restart().resume().pause().stop().destroy();
        // Unlike the host activity's list, this one starts with onCreate, so the demo screen's
        // onCreate reaches the SDK.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onPause", "onStop", "onDestroy"), log(OasisSDK.TAG));
    }
}
