/*
 * Standalone test screen that exercises the Oasis SDK by hand. It has one button each for init,
 * login, role data, payment and exit, all dispatched through onClick by view id. onCreate calls
 * OasisSDK.onCreate and registers the logout listener before any button is wired, and every
 * lifecycle callback forwards to the SDK. The app id and key are fixed in fields rather than read
 * from config. The back key is routed through the SDK exit flow instead of closing directly.
 */
package com.example.oasissdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserApiListenerInfo;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;
import com.shouxin.mwdld.mi.R;

public class MainActivity extends Activity implements View.OnClickListener {

    public Button mBtninit;
    public Button mBtnlogin;
    public Button mBtninfo;
    public Button mBtnpay;
    public Button mBtnexit;

    //适配参数
    private int appid = 0;
    /**
     * Used with appid in init, login and payment; nothing reassigns either field, so every call
     * sends these fixed values.
     */
    private String appkey = "YOUR_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // OasisSDK.onCreate runs before the listener and buttons are set up, the same order the
        // host activity follows before starting init.
        OasisSDK.onCreate(this);

        initView();

        // The listener is registered at creation rather than after init, and it shows userinfo's
        // string form in a long toast on logout.
        OasisSDK.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object userinfo) {
                super.onLogout(userinfo);
                Toast.makeText(MainActivity.this, userinfo.toString() + "登出", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initView() {

        mBtninit = findViewById(R.id.initbt);
        mBtnlogin = findViewById(R.id.loginbt);
        // This button's id comes from a library's R class instead of this app's, and onClick
        // compares against that same constant.
        mBtninfo = findViewById(com.alipay.sdk.R.id.info);
        mBtnpay = findViewById(R.id.paybt);
        mBtnexit = findViewById(R.id.exitbt);


        mBtninit.setOnClickListener(this);
        mBtnlogin.setOnClickListener(this);
        mBtninfo.setOnClickListener(this);
        mBtnpay.setOnClickListener(this);
        mBtnexit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.initbt) {

            // The init result is only logged; nothing here stops the other buttons from being
            // pressed before init succeeds.
            OasisSDK.initInterface(MainActivity.this, appid, appkey, new InitListener() {
                @Override
                public void fail(String data) {
                    Log.i("oasis", data);
                }

                @Override
                public void Success(String data) {
                    Log.i("oasis", "初始化成功" + data);

                }
            });


        } else if (v.getId() == R.id.loginbt) {

            OasisSDK.login(MainActivity.this, appid, appkey, new ApiListenerInfo() {
                @Override
                public void onSuccess(Object data) {
                    // Only logs the login fields; unlike the host activity, it ignores the game
                    // token and session id and passes nothing on.
                    if (data != null) {
                        //data:登录信息
                        LoginMessageinfo message = (LoginMessageinfo) data;

                        String result = message.getResult();
                        String msg = message.getMsg();
                        String time = message.getTime();
                        String uid = message.getUid();
                        Log.i("oasis", "登录结果:" + result + "|msg" + msg + "|time" + time + "|uid" + uid);

                    }
                }
            });

        } else if (v.getId() == com.alipay.sdk.R.id.info) {
            // Sends fixed sample role data as the activity plus eleven strings, the same argument
            // order the host activity uses for setExtData.
            OasisSDK.setExtData(MainActivity.this,"enterServer", "11","王者","99","1","1区","80","8","逍遥","21322222","54456588");
        } else if (v.getId() == R.id.paybt) {

            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.setAppid(appid);
            paymentInfo.setAppKey(appkey);
            paymentInfo.setAgent("");
            // A test payment (istest "1") of amount "1" with fixed role, server and product
            // values.
            paymentInfo.setAmount("1");
            // Bill number and extra info each come from currentTimeMillis, so each tap gives a new
            // order id; the two separate calls can differ by a millisecond.
            paymentInfo.setBillno("" + System.currentTimeMillis());
            paymentInfo.setExtrainfo("" + System.currentTimeMillis());
            paymentInfo.setSubject("元宝");
            paymentInfo.setIstest("1");
            paymentInfo.setRoleid("1111");
            paymentInfo.setRolename("wz");
            paymentInfo.setRolelevel("100");
            paymentInfo.setServerid("8888");
            paymentInfo.setProductid("1");
            paymentInfo.setUid("");
            OasisSDK.payment(MainActivity.this, paymentInfo, new ApiListenerInfo() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (data != null) {
                        Log.i("oasis", "充值界面关闭" + data.toString());
                    }
                }
            });


        } else if (v.getId() == R.id.exitbt) {

            OasisSDK.exit(MainActivity.this, new ExitListener() {
                @Override
                public void ExitSuccess(String data) {
                    // A successful exit ends the process; a failed exit leaves the app open.
                    System.exit(0);
                    finish();
                }

                @Override
                public void fail(String data) {

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        OasisSDK.onActivityResult(MainActivity.this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OasisSDK.onDestroy(MainActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OasisSDK.onPause(MainActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OasisSDK.onStart(MainActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        OasisSDK.onRestart(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OasisSDK.onResume(MainActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        OasisSDK.onStop(MainActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OasisSDK.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed by returning true, leaving the SDK exit flow to decide whether
        // the app closes; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            OasisSDK.exit(MainActivity.this, new ExitListener() {
                @Override
                public void ExitSuccess(String data) {
                    finish();
                    System.exit(0);
                }

                @Override
                public void fail(String data) {

                }
            });

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
