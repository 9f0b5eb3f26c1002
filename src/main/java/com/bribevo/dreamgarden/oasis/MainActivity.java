/*
 * Unity host activity that first settles the device identifiers and then drives the Oasis SDK for
 * the game through init, login, payment, role data and exit. tryInit reads the cached IMEI, OAID
 * and device id from the "device" preferences and fills the shared Constants fields. Where the
 * IMEI is missing it may request permissions. Each path then reaches tryInit3rdSDK, which starts
 * the SDK on the UI thread once both resolution flags are true. The game's IntergrationInterface
 * callbacks are kept in fields and fired from SDK listeners; the logout listener is registered
 * only after init succeeds. Every lifecycle override forwards to the matching OasisSDK hook after
 * the superclass call.
 */
package com.bribevo.dreamgarden.oasis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.bribevo.protocol.WebActivity;
import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserApiListenerInfo;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.unity.intergration.Constants;
import com.unity.intergration.DeviceUtil;
import com.unity.intergration.IntergrationInterface;
import com.unity.intergration.SdkUtil;
import com.unity.intergration.permission.XXPermissionUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends UnityPlayerActivity
{

    /**
     * Set inside the UI-thread runnable before the SDK starts, so repeated tryInit3rdSDK calls
     * from tryInit and both permission callbacks start it at most once.
     */
    private boolean has3rdSDKInited = false;
    /**
     * Set only when a login reports result "success"; OasisLoginComplete exposes it.
     */
    private boolean oasisIsLoginComplete=false;
    /**
     * Set in the init Success callback before the game's callback runs; GetIsOasisInitComplete
     * exposes it.
     */
    private boolean oasisIsInitComplete=false;
    /**
     * Stored by tryInit and called with no arguments when Oasis init succeeds; tryInit sets it
     * before tryInit3rdSDK can reach OasisInit.
     */
    private IntergrationInterface oasisInitCallback;
    /**
     * Stored by OasisLogin and called by the logout listener registered after init; while it is
     * null a logout is not passed on to the game.
     */
    private IntergrationInterface oasisLogout;

    /**
     * Opened in tryInit under the name "device"; tryGetImei and setDeviceId write through it, so
     * both rely on tryInit having run first.
     */
    SharedPreferences sharedPreferences;
    /**
     * Together with isOaidResolved this gates SDK start through isDeviceIdReady. It becomes true
     * when an IMEI is cached, skipped, read directly, or the permission request ends either way.
     */
    private boolean isImeiResolved;
    private boolean isOaidResolved;

    /**
     * Reused by singletonToast so that consecutive messages replace the text of one toast instead
     * of queuing new ones.
     */
    private Toast singletonToast;
    private int appid;//游戏appid，从xml配置读取
    private String appkey;//游戏appkey，从xml配置读取

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The defaults apply when the config keys are absent; these values are then passed to
        // every Oasis init, login and payment call.
        appid = getIntFromXmlConfig("OASIS_APPID",0);
        appkey = getStringFromXmlConfig("OASIS_APPKEY","YOUR_APP_KEY");
        DeviceUtil.initActivity(this);
    }

    /**
     * unity侧初始化设备id方法，由参数决定是否请求获取imei。
     */
    public void tryInit(boolean getImei,IntergrationInterface initCallback){
        this.oasisInitCallback = initCallback;
        // Key "d" holds the id written by setDeviceId and key "i" the IMEI written by tryGetImei;
        // an absent key reads as an empty string.
        sharedPreferences = getSharedPreferences("device", Context.MODE_PRIVATE);
        //从本地获取设备id
        String deviceId = sharedPreferences.getString("d", "");
        //从本地获取imei
        String localImei = sharedPreferences.getString("i", "");
        //从本地获取oaid
        String localOaid = sharedPreferences.getString("o", "");
        // A cached IMEI wins. Otherwise getImei chooses between requesting permissions, which
        // defers resolution to tryGetImei and its callbacks, and settling on an empty IMEI at
        // once.
        if(DeviceUtil.isImeiValid(localImei)){
            Constants.IMEI=localImei;
            isImeiResolved=true;
        }else{
            if(getImei){
                tryGetImei();
            }else{
                Constants.IMEI="";
                isImeiResolved=true;
            }
        }

        //判断本地oaid是否有效
        if(DeviceUtil.isOaidValid(localOaid)){
            Constants.OAID=localOaid;
            isOaidResolved=true;

        }else{
            // tryGetOaid resolves synchronously with an empty OAID, so the OAID flag is true after
            // this block on both branches.
            tryGetOaid();
        }

        //本地设备id有效时，不再等待imei和oaid
        if(DeviceUtil.isDeviceIdValid(deviceId)){
            // Forcing both flags means a cached device id lets the SDK start even while an IMEI
            // permission request is still pending.
            isImeiResolved=true;
            isOaidResolved=true;
            Constants.DEVICE_ID=deviceId;
        }

        // Called unconditionally; if the IMEI is still pending, the readiness check inside fails
        // and the permission callbacks call this again later.
        tryInit3rdSDK();

    }

    private void tryInit3rdSDK(){
        // The readiness check and the once-only flag are handled on the UI thread, so calls
        // arriving from any thread see them in one order. When the identifiers are not ready, the
        // runnable does nothing and waits for the next call.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(isDeviceIdReady()&&!has3rdSDKInited){//只初始化一次
                    has3rdSDKInited = true;
                    // Only platform type 11 starts Oasis; for any other value the once-only flag
                    // is still used up and nothing starts.
                    if(Constants.SDK_PLATFORM_TYPE==11) {//oasis
                        OasisSDK.onCreate(MainActivity.this);
                        OasisInit();
                    }
                }
            }
        });
    }

    private void tryGetOaid(){
        //不获取oaid，使用空串
        Constants.OAID ="";
        // No asynchronous OAID lookup is made, so the OAID never holds up SDK start.
        isOaidResolved=true;
    }

    public void ShowWebView(String url)
    {
        // Opens the URL in the protocol library's WebActivity, passing true as the third argument.
        WebActivity.launch(this, url, true);
    }

    private void tryGetImei(){
        boolean hasReadPhonePermission = false;
        // The direct path needs both permissions. For example, with phone state granted but
        // storage missing, the request branch runs and asks only for storage.
        boolean hasWriteExternalStoragePermission = XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if(XXPermissionUtils.isAndroid10())//Android 10视为已有读设备权限
        {
            hasReadPhonePermission = true;
        }
        else
        {
            hasReadPhonePermission = XXPermissions.isGranted(this,"android.permission.READ_PHONE_STATE");
        }
        if(hasReadPhonePermission && hasWriteExternalStoragePermission) {
            // Direct path: read the IMEI, cache it under "i", then retry SDK start, since this may
            // be the last flag it was waiting on.
            Constants.IMEI = DeviceUtil.getIMEI();
            isImeiResolved=true;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("i", Constants.IMEI);
            editor.apply();
            //轮询sdk初始化
            tryInit3rdSDK();
            Log.i("dreamgarden device id", "READ_PHONE_STATE permission has granted:" +Constants.IMEI);
        }else{//缺少权限时先申请，在回调里再作轮询
            // Only the missing permissions are requested, so each callback receives a subset of
            // these two names.
            List<String> permissions = new ArrayList<>();
            if(!hasReadPhonePermission){
                permissions.add("android.permission.READ_PHONE_STATE");
            }
            if(!hasWriteExternalStoragePermission)
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            XXPermissions.with(this).permission(permissions.toArray(new String[permissions.size()])).request(new OnPermissionCallback(){
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // The IMEI starts empty and is filled only when phone state is among the
                    // granted names. For example, on Android 10 with only storage requested, a
                    // grant leaves the IMEI as "" even though phone state counted as held.
                    Constants.IMEI = "";
                    isImeiResolved = true;
                    if(permissions.contains("android.permission.READ_PHONE_STATE")){
                        Constants.IMEI=DeviceUtil.getIMEI();
                        //将获取到的imei进行缓存
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("i", Constants.IMEI);
                        editor.apply();
                    }
                    //轮询sdk初始化
                    tryInit3rdSDK();
                    Log.i("dreamgarden device id", "READ_PHONE_STATE permission grant:" + Constants.IMEI);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A denial still resolves the IMEI so SDK start is not blocked. The IMEI is
                    // cleared only when phone state is among the denied names; otherwise
                    // Constants.IMEI keeps whatever value it already had.
                    isImeiResolved=true;
                    if(permissions.contains("android.permission.READ_PHONE_STATE")){
                        Constants.IMEI="";
                    }
                    //轮询sdk初始化
                    tryInit3rdSDK();
                    Log.i("dreamgarden device id", "READ_PHONE_STATE permission denied");
                }
            });
        }
    }

    public boolean isEmulator()
    {
        //检测，返回true，代表当前运行环境为模拟器
        return EmulatorDetectUtil.isEmulator(this);
    }

    public void forceQuitEmulator(String gameName)
    {
        //强制退出游戏。只在检测到模拟器时触发
        if(isEmulator())
        {
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one. The process is killed 5000 ms after the toast; on a real device
            // nothing happens.
            Toast.makeText(this,gameName +"检测到模拟器，游戏即将中止。",Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            },5000);
        }
    }

    public void openQQ(String link)
    {
        //直接拉起QQ
        if(DeviceUtil.isQQClientAvailable(this))
        {
            // The link is appended unencoded as the uin value of the QQ chat scheme; without the
            // QQ client a toast is shown instead.
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+link;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
        }
        else
        {
            Toast.makeText(this,"请安装手机QQ",Toast.LENGTH_SHORT).show();
        }
    }

    public boolean joinQQGroup(String gameValue)
    {
        //进群，gameValue为群号码对应的Key
        Intent intent = new Intent();
        // gameValue is appended after an already percent-encoded URL as its k parameter. If no
        // activity handles the intent, startActivity throws, and the catch shows a toast and
        // returns false.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"+gameValue));
        try
        {
            startActivity(intent);
            return true;
        }
        catch (Exception e)
        {
            Toast.makeText(this,"请安装最新版本的手机QQ",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void toast(String info)
    {
        Toast.makeText(this,info,Toast.LENGTH_SHORT).show();
    }

    public void singletonToast(String info)
    {
        if(singletonToast==null){
            singletonToast = Toast.makeText(this,info,Toast.LENGTH_SHORT);
        }else{
            singletonToast.setText(info);
        }
        singletonToast.show();
    }

    public boolean isDeviceIdReady()
    {
        // Both flags must be true; this is the only readiness test tryInit3rdSDK uses.
        return isOaidResolved&&isImeiResolved;
    }

    public  String getOAID(){
        return Constants.OAID;
    }

    public String getIMEI(){
        return Constants.IMEI;
    }

    public String getLocalId(){
        return Constants.LID;
    }

    public String getDeviceId_2(){
        // Reads the id through DeviceUtil rather than directly from the Constants.DEVICE_ID value
        // set by tryInit or setDeviceId.
        return DeviceUtil.getDeviceId();
    }

    public String getDeviceId(boolean hasPrefix){
        // With hasPrefix, DEVICE_ID_PREFIX is prepended; for example, prefix "P" and id "123" give
        // "P123".
        if(hasPrefix){
            return Constants.DEVICE_ID_PREFIX+DeviceUtil.getDeviceId();
        }else{
            return DeviceUtil.getDeviceId();
        }
    }

    public String getDeviceIdPrefix(){
        return Constants.DEVICE_ID_PREFIX;
    }

    public void setDeviceId(String finalDeviceId){
        // Persists the id under "d", the key tryInit checks on later launches to skip waiting for
        // the IMEI and OAID; needs sharedPreferences opened by tryInit.
        Constants.DEVICE_ID=finalDeviceId;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("d", Constants.DEVICE_ID);
        editor.apply();
        Log.i("dreamgarden device id",(isEmulator()?"模拟器:":"手机:")+Constants.DEVICE_ID);
    }

    public String getStringFromXmlConfig(String key,String def){
        return SdkUtil.getConfigString(this.getApplication(),key,def);
    }

    public int getIntFromXmlConfig(String key,int def){
        return SdkUtil.getConfigInt(this.getApplication(),key,def);
    }

    public boolean getBoolFromXmlConfig(String key,boolean def){
        return SdkUtil.getConfigBool(this.getApplication(),key,def);
    }

    public HashMap getToHashMap(List<String> keys, List<Object> values) {
        HashMap result = new HashMap<String,Object>();
        // Pairs keys and values by index. If the list sizes differ, the map is returned empty
        // rather than partly filled; a repeated key keeps the later value.
        if(keys.size()==values.size()){
            for (int i = 0; i < keys.size(); i++) {
                result.put(keys.get(i), values.get(i));
            }
        }
        return result;
    }

    public String getTTChannel() {
        String ttChannel = "";
        // ttChannel starts empty, so the CHANNEL_ID config value (default "dev") is what gets
        // returned.
        if(TextUtils.isEmpty(ttChannel)){
            ttChannel = getStringFromXmlConfig("CHANNEL_ID","dev");
        }
        return ttChannel;
    }

    //-----------------------------ONASIS SDK CALLBACK---------------------------------------------

    public void OasisInit() {
        // On failure the SDK message is only logged: oasisIsInitComplete stays false and the
        // game's init callback never fires.
        OasisSDK.initInterface(this, appid, appkey, new InitListener() {
            @Override
            public void fail(String data) {
                Log.i("kk", data);
            }

            @Override
            public void Success(String data) {
                Log.i("kk", "初始化成功" + data);
                // The flag is set before the game callback, so a GetIsOasisInitComplete query made
                // from inside that callback already sees true.
                oasisIsInitComplete = true;
                oasisInitCallback.Callback();

                //登出回调
                OasisSDK.setUserListener(new UserApiListenerInfo() {
                    @Override
                    public void onLogout(Object userinfo) {
                        super.onLogout(userinfo);
                        //通知游戏处理注销后的业务
                        if (oasisLogout != null) {
                            oasisLogout.Callback();
                        }
                    }
                });
            }
        });
    }

    public void OasisLogin(IntergrationInterface loginComplete,IntergrationInterface oasisLogout)
    {
        // The logout callback is stored before login, so the listener registered at init can reach
        // it. Only non-null data whose result equals "success" calls loginComplete; any other
        // outcome gives the game no callback.
        this.oasisLogout = oasisLogout;
        OasisSDK.login(this, appid, appkey, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    //data:登录信息
                    LoginMessageinfo message = (LoginMessageinfo) data;

                    String result = message.getResult();
                    String msg = message.getMsg();
                    String gametoken = message.getGametoken();
                    String time = message.getTime();
                    String uid = message.getUid();
                    String sessid = message.getSessid();
                    Log.i("kk", "登录结果:" + result + "|msg" + msg + "|time" + time + "|uid" + uid);
                    if(result.equals("success")){
                        oasisIsLoginComplete = true;
                        // The game receives uid, game token, time and session id joined by the
                        // literal "[#]", for example "42[#]tok[#]t[#]s1", and must split on that
                        // separator.
                        loginComplete.Callback(true,uid + "[#]" + gametoken + "[#]" + time + "[#]" + sessid);
                    }
                }
            }
        });
    }

    public boolean GetIsOasisInitComplete(){
        return oasisIsInitComplete;
    }

    public boolean OasisLoginComplete(){
        return oasisIsLoginComplete;
    }

    public void OasisPay(String orderId,String itemName,String productId,String prices,String isTest,String roleId,String roleName,String roleLevel,IntergrationInterface payComplete) {

        // The amount string is passed through as given, orderId fills both the bill number and the
        // extra info, and agent, server id and uid are sent empty.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(appid);
        paymentInfo.setAppKey(appkey);
        paymentInfo.setAgent("");
        paymentInfo.setAmount(prices);
        paymentInfo.setBillno(orderId);
        paymentInfo.setExtrainfo(orderId);
        paymentInfo.setSubject(itemName);
        paymentInfo.setIstest(isTest);
        paymentInfo.setRoleid(roleId);
        paymentInfo.setRolename(roleName);
        paymentInfo.setRolelevel(roleLevel);
        paymentInfo.setServerid("");
        paymentInfo.setProductid(productId);
        paymentInfo.setUid("");

        OasisSDK.payment(this, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // payComplete runs only when the success callback brings non-null data; as the log
                // line shows, the trigger is the payment screen closing.
                if (data != null) {
                    Log.i("kk", "充值界面关闭" + data.toString());
                    payComplete.Callback();
                }
            }
        });
    }

    public void OasisExtra(String type,String roleId,String roleName,String roleLevel,String serverId,String serverName,String vipLevel)
    {
        // The empty strings fill SDK slots this activity has no values for; the caller's arguments
        // keep their order around them.
        OasisSDK.setExtData(this,type,roleId,roleName,roleLevel,"","",serverId,"","",serverName,vipLevel);
    }

    public void OasisExit(IntergrationInterface exitListener)
    {
        // exitListener runs only on ExitSuccess; a failed exit is ignored and the game keeps
        // running.
        OasisSDK.exit(this, new ExitListener() {
            @Override
            public void ExitSuccess(String data) {
                exitListener.Callback();
            }

            @Override
            public void fail(String data) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the superclass handles them, so screens started by the SDK
        // can report back to it.
        OasisSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        OasisSDK.onDestroy(MainActivity.this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        OasisSDK.onPause(MainActivity.this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        OasisSDK.onStart(MainActivity.this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        OasisSDK.onRestart(MainActivity.this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        OasisSDK.onResume(MainActivity.this);
    }

    @Override
    protected void onStop()

    {
        super.onStop();
        OasisSDK.onStop(MainActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        OasisSDK.onNewIntent(intent);
    }

}
