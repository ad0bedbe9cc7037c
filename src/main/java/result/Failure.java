/*
 * Holds the Throwable from a failed call in a variable that could otherwise hold a normal result;
 * ResultKt.exceptionOrNull reads it back.
 */
package result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        // Two failures are equal when their exceptions are equal by Intrinsics.areEqual, which
        // also treats two nulls as equal.
        return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
    }

    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + exception + ')';
    }
}
