/*
 * Lets JavaScript start an in-app APK update. The update method validates an options map, formats
 * the package size for display, then builds and launches a DownloadManager on the current
 * Activity. The required strings are checked before the Activity is, so bad input is rejected even
 * when no screen is shown.
 */
package com.velbevan.modules.update;

import android.app.Activity;
import android.util.Log;

import com.azhon.appupdate.manager.DownloadManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.velbevan.R;

public class UpdateModule extends ReactContextBaseJavaModule {

    public UpdateModule(ReactApplicationContext context) {
        super(context);
    }
    @ReactMethod
    public void update(ReadableMap options, Promise promise) {
        Log.i("UpdateModule", "update");
        String version = options.getString("version");
        if (version == null) {
            promise.reject("UpdateModule", "version is required");
            return;
        }
        int versionCode = options.getInt("versionCode");
        String description = options.getString("description");
        if (description == null) {
            promise.reject("UpdateModule", "description is required");
            return;
        }
        String url = options.getString("url");
        if (url == null) {
            promise.reject("UpdateModule", "url is required");
            return;
        }
        boolean forcedUpgrade = options.getBoolean("forcedUpgrade");
        String md5 = options.getString("md5");
        // Size stays empty if reading size throws. Otherwise it is formatted with integer
        // division: 5000000 bytes gives 5000000/1024 = 4882, then 4882/1024 = 4, so "4MB", and
        // 2048 bytes gives "2KB".
        String size = "";
        try {
             int sizeInt = options.getInt("size");
            if (sizeInt < 1024) {
                size = sizeInt + "B";
            } else if (sizeInt < 1024 * 1024) {
                size = sizeInt / 1024 + "KB";
            } else {
                size = sizeInt / 1024 / 1024 + "MB";
            }
        } catch (Exception e) {
            Log.e("UpdateModule", e.toString());
        }
        
        Activity currentActivity = getCurrentActivity();
        if(currentActivity == null) {
            promise.reject("UpdateModule", "Activity is required");
            return;
        }
        DownloadManager.Builder builder = new DownloadManager.Builder(currentActivity)
          .apkUrl(url)
          .smallIcon(R.mipmap.ic_launcher)
          .apkName("app-release.apk")
          .apkVersionCode(versionCode)
          .apkVersionName(version)
          .apkSize(size)
          .forcedUpgrade(forcedUpgrade)
          .apkDescription(description);
          // md5 is optional, and the builder gets a checksum only when one is passed.
          if (md5 != null) {
              builder.apkMD5(md5);
          }
          
         DownloadManager manager = builder.build();
        Log.i("UpdateModule", "download");
        manager.download();
        // The promise resolves with null right after download() returns, so it carries no download
        // or install result.
        promise.resolve(null);
    }

    @Override
    public String getName() {
        return "UpdateModule";
    }
}
