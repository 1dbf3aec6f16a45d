/*
 * Provides React Native helpers for media scanning and for keeping the screen on. scanFile hands
 * one path to the system media scanner and resolves when the scan callback fires. keepScreenAlive
 * toggles two mechanisms in turn: the keep-screen-on flag on the current Activity's window, and a
 * screen wake lock kept in the wakeLock field across calls. Each mechanism runs in its own try, so
 * an exception in one does not stop the other.
 */
package com.velbevan.modules.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class UtilsModule extends ReactContextBaseJavaModule {
    /**
     * keepScreenAlive creates this lazily and sets it back to null on release, so the next
     * keep=true call builds a fresh lock.
     */
    private PowerManager.WakeLock wakeLock;
    private final ReactApplicationContext reactContext;

    public UtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "UtilsModule";
    }

    /**
     * 扫描文件
     * @param filePath 文件路径
     * @param promise
     */
    @ReactMethod
    public void scanFile(String filePath, final Promise promise) {
        MediaScannerConnection.scanFile(getReactApplicationContext(),  // Context
                new String[] { filePath },
                null, // mime type
                new MediaScannerConnection.OnScanCompletedListener(){
                     @Override
                     public void onScanCompleted (String path, Uri uri) {
                        // Only one path is scanned, so this callback resolves the promise once,
                        // and the scanned uri is not passed back.
                        promise.resolve(null);
                     }
                });
    }


    /**
     * 设置保持屏幕常亮
     */
    @ReactMethod
    public void keepScreenAlive(Boolean keep, Promise promise) {
        try {
            try {
                // 确保Activity存在
                Activity currentActivity = getCurrentActivity();
                if (currentActivity == null) {
                    Log.i("Utils.KeepScreenAlive", "Activity is null");
                    // Returning here also skips the wake-lock step below, but the finally block
                    // still resolves the promise.
                    return;
                }
                Window window = currentActivity.getWindow();
                if (window == null) {
                    Log.i("Utils.KeepScreenAlive", "Window is null");
                    return;
                }
                //根据变量保持常亮或关闭
                if (keep) {
                    Log.i("Utils.KeepScreenAlive", "Keep screen alive");
                    window.addFlags( WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON ) ;
                } else {
                    Log.i("Utils.KeepScreenAlive", "Clear screen alive");
                    window.clearFlags( WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON ) ;
                }
                
            } catch(Exception e) {
                Log.w("Utils.KeepScreenAlive:FLAG_KEEP_SCREEN ", e.getMessage() != null ? e.getMessage() : "null message");
            }
            try {
                //根据变量保持常亮或关闭(PowerManage)
                // 获取电源管理器对象  
                if (wakeLock == null) {
                    PowerManager pm = (PowerManager)getReactApplicationContext().getSystemService(Context.POWER_SERVICE);
                    if (pm == null) {
                        Log.w("Utils.KeepScreenAlive:PowerManage", "empty manager");
                        return;
                    }
                    wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "keepScreenActive");
                    // Without reference counting, repeated keep=true calls do not stack, and a
                    // single release frees the lock.
                    wakeLock.setReferenceCounted(false);
                }
                // The lock is acquired with a timeout of 14400000 ms, which is 4 hours, so it
                // lapses on its own if keep=false never arrives. A lapsed lock is no longer held,
                // so a later keep=false skips the release.
                if (keep) {
                    // 点亮屏幕  
                    wakeLock.acquire(14400000L);
                    Log.i("Utils.KeepScreenAlive", "Keep screen alive by wakelock");
                } else if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release(); 
                    wakeLock = null;
                    Log.i("Utils.KeepScreenAlive", "Clear screen alive by wakelock");
                }
                
                
            } catch(Exception e) {
                Log.w("Utils.KeepScreenAlive:PowerManage ", e.getMessage() != null ? e.getMessage() : "null message");
            }
        } catch(Exception e) {
            Log.w("Utils.KeepScreenAlive", e.getMessage() != null ? e.getMessage() : "null message");
        } finally {
            Log.i("Utils.KeepScreenAlive", "Promise resolve");
            // Because resolving happens in finally, the promise always resolves with null, whether
            // a step succeeded, returned early or threw.
            promise.resolve(null);
        }
    }

}
