/*
 * Immutable box for one value, set once at construction.
 */
package util;

/**
 * Holds one value for whoever reads it.
 */
public final class Holder {
    public final Object value;

    public Holder(Object obj) {
        this.value = obj;
    }
}
