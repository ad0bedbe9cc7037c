/*
 * Gives one shared, immutable empty list for code that needs an empty List.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    /** The one shared empty list. */
    public static final List EMPTY_LIST = Collections.emptyList();
}
