/*
 * Exercises the ad modules through JsRuntime: AdModule.initSDK, the splash load that starts
 * LaunchScreen, and the reward-video load that starts RewardVideo. Most tests initialise the SDK
 * and load an ad. They then start the activity that the module asked the host to start, using that
 * same intent. Next they click the ad's placeholder views or advance the main looper's clock, and
 * check the emitted event names in order. assertEvents clears the shared event list after each
 * check, so every check counts only new events.
 */
package com.velbevan.modules.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.velbevan.R;
import com.velbevan.example.JsRuntime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdModulesTest {

    private JsRuntime js;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // A new runtime per test, resumed on a host activity, from which the modules start their
        // ad activities.
        js = new JsRuntime(RuntimeEnvironment.getApplication());
        host = js.startHostActivity();
    }

    /**
     * Dispatches by JavaScript name: AdModule goes to initSDK, LaunchScreen to the splash load,
     * and any other name to RewardVideoModule.load.
     */
    private JsRuntime.Reply call(String module, ReadableMap options) {
        JsRuntime.Reply reply = new JsRuntime.Reply();
        if (module.equals("AdModule")) {
            js.<AdModule>module(module).initSDK(options, reply.promise);
        } else if (module.equals("LaunchScreen")) {
            js.<LaunchScreenModule>module(module).load(options, reply.promise);
        } else {
            js.<RewardVideoModule>module(module).load(options, reply.promise);
        }
        return reply;
    }

    private static ReadableMap reward(Object... keysAndValues) {
        return JavaOnlyMap.of(keysAndValues);
    }

    /** Starts the activity that the module asked the host activity to start. */
    private <T extends Activity> ActivityController<T> startedActivity(Class<T> type) {
        // Takes the host's next started intent, checks its target class, and builds that activity
        // with the same intent; setup runs its lifecycle through to visible.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The ad's placeholder is the parent's last child; the tests click its child 0 as the ad and
     * child 1 as skip.
     */
    private static ViewGroup placeholder(ViewGroup parent) {
        return (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
    }

    /**
     * Checks the count first, with the whole list as the message, then each prefix in order, since
     * every event is stored as "name data".
     */
    private void assertEvents(String... prefixes) {
        List<String> events = js.events;
        assertEquals(events.toString(), prefixes.length, events.size());
        for (int i = 0; i < prefixes.length; i++) {
            assertTrue(events.get(i), events.get(i).startsWith(prefixes[i]));
        }
        events.clear();
    }

    @Test
    public void initSdkResolvesTrueWhenTheSdkStartsAndFalseWhenItFails() {
        assertEquals(true, call("AdModule", JavaOnlyMap.of("appId", "5001")).value);
        // An empty map has no appId, so the start fails and the promise resolves false rather than
        // rejecting.
        assertEquals(false, call("AdModule", JavaOnlyMap.of()).value);
    }

    @Test
    public void splashAdLoadsShowsInLaunchScreenAndCloses() {
        // useMediation true is what makes the show event carry slotId, ecpm and sdkName, as the
        // next test checks.
        call("AdModule", JavaOnlyMap.of("appId", "5001", "useMediation", true));
        // The load resolves true and emits OnLoadSuccess, but nothing is shown until LaunchScreen
        // is started.
        assertEquals(true, call("LaunchScreen", JavaOnlyMap.of("slotId", "887")).value);
        assertEvents("OnLoadSuccess");

        LaunchScreen screen = startedActivity(LaunchScreen.class).get();
        // Setup shows the ad: OnDidShow comes before OnRenderSuccess.
        assertEvents("OnDidShow", "OnRenderSuccess");
        ViewGroup container = screen.findViewById(R.id.splash_container);
        placeholder(container).getChildAt(0).performClick();
        assertEvents("OnDidClick");
        // A click alone does not close the splash.
        assertFalse(screen.isFinishing());

        // Six seconds of main-looper time end the ad: OnDidClose is emitted, the activity finishes
        // and the container is emptied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEvents("OnDidClose");
        assertTrue(screen.isFinishing());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashShowEventCarriesMediationInfoOnlyWithMediationAndSkipClosesWithType1() {
        call("AdModule", JavaOnlyMap.of("appId", "5001", "useMediation", true));
        call("LaunchScreen", JavaOnlyMap.of("slotId", "887"));
        LaunchScreen screen = startedActivity(LaunchScreen.class).get();
        // Index 1 is the show event, after OnLoadSuccess at index 0; the list has not been
        // cleared.
        String shown = js.events.get(1);
        assertTrue(shown, shown.contains("slotId=887") && shown.contains("ecpm=") && shown.contains("sdkName="));
        placeholder(screen.findViewById(R.id.splash_container)).getChildAt(1).performClick();
        // Index 3 comes after OnLoadSuccess, OnDidShow and OnRenderSuccess; skipping closes with
        // closeType=1.
        assertTrue(js.events.toString(), js.events.get(3).startsWith("OnDidClose") && js.events.get(3).contains("closeType=1"));

        js.events.clear();
        // A second init without useMediation, then a new load; this time the show event at index 1
        // must lack slotId.
        call("AdModule", JavaOnlyMap.of("appId", "5001"));
        call("LaunchScreen", JavaOnlyMap.of("slotId", "887"));
        startedActivity(LaunchScreen.class);
        assertFalse(js.events.get(1), js.events.get(1).contains("slotId"));
    }

    @Test
    public void splashLoadResolvesFalseWithoutSlotIdOrActivityAndEmitsLoadFailBeforeTheSdkStarted() {
        // Without a slotId the load resolves false, even before any initSDK.
        assertEquals(false, call("LaunchScreen", JavaOnlyMap.of()).value);

        // An empty appId leaves the SDK unstarted. The load still resolves true, but it reports
        // OnLoadFail and starts no LaunchScreen.
        call("AdModule", JavaOnlyMap.of("appId", ""));
        assertEquals(true, call("LaunchScreen", JavaOnlyMap.of("slotId", "887")).value);
        assertEvents("OnLoadFail");
        assertNull(shadowOf(host).getNextStartedActivity());

        // With no current activity, the load resolves false even with a slotId.
        js.onHostDestroy();
        assertEquals(false, call("LaunchScreen", JavaOnlyMap.of("slotId", "887")).value);
    }

    @Test
    public void rewardVideoLoadsPlaysInRewardVideoAndRewards() {
        call("AdModule", JavaOnlyMap.of("appId", "5001"));
        // The reward load resolves a map with success and message, not a bare boolean.
        JsRuntime.Reply loaded = call("RewardVideo", reward("slotId", "946", "rewardName", "coin", "rewardAmount", 5));
        assertTrue(((ReadableMap) loaded.value).getBoolean("success"));
        assertEquals("Ad loaded successfully", ((ReadableMap) loaded.value).getString("message"));

        RewardVideo player = startedActivity(RewardVideo.class).get();
        assertEvents("OnVisible");
        // RewardVideo places its placeholder last in the window content view.
        placeholder(player.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEvents("OnClick");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After six seconds of looper time, the events come in this order: OnPlayFinish, the
        // server reward, then OnClose.
        assertEvents("OnPlayFinish", "OnServerRewardSuccess", "OnClose");
        assertTrue(player.isFinishing());
    }

    @Test
    public void skippedRewardVideoReportsTheSkipAndCloses() {
        call("AdModule", JavaOnlyMap.of("appId", "5001"));
        call("RewardVideo", reward("slotId", "946", "rewardName", "coin", "rewardAmount", 5));
        RewardVideo player = startedActivity(RewardVideo.class).get();
        // Cleared so that OnVisible from setup is not counted.
        js.events.clear();
        placeholder(player.findViewById(android.R.id.content)).getChildAt(1).performClick();
        assertEvents("OnSkip", "OnClose");
        assertTrue(player.isFinishing());
    }

    @Test
    public void rewardVideoRecreatedWithoutItsAdFinishes() {
        // Built directly rather than from a load's intent, RewardVideo finishes during setup.
        assertTrue(Robolectric.buildActivity(RewardVideo.class).setup().get().isFinishing());
    }

    @Test
    public void rewardVideoLoadNamesEachMissingValueAndTheMissingActivity() {
        // Each case drops or zeroes one value; rewardAmount 0 counts as missing, the same as an
        // absent key.
        assertEquals("slotId is required", message(call("RewardVideo", reward("rewardName", "coin", "rewardAmount", 5))));
        assertEquals("rewardName is required", message(call("RewardVideo", reward("slotId", "946", "rewardAmount", 5))));
        assertEquals("rewardAmount is required",
                message(call("RewardVideo", reward("slotId", "946", "rewardName", "coin", "rewardAmount", 0))));
        assertEquals("rewardAmount is required", message(call("RewardVideo", reward("slotId", "946", "rewardName", "coin"))));
        // With no current activity the message is "activity is null", still delivered as a
        // resolved map.
        js.onHostDestroy();
        assertEquals("activity is null",
                message(call("RewardVideo", reward("slotId", "946", "rewardName", "coin", "rewardAmount", 5))));
    }

    @Test
    public void rewardVideoLoadBeforeTheSdkStartedResolvesTheError() {
        // An empty appId leaves the SDK unstarted, so the load resolves success false with an
        // error code and starts no activity.
        call("AdModule", JavaOnlyMap.of("appId", ""));
        JsRuntime.Reply reply = call("RewardVideo", reward("slotId", "946", "rewardName", "coin", "rewardAmount", 5));
        ReadableMap result = (ReadableMap) reply.value;
        assertFalse(result.getBoolean("success"));
        assertTrue(result.hasKey("code"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Reward loads report failure inside the resolved map, so the message is read from there and
     * not from Reply.error.
     */
    private static String message(JsRuntime.Reply reply) {
        ReadableMap result = (ReadableMap) reply.value;
        assertFalse(result.getBoolean("success"));
        return result.getString("message");
    }
}
