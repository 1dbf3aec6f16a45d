/*
 * Receives WeChat SDK callbacks in an Activity. onCreate and onNewIntent pass the launching intent
 * to an IWXAPI built with the app id held by MainApplication, which dispatches it to onReq or
 * onResp. Only auth responses are forwarded to the application's wxEvent handler, after which the
 * activity closes.
 */
package com.velbevan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velbevan.MainApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;


    // 当接收到请求的时候回调这里，比如分享，暂时不处理
    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("WxEntry","onReq");
        Log.i("WxEntry","REQ" + baseReq.toString());
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WxEntry","onResp");
        // Other response types are only logged and leave this activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            MainApplication app = ((MainApplication)getApplication());
            Log.i("WxEntry", "onResp: SendAuth");
            app.wxEvent.onResp(baseResp);
            this.finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("WxEntry","onCreate");
        // onNewIntent reuses this api, so it depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, ((MainApplication)getApplication()).wxAppId, false);
        Log.i("WxEntry", "wxAPI is not null");
        Log.i("WxEntry", "wxAPI: " + api.toString());
        try {
            Intent intent = getIntent();
            Log.i("WxEntry", "Received Intent: " + intent.toString());
            Log.i("WxEntry", "Action: " + intent.getAction());
            Log.i("WxEntry", "Categories: " + intent.getCategories());
            
            // 打印 Intent 的额外数据
            logIntentExtras(intent);
            
            // handleIntent dispatches the intent's contents to onReq or onResp on this handler,
            // and any exception is only logged.
            api.handleIntent(intent, this);
            Log.i("WxEntry", "handleIntent called");
        } catch (Exception e) {
            Log.e("WxEntry", "onCreate: " + e.getMessage());
        }
    }
    
    /**
     * 打印 Intent 的额外数据
     * @param intent Intent 对象
     */
    private void logIntentExtras(Intent intent) {
        // Each extra is logged by key with the string form of its value, which helps trace what
        // WeChat sent.
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Log.i("WxEntry", "Extra: " + key + " = " + value);
            }
        } else {
            Log.i("WxEntry", "No extras in intent");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.i("WxEntry","onNewIntent");
        // setIntent keeps getIntent in line with the latest intent before that intent is handled
        // again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

}
