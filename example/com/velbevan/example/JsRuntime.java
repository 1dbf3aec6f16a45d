package com.velbevan.example;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the part of React Native's JavaScript side, which can't run on this JVM: the React context
 * that the app's native modules get, the modules taken from the application's ReactNativeHost as
 * React Native takes them, the promises that JavaScript hands to a call, and the events it hears.
 */
public class JsRuntime extends ReactApplicationContext {

    /** Each event the modules emitted, as "name data". */
    public final List<String> events = new ArrayList<>();
    /** The modules under the names that JavaScript uses. */
    public final Map<String, NativeModule> modules = new LinkedHashMap<>();

    /** What a promise was settled with; like React Native's, a promise settles once. */
    public static final class Reply {
        public boolean settled;
        public Object value;
        public String error;
        public final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
                new Class<?>[] {Promise.class}, (proxy, method, args) -> {
                    if (!settled) {
                        settled = true;
                        if (method.getName().equals("resolve")) {
                            value = args[0];
                        } else {
                            error = args.length > 1 && args[1] instanceof String ? (String) args[1]
                                    : args[0] instanceof Throwable ? ((Throwable) args[0]).getMessage()
                                    : args.length > 1 && args[1] instanceof Throwable ? ((Throwable) args[1]).getMessage()
                                    : String.valueOf(args[0]);
                        }
                    }
                    return null;
                });

        @Override
        public String toString() {
            return !settled ? "pending" : error != null ? "rejected: " + error : "resolved: " + value;
        }
    }

    @SuppressWarnings("unchecked")
    public JsRuntime(Application application) throws ReflectiveOperationException {
        super(application);
        ReactNativeHost host = ((ReactApplication) application).getReactNativeHost();
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(host)) {
            // React Native's own core package gives its modules lazily, by name; none is used here.
            if (!(reactPackage instanceof TurboReactPackage)) {
                for (NativeModule module : reactPackage.createNativeModules(this)) {
                    modules.put(module.getName(), module);
                }
            }
        }
    }

    /** Starts a plain activity as React Native's host activity and resumes the React context on it. */
    public Activity startHostActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        onHostResume(activity);
        return activity;
    }

    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T module(String name) {
        return (T) modules.get(name);
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        if (type != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            return super.getJSModule(type);
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> events.add(name + " " + data);
        return type.cast(emitter);
    }
}
