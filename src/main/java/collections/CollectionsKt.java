/*
 * Joins a collection's elements into one string with a separator. It also turns an ArrayList into
 * an empty, single-element or copied list, chosen by its size.
 */
package collections;

import callbacks.Transform;
import text.Appendables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionsKt extends ListBase {
    public static String joinToString(Collection collection, String str, Transform transform, int mask) {
        // Bit 0x20 of the default-argument mask means no transform was passed.
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        // The separator goes before every element but the first, so a, b, c joined with ", " give
        // "a, b, c", and an empty collection gives an empty string.
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "");
        Iterator iterator = collection.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (++count > 1) {
                builder.append((CharSequence) str);
            }
            // The text of each element, and the optional transform, are handled by
            // Appendables.appendElement.
            Appendables.appendElement(builder, element, transform);
        }
        builder.append((CharSequence) "");
        String joined = builder.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
        return joined;
    }

    /**
     * Size 0 returns the shared EmptyList, size 1 an immutable one-element list, and larger sizes
     * a fresh ArrayList copy, so later changes to the input list do not show in the result.
     */
    public static final List toList(ArrayList list) {
        int size = list.size();
        List result;
        if (size != 0) {
            if (size != 1) {
                result = new ArrayList<>(list);
            } else {
                result = Collections.singletonList(list.get(0));
                Intrinsics.checkNotNullExpressionValue(result, "singletonList(...)");
            }
        } else {
            result = EmptyList.EMPTY_LIST;
        }
        return result;
    }
}
