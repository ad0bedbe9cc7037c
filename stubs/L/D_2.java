// Stand-in for an androidx internal (view compat calls) that only AppComparator kind 3 uses.
package L;

import android.view.View;

public final class D_2 {
    public static float m(View view) {
        return view.getElevation();
    }
}
