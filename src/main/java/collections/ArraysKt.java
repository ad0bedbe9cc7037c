/*
 * Holds one array helper that copies a half-open range of one object array into another, after
 * rejecting a null source or destination.
 */
package collections;

import shared.ArraysKtBase;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArraysKt extends ArraysKtBase {
    public static final void copyInto(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(objArr2, "destination");
        // Source indices i2 through i3 minus one land at destination index i, so i2=2 and i3=5
        // copy three elements.
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }
}
