// Stand-in for a root-shell library (not served): no shell could be started.
package shell;

public final class ShellException extends RuntimeException {
    public ShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
