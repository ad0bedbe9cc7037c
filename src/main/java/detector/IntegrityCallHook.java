/*
 * Method hook that spots Play Integrity requests inside the Play Store and alerts the module's
 * app. After a hooked method returns, any binder it returned has its class hooked as well, so
 * calls made through that binder are also seen. Before each hooked call it sends a one-time alive
 * ping, then finds the requesting package from the call's bundle arguments or else from the
 * calling uid. For a watched package it logs the detection and broadcasts an alert, at most once
 * per package per 4000 ms. Calls with no package found are only logged with their arguments.
 */
package detector;

import callbacks.JoinTransform;

import android.app.AndroidAppHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedBridge;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Member;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

public final class IntegrityCallHook extends XC_MethodHook {
    /**
     * Only results that are IBinder instances are used; other results and null are ignored.
     */
    public final void afterHookedMethod(XC_MethodHook.MethodHookParam methodHookParam) {
        Intrinsics.checkNotNullParameter(methodHookParam, "param");
        Object result = methodHookParam.getResult();
        IBinder iBinder = result instanceof IBinder ? (IBinder) result : null;
        if (iBinder != null) {
            Class<?> cls = iBinder.getClass();
            if (HookInstaller.hookedBinderClasses.add(cls.getName())) {
                int hookedCount = HookInstaller.hookAllMethods(cls);
                XposedBridge.log("[PlayIntegrityAlert] PIA_HOOK_INSTALLED binder=" + cls.getName() + " methods=" + hookedCount);
            }
        }
    }

