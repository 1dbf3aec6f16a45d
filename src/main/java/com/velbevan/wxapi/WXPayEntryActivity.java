/*
 * Receives the intents the SDK sends to this activity, logs their contents, and passes them to an
 * IWXAPI built with the application's wxAppId. The API decodes each intent and calls onReq or
 * onResp on this activity. Only pay responses reach the application's shared payCallback, after
 * which the activity finishes.
 */
package com.velbevan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;

import com.velbevan.MainApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    private IWXAPI wxApi;

    // Logs every extra carried by the intent, or notes that there are none
	private void logExtras(Intent intent){
		if(intent.getExtras()!=null){
			BaseBundle extras = intent.getExtras();
			Set<String> keys = extras.keySet();
			for(String key : keys){
				Object obj = extras.get(key);
				String log = "Extra: " + key + " = " + obj;
			    Log.i("WxEntry",log);
		    }
		}else{
			Log.i("WxEntry", "No extras in intent");
		}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WxEntry","onCreate");

        // Built outside the try block, so a failure here is not caught by it; onNewIntent later
        // reuses this same instance.
        wxApi = WXAPIFactory.createWXAPI(this,((MainApplication)getApplication()).wxAppId,false);
        Log.i("WxEntry","wxAPI is not null");
        Log.i("WxEntry","wxAPI: "+wxApi.toString());
        
        try {
            Intent intent = getIntent();
            Log.i("WAppxEntry","Received Intent: "+intent.toString());
            Log.i("WxAppEntry","Action: "+intent.getAction());
            Log.i("WxAppEntry","Categories: "+intent.getCategories());
            logExtras(intent);
        	// The API decodes the intent and calls onReq or onResp on this activity; exceptions
        	// from logging or decoding are caught below and only logged.
        	wxApi.handleIntent(intent, this);
        	Log.i("WxAppEntry","handleIntent called");
        } catch (Exception e) {
        	Log.e("WxAppEntry","onCreate: "+e.getMessage());
        }
     }
 
  	@Override
  	protected void onNewIntent(Intent intent) {
  		super.onNewIntent(intent);
  		Log.i("WxEntry","onNewIntent");
  		// Replaces the stored intent so later getIntent calls return this one rather than the
  		// launch intent.
  		setIntent(intent);
      wxApi.handleIntent(intent,this);
  	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("WxEntry","onReq");
		Log.i("WxEntry","REQ" + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("WxEntry","onResp");
    // Responses of any other type are only logged, and the activity stays open.
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
      MainApplication mainApp = (MainApplication)getApplication();
      Log.i("WxPayEntry","onResp: SendAuth");
      try {
    	// A null payCallback throws here and is caught like any other exception.
    	mainApp.payCallback.onResp(resp);
      } catch (Exception e) {
    	  Log.e("WxPayEntry","onResp: "+e.getMessage());
      } finally {
    	// Runs whether or not the callback threw, so the activity closes after every pay response.
    	this.finish();
      }
    }
	}

}
