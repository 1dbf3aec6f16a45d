/*
 * Connects the Weibo SDK to React Native. initSDK builds AuthInfo from appKey, url and scope and
 * registers an IWBAPI instance, resolving only when registration reports success. auth then starts
 * OAuth and resolves with the token fields. While an auth is running, the isAuth flag lets
 * onActivityResult send activity results to authorizeCallback, and each of the three auth
 * callbacks clears the flag. auth uses mAPI directly, so initSDK must have succeeded first.
 */
package com.velbevan.modules.login.weibo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class WeiboModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Null until initSDK runs, and set back to null if registration fails.
     */
    private IWBAPI mAPI;

    /**
     * True only between an auth call and its complete, error or cancel callback; onActivityResult
     * checks it.
     */
    private boolean isAuth = false;

    @Override
    public void onNewIntent(Intent intent){
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results that arrive while no auth is running are dropped, so mAPI is not used there
        // before initSDK.
        if(this.isAuth){
            this.mAPI.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    public WeiboModule(ReactApplicationContext context) {
        super(context);
        context.addActivityEventListener(this);
    }

    @ReactMethod
    public void initSDK(ReadableMap options, final Promise promise) {
        String appKey = options.getString("appKey");
        String url = options.getString("url");
        String scope = options.getString("scope");

        ReactApplicationContext context = this.getReactApplicationContext();

        // All three options are required, and a missing one rejects with a single combined
        // message.
        if (appKey == null || url == null || scope == null) {
            promise.reject("WeiboModule", "appKey, url, scope are required");
            return;
        }

        // A second initSDK resolves without registering again, unless the registration failed. New
        // appKey, url or scope values are ignored.
        if (this.mAPI != null) {
            promise.resolve(null);
            return;
        }

        // AuthInfo is built before the API instance is created and is passed to registerApp below.
        AuthInfo info = new AuthInfo(context, appKey, url, scope);

        //创建微博 SDK 接口实例
        this.mAPI = WBAPIFactory.createWBAPI(context);

        //注册到微博、具体参数如下:
        //1. context 上下文
        //2. info appKey等信息
        //3. 第三个参数为SDK回调
        this.mAPI.registerApp(context, info, new SdkListener() {
            // The initSDK promise stays pending until one of these two registration callbacks
            // runs.
            @Override
            public void onInitSuccess() {
               Log.i("WeiboModule", "onInitSuccess");
               promise.resolve(null);
         }
             @Override
             public void onInitFailure(Exception e) {
                 Log.i("WeiboModule", "onInitFailure");
                 WeiboModule.this.mAPI = null;
                 promise.reject(e);
             }
        });
    }

    /**
     * isAuth is set before authorize so the activity result of this flow is passed on to the SDK.
     */
    @ReactMethod
    public void auth(final Promise promise) {
        Log.i("WeiboModule", "auth2");
        this.isAuth = true;
        this.mAPI.authorize(getCurrentActivity(), new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                Log.i("WeiboModule", "onComplete");
                final WritableMap map = Arguments.createMap();
                map.putBoolean("success", true);
                map.putString("uid", oauth2AccessToken.getUid());
                map.putString("accessToken", oauth2AccessToken.getAccessToken());
                map.putString("refreshToken", oauth2AccessToken.getRefreshToken());
                // expiresTime is sent as a string built by concatenation, so a long of 7200
                // becomes "7200".
                map.putString("expiresTime", "" + oauth2AccessToken.getExpiresTime());
                map.putBoolean("isSessionValid", oauth2AccessToken.isSessionValid());
                map.putString("screenName", oauth2AccessToken.getScreenName());
                // The flag is cleared before resolving, so activity results that arrive later are
                // no longer passed on.
                WeiboModule.this.isAuth = false;
                promise.resolve(map);
            }
            @Override
            public void onError(UiError uiError) {
                // The error path also clears the flag and then rejects with the SDK's message.
                WeiboModule.this.isAuth = false;
                Log.i("WeiboModule", "onError");
                Log.w("WeiboModule", uiError.errorMessage);
                promise.reject("WeiboModule", uiError.errorMessage);
            }
            @Override
            public void onCancel() {
                // A cancel clears the flag and resolves with success false instead of rejecting.
                WeiboModule.this.isAuth = false;
                Log.i("WeiboModule", "onCancel");
                final WritableMap map = Arguments.createMap();
                map.putBoolean("success", false);
                promise.resolve(map);
            }
        });
    }

    @Override
    public String getName() {
        return "WeiboModule";
    }

}
