// Stand-in for an androidx internal (per-view state) that only AppComparator kind 3 reads.
package L;

import java.util.WeakHashMap;

public final class N_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
