/*
 * Wraps varargs as a list, returning the shared EmptyList when no elements are given.
 */
package collections;

import shared.ArraysKtBase;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListsKt extends ArraysKtBase {
    public static List asList(Object... elements) {
        if (elements.length <= 0) {
            return EmptyList.EMPTY_LIST;
        }
        // Arrays.asList writes through to the passed array and has a fixed size, so add or remove
        // on the result throws.
        List asList = Arrays.asList(elements);
        Intrinsics.checkNotNullExpressionValue(asList, "asList(...)");
        return asList;
    }
}
