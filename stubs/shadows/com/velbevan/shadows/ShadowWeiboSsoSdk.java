// Robolectric shadow, stand-in for Weibo's WeiboSsoSdk: the real one loads an Android-only native
// library and posts to Weibo's visitor sign-in server. Here it refuses a missing or incomplete config
// as the real one does, the visitor sign-in answers at once, with an empty visitor, and nothing is
// posted.
package com.velbevan.shadows;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;
import com.weibo.ssosdk.WeiboSsoSdkConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__() throws Exception {
        WeiboSsoSdkConfig config = ReflectionHelpers.getStaticField(WeiboSsoSdk.class, "config");
        if (config == null || !config.verify()) {
            throw new Exception("config error");
        }
    }

    @Implementation
    protected void visitorLogin(VisitorLoginListener listener) {
        listener.handler(new WeiboSsoSdk.VisitorLoginInfo());
    }

    @Implementation
    protected String do_post(String body) throws IOException {
        throw new IOException("no network");
    }
}
