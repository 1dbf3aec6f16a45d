// Robolectric shadow, stand-in for Weibo's WeiboSsoSdk: the real one loads an Android-only native
// library and posts to Weibo's visitor sign-in server. Here the visitor sign-in answers at once,
// with an empty visitor, and nothing is posted.
package com.velbevan.shadows;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__() {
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
