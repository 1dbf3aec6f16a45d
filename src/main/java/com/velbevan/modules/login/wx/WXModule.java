/*
 * Connects the WeChat open SDK to React Native and keeps its state on MainApplication rather than
 * in the module. initSDK creates and registers one IWXAPI per application with the given appId.
 * auth sends a SendAuth request and stores a handler in ma.wxEvent, and that handler resolves the
 * auth promise when its onResp gets a SendAuth response. Every auth outcome resolves a map with a
 * status string ("error", "not_installed", "success" with a code, "cancel" or "denied"), and
 * nothing is rejected. The module's own onReq and onResp only write to the log.
 */
package com.velbevan.modules.login.wx;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.velbevan.MainApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXModule extends ReactContextBaseJavaModule implements IWXAPIEventHandler {

  public WXModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }
  /**
   * These handler methods on the module only log; auth responses are handled by the handler stored
   * in ma.wxEvent.
   */
  @Override
  public void onReq(BaseReq req){
        //这里不需要
      Log.i("WxModule", "ooooon"+"Req" + req.toString());
   }

  @Override
  public void onResp(BaseResp resp) {
     //这里不需要
     Log.i("WxModule", "ooooon"+"Resp" + resp.toString());
  }
   @ReactMethod
   public void initSDK(ReadableMap options, Promise promise) {
       // With no current activity the call resolves null and sets nothing up, so a later initSDK
       // can try again.
       Activity activity = getCurrentActivity();
       if(activity == null) {
         Log.i("WXModule InitSDK","activity is null");
         promise.resolve(null);
         return;
       }
       Log.i("WXModule InitSDK","activity"+activity.toString());
       MainApplication ma = (MainApplication)(activity.getApplication());
       // If the application already has a wxAPI, nothing is done, so the first appId is kept for
       // the life of the process.
       if(ma.wxAPI != null) {
         Log.i("WXModule InitSDK","wxAPI is not null");
         promise.resolve(null);
         return;
       }
       // The appId is stored on the application as well as being passed to the API below.
       ma.wxAppId = options.getString("appId");
       
       // IWXAPI 是第三方app和微信通信的openapi接口
       ma.wxAPI = WXAPIFactory.createWXAPI(activity, ma.wxAppId, true);
       // Registers the app under the same appId that the API was created with.
       ma.wxAPI.registerApp(ma.wxAppId);

       promise.resolve(null);
   }

   @ReactMethod
   public void auth(final Promise promise) {
       Log.i("WxModule","auth2");
       Activity activity = getCurrentActivity();
       // One result map is shared by the early exits and the response handler below; each path
       // writes a status and then resolves.
       final WritableMap data = Arguments.createMap();
       if(activity == null) {
           Log.i("WXModule","activity is null");
           data.putString("status", "error");
           promise.resolve(data);
           return;
       }
       final MainApplication ma = (MainApplication)(activity.getApplication());
       if(ma.wxAPI == null) {
           Log.i("WXModule","wxAPI is null");
           data.putString("status", "error");
           promise.resolve(data);
           return;
       }


       // The installed check comes before any request is sent, so "not_installed" never leaves a
       // handler behind.
       if(!ma.wxAPI.isWXAppInstalled()) { //微信未安装
           Log.i("WXModule","wxAPI is not installed");
           data.putString("status", "not_installed");
           promise.resolve(data);
           return;
       }

       final SendAuth.Req req = new SendAuth.Req();
       req.scope = "snsapi_userinfo";
       // Every request uses the fixed state "none", so responses are not told apart by state.
       req.state = "none";
       // sendReq runs before the handler is assigned to ma.wxEvent, and each auth call replaces
       // the previous handler, so only the latest auth promise can be resolved.
       ma.wxAPI.sendReq(req);
       Log.i("WXModule","auth3");
       ma.wxEvent = new IWXAPIEventHandler() {
           @Override
           public void onReq(BaseReq req){
                //这里不需要
               Log.i("WxModule", "onRequest" + req.toString());
            }

            @Override
            public void onResp(BaseResp resp) {
                Log.i("WxEntry", "onResp");
                Log.i("WxEntry", "RESP " + resp.toString());
                Log.i("WxEntry", "RESP ERR CODE " + resp.errCode);
                Log.i("WxEntry", "RESP ERR STR " + resp.errStr);
                Log.i("WxEntry", "RESP TRANSACTION " + resp.transaction);
                Log.i("WxEntry", "RESP OPEN ID " + resp.openId);
                Log.i("WxEntry", "RESP TYPE " + resp.getType());
                Log.i("WxEntry", "RESP CHECK " + resp.checkArgs());
                Log.i("WxEntry", "RESP TO STRING " + resp.toString());

                // Responses of any other type are ignored and leave the promise unsettled. The
                // cast in the ERR_OK case relies on this type check.
                if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // ERR_OK adds status "success" and the authorization code; cancel and denied
                    // map to their own statuses, and any other errCode, for example an unlisted
                    // one, gives "error".
                    switch(resp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            SendAuth.Resp authResp = (SendAuth.Resp)resp;
                            data.putString("status", "success");
                            data.putString("code", authResp.code);
                            promise.resolve(data);
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            data.putString("status", "cancel");
                            promise.resolve(data);
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            data.putString("status", "denied");
                            promise.resolve(data);
                            break;
                        default:
                            data.putString("status", "error");
                            promise.resolve(data);
                    }
                }
            }
       };

   }



  /**
   * JavaScript reaches this module under the name "WXModule".
   */
  @Override
  public String getName() {
    return "WXModule";
  }

}
