/*
 * Holds five comparison orders chosen by the kind value given to the constructor, all in one
 * compare method. Kind 0 orders name pairs by their lower-cased second element; it is the order
 * the app picker list is sorted in. Kinds 1 to 3 and the default order prefetch tasks, ordered
 * entries and views.
 */
package detector;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.PrefetchTask;

import sorting.OrderedEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class AppComparator implements Comparator {
    public final int kind;

    public AppComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Each case casts both arguments to its own type, so a comparator must only be given
        // elements of the type its kind expects.
        switch (this.kind) {
            case 0:
                result.Pair pair = (result.Pair) obj;
                result.Pair pair2 = (result.Pair) obj2;
                // Locale.ROOT keeps the lower-casing the same on every device, so "Zoo" and
                // "apple" compare as "zoo" and "apple" and "apple" sorts first.
                String lowerCase = ((String) pair.second).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((String) pair2.second).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                if (lowerCase == lowerCase2) {
                    return 0;
                }
                return lowerCase.compareTo(lowerCase2);
            case 1:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                // Tasks whose d is null sort after all tasks with a non-null d. Among the rest,
                // tasks with a true come first, then larger b comes first, then smaller c comes
                // first.
                boolean noView = task.d == null;
                boolean noView2 = task2.d == null;
                if (noView != noView2) {
                    return noView ? 1 : -1;
                }
                boolean immediate = task.a;
                if (immediate != task2.a) {
                    return immediate ? -1 : 1;
                }
                int diff = task2.b - task.b;
                if (diff != 0) {
                    return diff;
                }
                int diff2 = task.c - task2.c;
                if (diff2 != 0) {
                    return diff2;
                }
                return 0;
            case 2:
                OrderedEntry entry = (OrderedEntry) obj;
                OrderedEntry entry2 = (OrderedEntry) obj2;
                // Ascending by b: b values 2 and 5 give a negative result, so the entry with 2
                // sorts first.
                return entry.b - entry2.b;
            case 3:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Higher elevation sorts first, and equal elevations compare as 0.
                float elevation = ViewCompat.getElevation(view);
                float elevation2 = ViewCompat.getElevation(view2);
                if (elevation > elevation2) {
                    return -1;
                }
                if (elevation < elevation2) {
                    return 1;
                }
                return 0;
            default:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // Default kind: views sort top to bottom by their top edge.
                return view3.getTop() - view4.getTop();
        }
    }
}
