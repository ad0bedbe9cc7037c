/*
 * Supplier with two kinds: kind 0 returns the current wall-clock time in milliseconds, which
 * DetectionThrottle uses as its clock. Any other kind creates an XSharedPreferences for the
 * module's "config" file, so the hook can read the picker's settings from inside the Play Store
 * process.
 */
package detector;

import de.robv.android.xposed.XSharedPreferences;

public final class ValueSupplier implements functions.Supplier {
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Long.valueOf(System.currentTimeMillis());
            default:
                return new XSharedPreferences("com.oblavan.playintegrityalert", "config");
        }
    }
}
