/*
 * Gives a size hint for an iterable: a Collection's real size, otherwise a fixed guess of 10.
 */
package collections;

import java.util.Collection;

public abstract class IterablesKt extends ListsKt {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
