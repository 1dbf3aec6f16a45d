// Stand-in for the QQ open SDK (not served; a sign-in service). login starts QQ's login screen for
// a result; the result, handed back through onActivityResultData, completes, cancels or fails the
// login, and a completed login keeps its token. No network.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_LOGIN = "com.tencent.tauth.action.LOGIN";
    /** Request code of the login screen. */
    public static final int REQUEST_LOGIN = 0x5151;
    /** Result extras: the login response (JSON), or an error code, message and detail. */
    public static final String EXTRA_RESPONSE = "response";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";
    public static final String EXTRA_ERROR_DETAIL = "error_detail";

    private static Tencent instance;

    private final String appId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        instance = new Tencent(appId);
        return instance;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE)
                .putExtra("client_id", appId).putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    public boolean isSessionValid() {
        return accessToken != null && SystemClock.elapsedRealtime() < expiresAt;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (data == null || data.hasExtra(EXTRA_ERROR_CODE)) {
            listener.onError(data == null ? new UiError(-1, "no login result", null)
                    : new UiError(data.getIntExtra(EXTRA_ERROR_CODE, -1),
                            data.getStringExtra(EXTRA_ERROR_MESSAGE), data.getStringExtra(EXTRA_ERROR_DETAIL)));
        } else {
            try {
                JSONObject response = new JSONObject(String.valueOf(data.getStringExtra(EXTRA_RESPONSE)));
                instance.accessToken = response.getString("access_token");
                instance.expiresAt = SystemClock.elapsedRealtime() + response.getLong("expires_in") * 1000;
                listener.onComplete(response);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "bad login result", e.getMessage()));
            }
        }
        return true;
    }
}
