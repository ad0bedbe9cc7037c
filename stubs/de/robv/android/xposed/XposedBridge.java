// Stand-in for the Xposed framework's bridge (a host program, not served). log writes to the
// Android log under the tag "Xposed"; hookMethod registers a callback on a method; runHooked is the
// host's side: it calls a method through its callbacks, as the host does when the method is called.
// A callback added twice to one method runs once, as in the host.
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class XposedBridge {
    public static final String TAG = "Xposed";
    private static final Map<Member, Set<XC_MethodHook>> hooks = new ConcurrentHashMap<>();

    private XposedBridge() {
    }

    public static void log(String text) {
        Log.i(TAG, text);
    }

    /**
     * Returns nothing, unlike Xposed's, which returns an Unhook handle.
     */
    public static void hookMethod(Member method, XC_MethodHook callback) {
        hooks.computeIfAbsent(method, m -> new CopyOnWriteArraySet<>()).add(callback);
    }

    /** Calls the method on thisObject through its hooks: each before, the method, each after. */
    public static Object runHooked(Method method, Object thisObject, Object... args) throws Throwable {
        Set<XC_MethodHook> callbacks = hooks.getOrDefault(method, Collections.emptySet());
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        for (XC_MethodHook callback : callbacks) {
            // A throwing callback propagates here; Xposed logs it and goes on.
            callback.beforeHookedMethod(param);
        }
        try {
            method.setAccessible(true);
            param.result = method.invoke(thisObject, param.args);
        } catch (InvocationTargetException e) {
            // A throwing method skips the after callbacks here; Xposed still runs them.
            throw e.getCause();
        }
        for (XC_MethodHook callback : callbacks) {
            callback.afterHookedMethod(param);
        }
        return param.result;
    }
}
