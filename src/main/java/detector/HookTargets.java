/*
 * Constant lookup lists for the hook: the Play Store integrity service classes whose methods get
 * hooked, and the bundle keys that may carry the requesting app's package name.
 */
package detector;

import java.util.List;

public abstract class HookTargets {
    public static final List serviceClasses;
    public static final List packageKeys;

    static {
        List serviceClassList = collections.ListsKt.asList(new String[]{
                "com.google.android.finsky.integrityservice.IntegrityService",
                "com.google.android.finsky.integrityservice.BackgroundIntegrityService",
                "com.google.android.finsky.expressintegrityservice.ExpressIntegrityService"});
        serviceClasses = serviceClassList;
        // Order matters: the integrity hook tries these keys in this order and takes the first
        // value that is not blank.
        packageKeys = collections.ListsKt.asList(new String[]{"package.name", "packageName", "package_name"});
    }
}
