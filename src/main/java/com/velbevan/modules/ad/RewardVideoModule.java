/*
 * Lets JavaScript load a reward video through the ad SDK and reports every outcome by resolving
 * the promise with a map that holds a success flag and a message; this method never rejects.
 * Options are checked first and the first problem found ends the call. The SDK listener then
 * resolves with success once the ad loads, or with the SDK's message and code on error. When the
 * SDK hands over the cached ad, the ad and the React context are stored on the MainApplication
 * instance, and the RewardVideo activity is started for result.
 */
package com.velbevan.modules.ad;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.velbevan.MainApplication;

public class RewardVideoModule  extends ReactContextBaseJavaModule{

    /**
     * Net count of JavaScript subscriptions: each addListener adds one and removeListeners
     * subtracts its count, so three adds followed by removeListeners(2) leave 1.
     */
    private int listeners=0;


    public RewardVideoModule(ReactApplicationContext context){
        super(context);
    }

    @ReactMethod
    public void removeListeners(Integer count){
        listeners-=count;
    }

    /**
     * Checks run in a fixed order (slotId, rewardName, rewardAmount, activity), and each resolves
     * with success false and returns at once, so only the first missing value is reported.
     */
    @ReactMethod
    public void load(ReadableMap options, final Promise promise){

        String slotId=options.getString("slotId");
        if(slotId==null){
            WritableMap map= Arguments.createMap();
            map.putBoolean("success",false);
            map.putString("message","slotId is required");
            promise.resolve(map);
            return;
        }

        String rewardName=options.getString("rewardName");
        if(rewardName==null){
            WritableMap map= Arguments.createMap();
            map.putBoolean("success",false);
            map.putString("message","rewardName is required");
            promise.resolve(map);
            return;
        }

        int rewardAmount=options.hasKey("rewardAmount")?options.getInt("rewardAmount"):0;
        // A missing reward reads as 0, so a zero reward and a missing one are treated the same.
        if(rewardAmount==0){
            WritableMap map= Arguments.createMap();
            map.putBoolean("success",false);
            map.putString("message","rewardAmount is required");
            promise.resolve(map);
            return;
        }

        final Activity activity=getCurrentActivity();
        if(activity==null){
            WritableMap map= Arguments.createMap();
            map.putBoolean("success",false);
            map.putString("message","activity is null");
            promise.resolve(map);
            return;
        }

        // The ad loader is built from the current activity, which the check above has already made
        // sure is non-null.
        TTAdNative adNative=TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot=new AdSlot.Builder()
                .setCodeId(slotId)
                .setRewardName(rewardName)  //奖励的名称
                .setRewardAmount(rewardAmount)
                .build();
        //加载视频广告
        adNative.loadRewardVideoAd(slot,new TTAdNative.RewardVideoAdListener(){

            // Resolves with success as soon as the ad is loaded, before the SDK reports it as
            // cached.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                WritableMap map= Arguments.createMap();
                map.putBoolean("success",true);
                map.putString("message","Ad loaded successfully");
                promise.resolve(map);
            }

            // Load failures are still resolved rather than rejected, and they add the SDK's
            // numeric code next to its message.
            @Override
            public void onError(int code, String message) {
                WritableMap map= Arguments.createMap();
                map.putBoolean("success",false);
                map.putString("message",message);
                map.putInt("code",code);
                promise.resolve(map);
            }

            // Only this overload, which receives the ad, starts playback; the overload below with
            // no arguments does nothing.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                WritableMap map= Arguments.createMap();
                map.putBoolean("success",true);
                map.putString("message","Ad cached successfully");
                promise.resolve(map);


                // The cast needs the app's Application class to be MainApplication, or it throws
                // ClassCastException inside the SDK callback.
                MainApplication app=(MainApplication)activity.getApplication();

                app.reactContext = getReactApplicationContext();
                app.rewardVideoAd = rewardVideoAd;

                // The activity opens with no transition animation, and its result returns to the
                // calling activity under request code 10000.
                Intent intent=new Intent(app.reactContext, RewardVideo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivityForResult(intent,10000);

            }
            @Override
            public void onRewardVideoCached() {

            }

        });
    }


    @ReactMethod
    public void addListener(String event){
        listeners++;
    }

    /**
     * JavaScript reaches this module under the name "RewardVideo".
     */
    @Override
    public String getName() {
        return "RewardVideo";
    }
}
