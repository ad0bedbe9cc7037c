/*
 * Xposed calls this for every package it loads. Only the Play Store gets hooks, and it gets them
 * with its own class loader.
 */
package detector;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * The module entry that the Xposed host loads (named in assets/xposed_init): in the Play Store it
 * installs the integrity hooks, other packages are left alone.
 */
public final class ModuleEntry implements IXposedHookLoadPackage {
    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        // The class loader passed on is the Play Store's, the one able to load that app's classes.
        if ("com.android.vending".equals(lpparam.packageName)) {
            HookInstaller.hookVendingClasses(lpparam.classLoader);
        }
    }
}
