/*
 * Installs the integrity hooks and holds the state shared by every hooked call in the process.
 * hookVendingClasses loads each listed service class and hooks all of its declared methods with
 * the single IntegrityCallHook instance. When a hooked method returns a binder, that hook calls
 * hookAllMethods again on the binder's class.
 */
package detector;

import de.robv.android.xposed.XposedBridge;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class HookInstaller {
    /**
     * Set on the first hooked call that finds a Context, so the hook-alive broadcast goes out at
     * most once per process.
     */
    public static boolean alivePingSent;
    public static final DetectionThrottle state = new DetectionThrottle();
    /**
     * Names of binder classes already hooked; Set.add returning false stops a class from being
     * hooked twice.
     */
    public static final Set hookedBinderClasses = Collections.synchronizedSet(new LinkedHashSet());
    public static final IntegrityCallHook hook = new IntegrityCallHook();

    /**
     * Failures on single methods are skipped, so the count is the number of methods actually
     * hooked and a class with none gives 0.
     */
    public static int hookAllMethods(Class cls) {
        Method[] declaredMethods = cls.getDeclaredMethods();
        Intrinsics.checkNotNullExpressionValue(declaredMethods, "getDeclaredMethods(...)");
        int hookedCount = 0;
        for (Method method : declaredMethods) {
            try {
                XposedBridge.hookMethod(method, hook);
                hookedCount++;
            } catch (Throwable unused) {
            }
        }
        return hookedCount;
    }

    public static void hookVendingClasses(ClassLoader classLoader) {
        Object loaded;
        int hookedCount = 0;
        for (String str : (List<String>) HookTargets.serviceClasses) {
            try {
                // A service class that is missing from this Play Store build is turned into null
                // and skipped, so the other classes still get hooked.
                loaded = classLoader.loadClass(str);
            } catch (Throwable th) {
                loaded = new result.Failure(th);
            }
            if (loaded instanceof result.Failure) {
                loaded = null;
            }
            Class cls = (Class) loaded;
            if (cls != null) {
                hookedCount += hookAllMethods(cls);
            }
        }
        // The log line gives the total over all classes, and 0 means none of them loaded or
        // hooked.
        XposedBridge.log("[PlayIntegrityAlert] PIA_HOOK_INSTALLED pkg=com.android.vending methods=" + hookedCount);
    }
}
