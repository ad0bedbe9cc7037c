// Stand-in for the Xposed framework's API (a host program, not served): what the host tells a
// module about a package that it loads.
package de.robv.android.xposed.callbacks;

public abstract class XC_LoadPackage {
    /**
     * Unlike Xposed's, this param lacks processName and appInfo.
     */
    public static final class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;

        public LoadPackageParam(String packageName, ClassLoader classLoader) {
            this.packageName = packageName;
            this.classLoader = classLoader;
        }
    }
}
