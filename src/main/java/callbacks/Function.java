/*
 * Wraps one receiver object. The test gives ContentCommitConnection a Function like this, together
 * with the connection it wraps.
 */
package callbacks;

/**
 * Holds the receiver that a caller wraps with an input connection.
 */
public final class Function {
    public final Object receiver;

    public Function(Object receiver) {
        this.receiver = receiver;
    }
}
