/*
 * Holds two values in final fields, with value-based equals, hashCode and toString. MapsKt.toMap
 * reads first as the key and second as the value.
 */
package result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<F, S> implements Serializable {
    public final F first;
    public final S second;

    public Pair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // Both parts are compared null-safely, so (null, 1) equals (null, 1).
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int i = 0;
        // The hash is 31 times the first hash plus the second hash, with null counting as 0;
        // hashes 2 and 5 give 67.
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Prints as (first, second), for example (a, 1).
        return "(" + this.first + ", " + this.second + ')';
    }
}
