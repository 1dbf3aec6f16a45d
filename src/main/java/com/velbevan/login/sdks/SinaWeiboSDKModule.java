/*
 * Exposes Weibo login to React Native JavaScript. auth registers the SDK on first use, marks an
 * authorization as pending, and starts it on the current activity. Results go back through two JS
 * callbacks: one for errors and one for success or cancel. The module listens for activity results
 * and forwards one to the SDK only while the pending flag is set, then clears the flag.
 */
package com.velbevan.login.sdks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class SinaWeiboSDKModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String SCOPE = "";

    private IWBAPI mAPI;
    private Oauth2AccessToken _token;
    /** True while an authorize call waits for its activity result, as in WeiboModule. */
    private boolean isAuth = false;

    public SinaWeiboSDKModule(ReactApplicationContext reactContext){
        super(reactContext);
        // Registering as an activity event listener here is what routes the authorization result
        // back through onActivityResult.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (isAuth) {
            isAuth = false;
            // mAPI is non-null here because isAuth only becomes true in auth, after initSdk has
            // run.
            mAPI.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    private void initSdk(Context context){
        // The registration outcome only reaches the log; auth does not check it before calling
        // authorize.
        AuthInfo authInfo = new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE);
        mAPI = WBAPIFactory.createWBAPI(context);
        mAPI.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                Log.i("SinaWeiboSDK", "SDK初始化成功");
            }

            @Override
            public void onInitFailure(Exception e) {
                Log.w("SinaWeiboSDK", "SDK初始化失败", e);
            }
        });
    }

    @ReactMethod
    public void auth(final Callback cbError, final Callback cbSuccess) {
        Log.i("SinaWeiboSDK", "auth");
        // Registration runs once, when the first auth needs the API, so that it does not take the
        // SDK's one registration before WeiboModule.initSDK.
        if (mAPI == null) initSdk(getReactApplicationContext());
        isAuth = true;
        mAPI.authorize(getCurrentActivity(), new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                Log.i("SinaWeiboSDK", "onComplete");
                _token = token;
                // Success passes true and the user id, while cancellation uses the same callback
                // with false alone. JS must check the first argument to tell the two apart.
                if (null != cbSuccess) cbSuccess.invoke(true, token.getUid());
            }

            @Override
            public void onError(UiError error) {
                // The log records the code and detail, but the JS error callback receives only the
                // message.
                Log.w("SinaWeiboSDK", String.format("code: %d, message: %s", error.errorCode, error.errorDetail));
                if (null != cbError) cbError.invoke(error.errorMessage);
            }

            @Override
            public void onCancel() {
                Log.i("SinaWeiboSDK", "onCancel");
                if (null != cbSuccess) cbSuccess.invoke(false);
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return "SinaWeiboSDKModule";
    }
}
