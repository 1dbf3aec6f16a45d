/*
 * Tests the WeChat, QQ and two Weibo sign-in modules, plus WeChat's entry activities, without the
 * real apps. WeChat is faked by installing a package with its name and the signature the SDK
 * expects. Its replies are sent through the SDK's own message channel from a context claiming
 * WeChat's package name. QQ and Weibo results go to JsRuntime.onActivityResult under the request
 * code the module used. Each test then reads the settled Reply or the callback arguments.
 */
package com.velbevan.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.sina.weibo.sdk.web.WebData;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.Tencent;
import com.velbevan.MainApplication;
import com.velbevan.example.JsRuntime;
import com.velbevan.login.sdks.SinaWeiboSDKModule;
import com.velbevan.modules.login.qq.QQModule;
import com.velbevan.modules.login.weibo.WeiboModule;
import com.velbevan.modules.login.wx.WXModule;
import com.velbevan.wxapi.WXEntryActivity;
import com.velbevan.wxapi.WXPayEntryActivity;
import com.weibo.ssosdk.WeiboSsoSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginModulesTest {

    /**
     * The request code the tests deliver Weibo results under.
     */
    private static final int WEIBO_REQUEST = 32973;

    private Application app;
    private JsRuntime js;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The Weibo SDK keeps its one registration and its sign-in config in static state that the
        // whole run shares; each test starts, as a new process would, with none, before MainPackage
        // creates the modules.
        for (Field field : Class.forName("com.sina.weibo.sdk.a").getDeclaredFields()) {
            field.setAccessible(true);
            // A primitive boolean cannot take null, so booleans get false and every other field
            // gets null.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        // WeiboSsoSdk's instance and config are cleared as well, so the next test starts from
        // none.
        ReflectionHelpers.setStaticField(WeiboSsoSdk.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WeiboSsoSdk.class, "config", null);
        js = new JsRuntime(app);
        host = js.startHostActivity();
    }

    private void installWeChat() throws ReflectiveOperationException {
        // Reads the expected WeChat signature from the SDK's own constant, so the fake package
        // passes its check without the test holding the value.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        // With this package installed the SDK treats WeChat as present; without it, auth resolves
        // not_installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Sends a response as WeChat does, to the entry activity, and starts that activity with it. */
    private <T extends Activity> T sendFromWeChat(BaseResp resp, Class<T> entry) {
        // Args targets this app's entry class, and toBundle serialises the response into the
        // bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The SDK takes the sender's package name from the context, so this wrapper makes the
        // message come from WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // The wrapper delegates to app, so the started intent is read from app's shadow.
        MMessageActV2.send(weChat, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Setup runs the entry activity's lifecycle, during which it handles the response; the
        // activity is returned so callers can check that it finished.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    private JsRuntime.Reply wxAuth() {
        JsRuntime.Reply reply = new JsRuntime.Reply();
        js.<WXModule>module("WXModule").auth(reply.promise);
        return reply;
    }

    private static String status(JsRuntime.Reply reply) {
        // WeChat auth answers with a resolved map whose status field carries the outcome.
        return ((ReadableMap) reply.value).getString("status");
    }

    @Test
    public void weChatAuthSendsTheRequestAndResolvesWeChatsCode() throws Exception {
        installWeChat();
        js.<WXModule>module("WXModule").initSDK(JavaOnlyMap.of("appId", "wx123"), new JsRuntime.Reply().promise);
        // initSDK broadcasts a registration to WeChat; the first broadcast's content names the
        // appId.
        Intent registered = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER", registered.getAction());
        assertTrue(registered.getStringExtra("_mmessage_content").contains("appid=wx123"));
        JsRuntime.Reply reply = wxAuth();
        // auth opens WeChat and leaves the promise pending until a response arrives.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(reply.settled);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        // Delivering the response settles the pending reply with status success and the code, and
        // the entry activity finishes.
        WXEntryActivity entry = sendFromWeChat(resp, WXEntryActivity.class);
        assertEquals("success", status(reply));
        assertEquals("auth-code", ((ReadableMap) reply.value).getString("code"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatAuthResolvesErrorBeforeInitNotInstalledWithoutWeChatAndEachRefusal() throws Exception {
        // Before initSDK, auth resolves status error; after it, without WeChat installed, it
        // resolves not_installed.
        assertEquals("error", status(wxAuth()));
        js.<WXModule>module("WXModule").initSDK(JavaOnlyMap.of("appId", "wx123"), new JsRuntime.Reply().promise);
        assertEquals("not_installed", status(wxAuth()));

        installWeChat();
        // Each error code maps to a status: -2 gives cancel, -4 denied, -1 error.
        int[] codes = {-2, -4, -1};
        String[] statuses = {"cancel", "denied", "error"};
        for (int i = 0; i < codes.length; i++) {
            // A new auth for each code; each reply is settled by the response sent for it.
            JsRuntime.Reply reply = wxAuth();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = codes[i];
            sendFromWeChat(resp, WXEntryActivity.class);
            assertEquals(statuses[i], status(reply));
        }
    }

    @Test
    public void payEntryHandsWeChatsPayResponseToPayCallbackAndFinishesWithOrWithoutOne() {
        MainApplication mainApp = (MainApplication) app;
        // The pay entry is driven only by MainApplication's fields, with no module call.
        mainApp.wxAppId = "wx123";
        List<BaseResp> paid = new ArrayList<>();
        mainApp.payCallback = new IWXAPIEventHandler() {
            @Override
            public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                paid.add(resp);
            }
        };
        PayResp resp = new PayResp();
        resp.prepayId = "prepay-1";
        // The activity finishes after handing the PayResp to payCallback, which receives the same
        // prepayId.
        assertTrue(sendFromWeChat(resp, WXPayEntryActivity.class).isFinishing());
        assertEquals("prepay-1", ((PayResp) paid.get(0)).prepayId);

        // With payCallback null, the entry still finishes.
        mainApp.payCallback = null;
        assertTrue(sendFromWeChat(resp, WXPayEntryActivity.class).isFinishing());
    }

    private JsRuntime.Reply qqLogin(ReadableMap options) {
        JsRuntime.Reply reply = new JsRuntime.Reply();
        js.<QQModule>module("QQModule").login(options, reply.promise);
        return reply;
    }

    @Test
    public void qqLoginResolvesTheTokenFromQqsActivityResult() {
        // After initSDK, login starts QQ's activity for a result from the host, with the requested
        // scope as an extra.
        js.<QQModule>module("QQModule").initSDK(JavaOnlyMap.of("appId", "1101"), new JsRuntime.Reply().promise);
        JsRuntime.Reply reply = qqLogin(JavaOnlyMap.of("scope", "all"));
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("all", started.intent.getStringExtra("scope"));

        // The result is routed by the started request code; EXTRA_RESPONSE holds the JSON that
        // becomes the resolved map.
        js.onActivityResult(host, started.requestCode, Activity.RESULT_OK, new Intent().putExtra(Tencent.EXTRA_RESPONSE,
                "{\"openid\":\"O1\",\"access_token\":\"T1\",\"expires_in\":7776000}"));
        ReadableMap result = (ReadableMap) reply.value;
        assertTrue(result.getBoolean("success"));
        assertEquals("O1", result.getString("openid"));
        assertEquals("T1", result.getString("accessToken"));
        // The JSON has no refresh token, so refreshToken is empty; expires_in 7776000 passes
        // through unchanged as expiresTime.
        assertEquals("", result.getString("refreshToken"));
        assertEquals(7776000, result.getInt("expiresTime"));
        assertTrue(result.getBoolean("isSessionValid"));
    }

    @Test
    public void qqLoginDefaultsItsScopeResolvesFalseOnCancelAndRejectsOnError() {
        js.<QQModule>module("QQModule").initSDK(JavaOnlyMap.of("appId", "1101"), new JsRuntime.Reply().promise);
        JsRuntime.Reply cancelled = qqLogin(JavaOnlyMap.of());
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // With no scope given, login asks for get_simple_userinfo.
        assertEquals("get_simple_userinfo", started.intent.getStringExtra("scope"));
        // A result under request code 10000 leaves the reply pending; only login's own code
        // settles it.
        js.onActivityResult(host, 10000, Activity.RESULT_CANCELED, null);
        assertFalse(cancelled.settled);
        js.onActivityResult(host, started.requestCode, Activity.RESULT_CANCELED, null);
        // A cancel resolves success false rather than rejecting.
        assertFalse(((ReadableMap) cancelled.value).getBoolean("success"));

        // null options are accepted; an error code in the result rejects with the error message.
        JsRuntime.Reply failed = qqLogin(null);
        js.onActivityResult(host, started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.EXTRA_ERROR_CODE, -6).putExtra(Tencent.EXTRA_ERROR_MESSAGE, "login refused"));
        assertEquals("login refused", failed.error);
    }

    private static Intent weiboToken() {
        // Every value is a string extra; expires_in is 3600 seconds.
        return new Intent().putExtra("access_token", "W1").putExtra("uid", "42").putExtra("userName", "wb user")
                .putExtra("refresh_token", "R1").putExtra("expires_in", "3600");
    }

    private JsRuntime.Reply weiboAuth() {
        JsRuntime.Reply reply = new JsRuntime.Reply();
        js.<WeiboModule>module("WeiboModule").auth(reply.promise);
        return reply;
    }

    @Test
    public void weiboAuthAwaitsInitAndResolvesTheTokenFromTheActivityResult() {
        JsRuntime.Reply init = new JsRuntime.Reply();
        // initSDK requires appKey, url and scope; here it settles without error within the call.
        js.<WeiboModule>module("WeiboModule").initSDK(
                JavaOnlyMap.of("appKey", "2045436852", "url", "https://example.test/cb", "scope", "email"), init.promise);
        assertTrue(init.settled);
        assertEquals(null, init.error);

        JsRuntime.Reply reply = weiboAuth();
        // auth opens a web sign-in activity that resolves in this app, with the appKey as
        // client_id in its URL.
        Intent web = shadowOf(host).getNextStartedActivity();
        assertTrue(app.getPackageManager().resolveActivity(web, 0) != null);
        assertTrue(web.<WebData>getParcelableExtra("web_data").getUrl().contains("client_id=2045436852"));
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_OK, weiboToken());
        ReadableMap result = (ReadableMap) reply.value;
        assertTrue(result.getBoolean("success"));
        assertEquals("42", result.getString("uid"));
        assertEquals("W1", result.getString("accessToken"));
        assertEquals("R1", result.getString("refreshToken"));
        // expires_in 3600 seconds comes back as a millisecond string of at least 3600 * 1000 =
        // 3600000.
        assertTrue(Long.parseLong(result.getString("expiresTime")) >= 3600 * 1000L);
        assertTrue(result.getBoolean("isSessionValid"));
        assertEquals("wb user", result.getString("screenName"));
    }

    @Test
    public void weiboInitRejectsAMissingValueAndAuthCancelsFailsAndIgnoresResultsWhenNotPending() {
        JsRuntime.Reply missing = new JsRuntime.Reply();
        js.<WeiboModule>module("WeiboModule").initSDK(JavaOnlyMap.of("appKey", "wb1", "url", "u"), missing.promise);
        // One message lists all three keys, whichever is missing.
        assertEquals("appKey, url, scope are required", missing.error);
        // With no auth pending, the result is ignored without error.
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_OK, weiboToken());
        JsRuntime.Reply refused = new JsRuntime.Reply();
        // An empty appKey makes the SDK refuse the config, which rejects with "config error".
        js.<WeiboModule>module("WeiboModule").initSDK(JavaOnlyMap.of("appKey", "", "url", "u", "scope", "all"), refused.promise);
        assertEquals("config error", refused.error);

        js.<WeiboModule>module("WeiboModule").initSDK(
                JavaOnlyMap.of("appKey", "wb1", "url", "https://example.test/cb", "scope", "all"), new JsRuntime.Reply().promise);
        JsRuntime.Reply cancelled = weiboAuth();
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_CANCELED, null);
        assertFalse(((ReadableMap) cancelled.value).getBoolean("success"));

        JsRuntime.Reply failed = weiboAuth();
        // An error extra rejects with error_type, not with error.
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("error", "bad").putExtra("error_type", "auth_failed"));
        assertEquals("auth_failed", failed.error);
    }

    @Test
    public void sinaWeiboAuthAnswersThroughItsCallbacks() {
        List<Object[]> successes = new ArrayList<>();
        List<Object[]> errors = new ArrayList<>();
        SinaWeiboSDKModule sina = js.module("SinaWeiboSDKModule");

        // Errors go to the first callback and successes to the second; each add records that
        // call's arguments.
        sina.auth(errors::add, successes::add);
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_OK, weiboToken());
        // A success passes true and the uid.
        assertEquals(List.of(true, "42"), List.of(successes.get(0)));

        sina.auth(errors::add, successes::add);
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_CANCELED, null);
        // A cancel goes to the success callback with false alone.
        assertEquals(List.of(false), List.of(successes.get(1)));

        sina.auth(errors::add, successes::add);
        js.onActivityResult(host, WEIBO_REQUEST, Activity.RESULT_OK, new Intent().putExtra("error", "bad").putExtra("error_type", "auth_failed"));
        assertEquals(List.of("auth_failed"), List.of(errors.get(0)));
        // A result under another request code reaches neither callback, so the counts stay at 1
        // and 2.
        js.onActivityResult(host, 10000, Activity.RESULT_OK, null);
        assertEquals(1, errors.size());
        assertEquals(2, successes.size());
    }
}
