package detector;

import de.robv.android.xposed.XSharedPreferences;

public final class ValueSupplier implements S0.a_2 {
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return Long.valueOf(System.currentTimeMillis());
            default:
                return new XSharedPreferences("com.example.playintegrityalert", "config");
        }
    }
}
