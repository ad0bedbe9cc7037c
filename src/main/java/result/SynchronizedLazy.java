/*
 * Computes a value on first request and caches it. It uses double-checked locking on itself, so
 * concurrent callers run the supplier at most once. Unit.UNINITIALIZED marks the empty state.
 */
package result;

import java.io.Serializable;

import functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy implements Serializable {
    public Supplier initializer;
    /**
     * Volatile, so a value stored inside the lock is seen by the unlocked fast-path read.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Supplier supplier) {
        this.initializer = supplier;
        this.value = Unit.UNINITIALIZED;
        this.lock = this;
    }

    public final Object getValue() {
        Object obj;
        Object obj2 = this.value;
        Unit unit = Unit.UNINITIALIZED;
        if (obj2 != unit) {
            return obj2;
        }
        // Reading again inside the lock lets a thread that lost the race return the value the
        // winning thread stored.
        synchronized (this.lock) {
            obj = this.value;
            if (obj == unit) {
                Supplier supplier = this.initializer;
                Intrinsics.checkNotNull(supplier);
                obj = supplier.get();
                this.value = obj;
                // If get throws, value stays UNINITIALIZED and the supplier is kept, so a later
                // call tries again.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        // toString never runs the supplier and prints the value only once it has been computed.
        if (this.value != Unit.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
