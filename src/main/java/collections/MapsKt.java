/*
 * Builds maps from lists of Pair and computes initial hash capacities for them. toMap picks the
 * shared EmptyMap, a singleton map or a LinkedHashMap by list size, and sizes the last one with
 * mapCapacity.
 */
package collections;

import shared.ArraysKtBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import result.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapsKt extends ArraysKtBase {
    /**
     * Negative counts pass through unchanged and counts below 3 get one added. Other counts are
     * divided by the 0.75 load factor plus one, so 12 gives 17. Counts of 2^30 or more saturate at
     * Integer.MAX_VALUE.
     */
    public static final int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        return (int) ((i / 0.75f) + 1.0f);
    }

    public static Map toMap(ArrayList list) {
        Map map = EmptyMap.EMPTY_MAP;
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                map = new LinkedHashMap(mapCapacity(list.size()));
                // On a repeated first value the later pair's second wins, while LinkedHashMap
                // keeps the key in the place where it was first inserted.
                for (Pair pair : (ArrayList<Pair>) list) {
                    map.put(pair.first, pair.second);
                }
            } else {
                Pair pair2 = (Pair) list.get(0);
                Intrinsics.checkNotNullParameter(pair2, "pair");
                // The one-pair case returns an immutable singleton map, so callers cannot add
                // entries to it.
                map = Collections.singletonMap(pair2.first, pair2.second);
                Intrinsics.checkNotNullExpressionValue(map, "singletonMap(...)");
            }
        }
        return map;
    }
}
