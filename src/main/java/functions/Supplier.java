/*
 * Callback that returns a value each time. BackgroundRunner's runInBackground takes one of these.
 */
package functions;

/**
 * Gives a value each time it is asked.
 */
public interface Supplier {
    Object get();
}
