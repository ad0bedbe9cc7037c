/*
 * Gives one shared, immutable empty map for code that needs an empty Map.
 */
package collections;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    /** The one shared empty map. */
    public static final Map EMPTY_MAP = Collections.emptyMap();
}
