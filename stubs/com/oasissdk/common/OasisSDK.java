/*
 * Stand-in for the Oasis channel SDK (sign-in and billing), which is not rebuilt here. It answers
 * the calls that the project makes: init succeeds at once, login answers with the player signed
 * in through signIn, payment always closes unpaid, exit asks in a plain dialog, and the other
 * calls are logged under TAG.
 */
package com.oasissdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

public final class OasisSDK
{
    public static final String TAG = "OasisSDK";

    private static String signedInUid;
    private static UserApiListenerInfo userListener;

    private OasisSDK()
    {
    }

    /**
     * Stand-in only: what the player does on the SDK's own login screen.
     */
    public static void signIn(String uid)
    {
        signedInUid = uid;
    }

    /**
     * Stand-in only: the player logs out from the SDK's menu.
     */
    public static void logout()
    {
        String uid = signedInUid;
        signedInUid = null;
        if (uid != null && userListener != null)
        {
            userListener.onLogout(uid);
        }
    }

    public static void initInterface(Activity activity, int appid, String appkey, InitListener listener)
    {
        Log.i(TAG, "initInterface appid=" + appid);
        listener.Success("appid=" + appid);
    }

    public static void setUserListener(UserApiListenerInfo listener)
    {
        userListener = listener;
    }

    public static void login(Activity activity, int appid, String appkey, ApiListenerInfo listener)
    {
        if (signedInUid == null)
        {
            listener.onSuccess(new LoginMessageinfo("fail", "no player signed in", "", "", "", ""));
            return;
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String gametoken = Integer.toHexString((appid + ":" + signedInUid + ":" + time).hashCode());
        String sessid = signedInUid + "-" + time;
        listener.onSuccess(new LoginMessageinfo("success", "ok", signedInUid, gametoken, time, sessid));
    }

    public static void payment(Activity activity, PaymentInfo paymentInfo, ApiListenerInfo listener)
    {
        Log.i(TAG, "payment " + paymentInfo);
        listener.onSuccess("billno=" + paymentInfo.getBillno() + " unpaid");
    }

    /**
     * Logs the eleven values in order, joined by "|".
     */
    public static void setExtData(Activity activity, String... values)
    {
        Log.i(TAG, "setExtData " + TextUtils.join("|", values));
    }

    public static void exit(Activity activity, final ExitListener listener)
    {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        listener.ExitSuccess("");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        listener.fail("");
                    }
                })
                .show();
    }

    public static void onCreate(Activity activity)
    {
        Log.i(TAG, "onCreate");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onDestroy(Activity activity)
    {
        Log.i(TAG, "onDestroy");
    }

    public static void onPause(Activity activity)
    {
        Log.i(TAG, "onPause");
    }

    public static void onStart(Activity activity)
    {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity)
    {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity)
    {
        Log.i(TAG, "onResume");
    }

    public static void onStop(Activity activity)
    {
        Log.i(TAG, "onStop");
    }

    public static void onNewIntent(Intent intent)
    {
        Log.i(TAG, "onNewIntent");
    }
}
