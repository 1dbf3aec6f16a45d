/*
 * Tests the UMeng, update and utility modules on Robolectric. Before every test, a new JsRuntime
 * builds the modules and resumes a host activity. Each test calls a module with a Reply and checks
 * the settled value along with the Android state left behind: SDK init status, the latest dialog,
 * started intents, media-scanner paths, window flags and wake locks. The download test serves the
 * file from a local HTTP server, so the update goes over a real socket.
 */
package com.velbevan.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.WindowManager;

import com.facebook.react.bridge.JavaOnlyMap;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;
import com.velbevan.example.JsRuntime;
import com.velbevan.modules.umeng.UMModule;
import com.velbevan.modules.update.UpdateModule;
import com.velbevan.modules.utils.UtilsModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class SupportModulesTest {

    private JsRuntime js;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // A new runtime per test gives new module instances, so no Reply or module object carries
        // over between tests.
        js = new JsRuntime(RuntimeEnvironment.getApplication());
        host = js.startHostActivity();
    }

    @Test
    public void umengInitStartsTheSdkAndResolvesFalseWhenItThrows() {
        JsRuntime.Reply started = new JsRuntime.Reply();
        js.<UMModule>module("UMModule").initSDK(JavaOnlyMap.of("appId", "um-key", "channel", "test"), started.promise);
        assertEquals(true, started.value);
        assertTrue(UMConfigure.getInitStatus());

        JsRuntime.Reply failed = new JsRuntime.Reply();
        // A number where the appId string belongs makes initSDK resolve false instead of
        // rejecting.
        js.<UMModule>module("UMModule").initSDK(JavaOnlyMap.of("appId", 5, "channel", "test"), failed.promise);
        assertEquals(false, failed.value);
    }

    /**
     * Builds the option map UpdateModule.update reads; versionCode 2 is the offered version and
     * size is in bytes.
     */
    private static JavaOnlyMap update(String url, int size, String md5) {
        return JavaOnlyMap.of("version", "2.0", "versionCode", 2, "description", "Fixes", "url", url,
                "forcedUpgrade", false, "md5", md5, "size", size);
    }

    private JsRuntime.Reply callUpdate(JavaOnlyMap options) {
        JsRuntime.Reply reply = new JsRuntime.Reply();
        js.<UpdateModule>module("UpdateModule").update(options, reply.promise);
        return reply;
    }

    @Test
    public void updateDownloadsTheApkFromTheServerAndHandsItToTheInstaller() throws Exception {
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from getAddress() when
        // building the URL; a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The length is sent up front, so the client receives exactly apk.length bytes.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(apk);
            }
        });
        server.start();
        try {
            // The digest becomes a positive BigInteger printed as 32 lowercase hex digits with
            // leading zeros, which is the form passed as md5.
            String md5 = String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            JsRuntime.Reply reply = callUpdate(update(url, 3 * 1024 * 1024, md5));
            // The promise has already settled here, before the dialog is answered or anything is
            // downloaded.
            assertTrue(reply.settled && reply.error == null);

            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("2.0", shadowOf(dialog).getTitle().toString());
            // A size of 3 * 1024 * 1024 = 3145728 bytes is shown as 3MB, followed by a newline and
            // the description.
            assertEquals("3MB\nFixes", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Intent install = null;
            // The install intent arrives asynchronously. The loop polls up to 200 times at 25 ms,
            // about five seconds, and idles the main looper each time so posted work runs.
            for (int i = 0; i < 200 && install == null; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Reading the intent's data URI through the content resolver proves the installer
            // receives the same bytes the server sent.
            try (InputStream in = host.getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
        } finally {
            // stop(0) closes the server without waiting; it sits in finally so that a failed
            // assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void updateRejectsEachMissingFieldAndAMissingActivityAndOffersNoInstalledVersion() {
        // No call in this test shows a dialog, so this URL is never fetched; md5 is null.
        JavaOnlyMap options = update("http://127.0.0.1:1/app.apk", 10, null);
        // deepClone gives each variant its own copy, so changing one field never alters options.
        JavaOnlyMap installed = JavaOnlyMap.deepClone(options);
        // With versionCode 1, the call settles but shows no dialog.
        installed.putInt("versionCode", 1);
        assertTrue(callUpdate(installed).settled);
        assertNull(ShadowAlertDialog.getLatestDialog());
        String[] fields = {"version", "description", "url"};
        for (String field : fields) {
            JavaOnlyMap missing = JavaOnlyMap.deepClone(options);
            // putNull keeps the key with a null value; each such field is rejected by name, for
            // example "url is required".
            missing.putNull(field);
            assertEquals(field + " is required", callUpdate(missing).error);
        }
        // Once the host is destroyed, the module finds no activity, so even valid options are
        // rejected.
        js.onHostDestroy();
        assertEquals("Activity is required", callUpdate(options).error);
    }

    @Test
    public void scanFileHandsThePathToTheMediaScanner() {
        JsRuntime.Reply reply = new JsRuntime.Reply();
        js.<UtilsModule>module("UtilsModule").scanFile("/sdcard/Pictures/card.png", reply.promise);
        // getSavedPaths records every path handed to the media scanner; the reply itself is not
        // checked.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/Pictures/card.png"));
    }

    @Test
    public void keepScreenAliveSetsAndClearsTheFlagAndTheWakeLock() {
        UtilsModule utils = js.module("UtilsModule");
        JsRuntime.Reply on = new JsRuntime.Reply();
        utils.keepScreenAlive(true, on.promise);
        // true is sent twice before a single false; the checks below look only at the latest wake
        // lock created.
        utils.keepScreenAlive(true, new JsRuntime.Reply().promise);
        assertTrue(on.settled);
        assertTrue((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        JsRuntime.Reply off = new JsRuntime.Reply();
        utils.keepScreenAlive(false, off.promise);
        assertTrue(off.settled);
        // The same window must lose the flag bit after false.
        assertFalse((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(lock.isHeld());
    }
}