    /**
     * The whole body is wrapped so any throwable is rethrown unchanged through sneakyThrow.
     */
    public final void beforeHookedMethod(XC_MethodHook.MethodHookParam methodHookParam) {
        try {
            Intrinsics.checkNotNullParameter(methodHookParam, "param");
            Member member = methodHookParam.method;
            Object[] objArr = methodHookParam.args;
            Object obj = methodHookParam.thisObject;
            boolean isContext = obj instanceof Context;
            Context context = isContext ? (Context) obj : null;
            // Uses the hooked object when it is a Context, and otherwise the current application,
            // which can still be null.
            Context context2 = context == null ? AndroidAppHelper.currentApplication() : context;
            if (!HookInstaller.alivePingSent && context2 != null) {
                HookInstaller.alivePingSent = true;
                AppBroadcasts.send(context2, AppBroadcasts.intentFor("com.oblavan.playintegrityalert.action.HOOK_ALIVE"), "hook-alive ping");
            }
            Pattern packageNamePattern = Patterns.PACKAGE_NAME;
            String str = null;
            // Only bundles that look like an integrity request (package key or nonce) are searched for the caller's package
            if (objArr != null) {
                outer:
                for (Object obj2 : objArr) {
                    Bundle bundle = obj2 instanceof Bundle ? (Bundle) obj2 : null;
                    // Bundles holding a "token" or "error" key are excluded before the request
                    // test.
                    if (bundle != null && !bundle.containsKey("token") && !bundle.containsKey("error")) {
                        boolean hasPackageKey = false;
                        Iterator it = HookTargets.packageKeys.iterator();
                        while (it.hasNext()) {
                            if (bundle.containsKey((String) it.next())) {
                                hasPackageKey = true;
                                break;
                            }
                        }
                        Object hasNonceKey;
                        try {
                            Set<String> setKeySet = bundle.keySet();
                            Intrinsics.checkNotNullExpressionValue(setKeySet, "keySet(...)");
                            boolean found = false;
                            for (String key : setKeySet) {
                                Intrinsics.checkNotNull(key);
                                // A case-insensitive substring test, so keys such as
                                // "requestNonce" or "NONCE" count.
                                if (kotlin.text.StringsKt.indexOf(key, "nonce", 0, true) >= 0) {
                                    found = true;
                                    break;
                                }
                            }
                            hasNonceKey = found;
                        } catch (Throwable th) {
                            hasNonceKey = new result.Failure(th);
                        }
                        // If reading the key set throws, the bundle is treated as having no nonce
                        // key.
                        if (hasNonceKey instanceof result.Failure) {
                            hasNonceKey = Boolean.FALSE;
                        }
                        if (hasPackageKey || (Boolean) hasNonceKey) {
                            // Once one bundle qualifies, every Bundle argument is searched,
                            // starting again from the first argument. The first pass takes a
                            // non-blank value under one of the known package keys; the second pass
                            // takes any string value that matches the package-name pattern.
                            for (Object obj3 : objArr) {
                                Bundle bundle2 = obj3 instanceof Bundle ? (Bundle) obj3 : null;
                                if (bundle2 != null) {
                                    Iterator it2 = HookTargets.packageKeys.iterator();
                                    while (it2.hasNext()) {
                                        String string = bundle2.getString((String) it2.next());
                                        if (string != null) {
                                            boolean blank = true;
                                            // A value that is empty or only whitespace stays
                                            // blank, so "" or "  " under "packageName" is passed
                                            // over.
                                            for (int j = 0; j < string.length(); j++) {
                                                char charAt = string.charAt(j);
                                                if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                                                    blank = false;
                                                    break;
                                                }
                                            }
                                            if (!blank) {
                                                str = string;
                                                break outer;
                                            }
                                        }
                                    }
                                    try {
                                        Set<String> keys = bundle2.keySet();
                                        Intrinsics.checkNotNullExpressionValue(keys, "keySet(...)");
                                        for (String key : keys) {
                                            String string2 = bundle2.getString(key);
                                            if (string2 != null && Patterns.PACKAGE_NAME.matcher(string2).matches()) {
                                                str = string2;
                                                break outer;
                                            }
                                        }
                                    } catch (Throwable unused) {
                                    }
                                }
                            }
                            // Only the first qualifying bundle starts a search, so later bundles
                            // are not tested again even when nothing was found.
                            break;
                        }
                    }
                }
            }
            // Fall back to the calling app's package when the arguments name none
            if (str == null) {
                int callingUid = Binder.getCallingUid();
                int myUid = android.os.Process.myUid();
                String resolved = null;
                // Uids below FIRST_APPLICATION_UID and calls from this process itself are never
                // attributed, which leaves system callers unresolved.
                if (callingUid >= android.os.Process.FIRST_APPLICATION_UID && callingUid != myUid) {
                    Context context3 = isContext ? (Context) obj : null;
                    if (context3 == null) {
                        context3 = AndroidAppHelper.currentApplication();
                    }
                    if (context3 != null) {
                        Object packageResult;
                        try {
                            String[] packagesForUid = context3.getPackageManager().getPackagesForUid(callingUid);
                            if (packagesForUid != null && packagesForUid.length != 0) {
                                // A uid shared by several packages resolves to the first package
                                // the package manager lists.
                                packageResult = packagesForUid[0];
                            } else {
                                packageResult = null;
                            }
                        } catch (Throwable th) {
                            packageResult = new result.Failure(th);
                        }
                        String str3 = (String) (packageResult instanceof result.Failure ? null : packageResult);
                        // The Play Store and the module itself are never reported as the
                        // requesting app.
                        if (str3 != null && !str3.equals("com.android.vending") && !str3.equals("com.oblavan.playintegrityalert")) {
                            resolved = str3;
                        }
                    }
                }
                str = resolved;
            }
            if (str == null) {
                // Unattributed calls are only logged, with the method name or "?" and the
                // arguments joined as "[a, b]", and no alert is sent.
                String name = member == null ? "?" : member.getName();
                String argsText;
                if (objArr == null) {
                    argsText = "null";
                } else {
                    JoinTransform transform = new JoinTransform(4);
                    StringBuilder sb = new StringBuilder();
                    sb.append("[");
                    int count = 0;
                    for (Object obj4 : objArr) {
                        if (++count > 1) {
                            sb.append((CharSequence) ", ");
                        }
                        text.Appendables.appendElement(sb, obj4, transform);
                    }
                    sb.append((CharSequence) "]");
                    String string3 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string3, "toString(...)");
                    argsText = string3;
                }
                XposedBridge.log("[PlayIntegrityAlert] unattributed integrity call " + name + " args=" + argsText);
                return;
            }
            util.Holder holder = HookRegistry.holder;
            holder.getClass();
            result.SynchronizedLazy preferencesLazy = (result.SynchronizedLazy) holder.value;
            try {
                ((XSharedPreferences) preferencesLazy.getValue()).reload();
            } catch (Throwable unused2) {
            }
            boolean watched;
            // "watch_all" defaults to true, so with no saved setting every resolved package is
            // alerted; the watched set is only consulted when it is false.
            if (((XSharedPreferences) preferencesLazy.getValue()).getBoolean("watch_all", true)) {
                watched = true;
            } else {
                XSharedPreferences preferences = (XSharedPreferences) preferencesLazy.getValue();
                Set emptySet = java.util.Collections.emptySet();
                Set stringSet = preferences.getStringSet("watched", emptySet);
                watched = (stringSet != null ? stringSet : emptySet).contains(str);
            }
            if (watched) {
                DetectionThrottle throttle = HookInstaller.state;
                throttle.getClass();
                long now = ((Number) throttle.clock.get()).longValue();
                // put records the new time even when the alert is suppressed. With calls at 0,
                // 3000 and 6000 ms, the first alerts and the others are suppressed, because each
                // gap (3000) is under 4000 ms from the previous stored time.
                Long last = (Long) throttle.lastAlertTimes.put(str, now);
                if (last == null || now - last.longValue() >= throttle.cooldownMillis) {
                    XposedBridge.log("[PlayIntegrityAlert] PIA_DETECTED pkg=".concat(str));
                    // The detection is logged even without a Context, but the broadcast needs one.
                    if (context2 != null) {
                        Intent intent = AppBroadcasts.intentFor("com.oblavan.playintegrityalert.action.INTEGRITY_DETECTED");
                        intent.putExtra("package", str);
                        intent.putExtra("detail", "Play Integrity verdict requested");
                        intent.putExtra("from_hook", true);
                        AppBroadcasts.send(context2, intent, "alert for " + str);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown from a method that does not
     * declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
