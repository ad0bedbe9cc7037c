/*
 * Routes committed content to an optional receiver. A null result means everything was consumed.
 * Otherwise the caller passes the rest on, as the test shows the connection doing with its wrapped
 * connection.
 */
package view;

import widget.Receiver;

public abstract class ContentCompat {
    /**
     * Hands the payload to the receiver. Returns what it did not consume, null when it consumed
     * all; with no receiver nothing is consumed.
     */
    public static ContentInfoCompat performCommitContent(Receiver receiver, ContentInfoCompat payload) {
        return receiver == null ? payload : receiver.onReceiveContent(payload);
    }
}
