/*
 * Unchecked exception with constructors for a message, a cause, or both.
 */
package result;

public final class ResultException extends RuntimeException {
    public ResultException(String s) {
        super(s);
    }

    public ResultException(String s, Throwable th) {
        super(s, th);
    }

    public ResultException(Throwable th) {
        super(th);
    }
}
