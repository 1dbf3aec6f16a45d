/*
 * Connects the Tencent login SDK to React Native. initSDK creates a single Tencent instance and
 * login starts authorization with a listener that the module keeps. The constructor registers the
 * module for activity events, so results from the login screen are passed to the SDK together with
 * that stored listener. initSDK must run before login, because login calls the instance directly.
 * A successful login resolves with openid, access token and expiry, a cancel resolves with success
 * false, and an SDK error rejects.
 */
package com.velbevan.modules.login.qq;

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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Set once by the first initSDK; later calls keep this instance and ignore any new appId.
     */
    private Tencent mAPI;

    /**
     * Replaced on every login call, so activity results always reach the listener of the latest
     * login.
     */
    private IUiListener listener;

    @Override
    public void onNewIntent(Intent intent){
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Passes on every activity result, whatever its request code, with no filtering here.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.listener);
    }

    public QQModule(ReactApplicationContext context) {
        super(context);
        context.addActivityEventListener(this);
    }

    @ReactMethod
    public void initSDK(ReadableMap options, Promise promise) {
        String appId = options.getString("appId");

        // Create your tencent object
        if (this.mAPI != null) {
            promise.resolve(null);
            return;
        }

        // Sets the SDK's permission flag before the instance is created.
        Tencent.setIsPermissionGranted(true);

        this.mAPI = Tencent.createInstance(appId, getReactApplicationContext());
        Log.i("QQModule", "QQ SDK initialized");
        Log.i("QQModule", String.format("isQQInstall %b", this.mAPI.isQQInstalled(getReactApplicationContext())));

        promise.resolve(null);
    }

    /**
     * The scope defaults to "get_simple_userinfo" and is replaced only by a non-null "scope"
     * option; options itself may be null.
     */
    @ReactMethod
    public void login(ReadableMap options, final Promise promise) {
        String scope = "get_simple_userinfo";
        if (options != null) {
            String temp = options.getString("scope");
            if (temp != null) {
                scope = temp;
            }
        }

        this.listener = new IUiListener() {

            @Override
            public void onComplete(Object o) {
                Log.i("QQModule: Complete", o.toString());
                // The cast expects a JSONObject, and the lookups below throw when openid,
                // access_token or expires_in is missing; the catch handles that.
                final JSONObject values = (JSONObject) o;

                Log.i("QQModule", "onComplete");

                final WritableMap map = Arguments.createMap();

                try {
                    map.putBoolean("success", true);
                    map.putString("openid", values.getString("openid"));
                    map.putString("accessToken", values.getString("access_token"));
                    // refreshToken is always sent as an empty string because nothing is read for
                    // it from the response.
                    map.putString("refreshToken", "");
                    map.putInt("expiresTime", values.getInt("expires_in"));
                    // Session validity comes from the Tencent instance, not from the response
                    // object.
                    map.putBoolean("isSessionValid", QQModule.this.mAPI.isSessionValid());
                } catch (Exception e) {
                    promise.reject(e);
                }

                promise.resolve(map);
            }

            @Override
            public void onError(UiError uiError) {
                Log.i("QQModule", "onError");
                Log.w("QQModule", uiError.errorMessage);
                promise.reject("QQModule", uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                Log.i("QQModule", "onCancel");
                final WritableMap map = Arguments.createMap();
                map.putBoolean("success", false);
                promise.resolve(map);
            }

            @Override
            public void onWarning(int i) {
                Log.w("QQModule: Warning", "Warning: " + i);
            }
        };

        Log.i("QQModule", "login");

        // The SDK gets the listener stored above, so the same object handles both direct callbacks
        // and results passed on from onActivityResult.
        this.mAPI.login(getCurrentActivity(), scope, this.listener);
    }

    @Override
    public String getName() {
        return "QQModule";
    }

}
