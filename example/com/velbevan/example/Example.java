/*
 * Drives the app's native modules end to end through JsRuntime. It builds the module table,
 * resumes a host activity, makes four module calls in a fixed order, and prints each Reply. It
 * then prints the events those calls emitted.
 */
package com.velbevan.example;

import android.app.Activity;
import android.view.WindowManager;

import com.facebook.react.bridge.JavaOnlyMap;
import com.velbevan.modules.ad.AdModule;
import com.velbevan.modules.ad.LaunchScreenModule;
import com.velbevan.modules.ad.RewardVideoModule;
import com.velbevan.modules.utils.UtilsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, run as the README says: Robolectric starts MainApplication; JsRuntime takes
 * the modules from its ReactNativeHost and calls a few of them as JavaScript would, and this
 * prints what each promise and event carries.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        JsRuntime js = new JsRuntime(RuntimeEnvironment.getApplication());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("modules: " + js.modules.keySet());
        // startHostActivity calls onHostResume with this activity, so modules that need a current
        // activity find it; the keep-screen flag is later read from this activity's window.
        Activity activity = js.startHostActivity();

        JsRuntime.Reply keep = new JsRuntime.Reply();
        js.<UtilsModule>module("UtilsModule").keepScreenAlive(true, keep.promise);
        // Masking with FLAG_KEEP_SCREEN_ON isolates that one bit of the window flags; non-zero
        // means it is set.
        boolean screenOn = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        System.out.println("UtilsModule.keepScreenAlive(true): " + keep + ", screen kept on: " + screenOn);

        JsRuntime.Reply reward = new JsRuntime.Reply();
        // rewardName is left out, so the printed reply shows the answer to a missing value: a
        // resolved map with success false and "rewardName is required".
        js.<RewardVideoModule>module("RewardVideo").load(
                JavaOnlyMap.of("slotId", "reward-slot", "rewardAmount", 10), reward.promise);
        System.out.println("RewardVideo.load without rewardName: " + reward);

        JsRuntime.Reply init = new JsRuntime.Reply();
        // initSDK runs before the splash load; the ad tests show that a load on an unstarted SDK
        // emits OnLoadFail and shows nothing.
        js.<AdModule>module("AdModule").initSDK(JavaOnlyMap.of("appId", "example-app"), init.promise);
        System.out.println("AdModule.initSDK: " + init);

        JsRuntime.Reply splash = new JsRuntime.Reply();
        js.<LaunchScreenModule>module("LaunchScreen").load(JavaOnlyMap.of("slotId", "splash-slot"), splash.promise);
        System.out.println("LaunchScreen.load: " + splash);
        // events keeps every emitter call in order, so the splash load's events print after all
        // the replies.
        for (String event : js.events) {
            System.out.println("event: " + event);
        }
    }
}
