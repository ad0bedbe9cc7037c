// Stand-in for the Xposed framework's android.app.AndroidAppHelper (a host program, not served):
// the Application of the process that the module runs in.
package android.app;

public final class AndroidAppHelper {
    private AndroidAppHelper() {
    }

    public static Application currentApplication() {
        return ActivityThread.currentApplication();
    }
}
