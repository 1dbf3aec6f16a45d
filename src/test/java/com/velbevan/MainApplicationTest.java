/*
 * Checks that Robolectric starts MainApplication and that its modules reach JsRuntime under the
 * expected JavaScript names.
 */
package com.velbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbevan.example.JsRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void appStartsAndHandsReactNativeEveryModuleUnderItsJavaScriptName() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        JsRuntime js = new JsRuntime(RuntimeEnvironment.getApplication());
        // Set.of ignores order; note that LaunchScreen and RewardVideo differ from their class
        // names.
        assertEquals(Set.of("AdModule", "LaunchScreen", "RewardVideo", "UMModule", "UpdateModule", "WXModule",
                "QQModule", "WeiboModule", "SinaWeiboSDKModule", "UtilsModule"), js.modules.keySet());
    }
}
