// Stand-in for an androidx internal (view compat calls) that only AppComparator kind 3 uses.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static float getElevation(View view) {
        return view.getElevation();
    }
}
