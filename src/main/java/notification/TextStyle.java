/*
 * Holds the expanded text of a notification in bigText, which is set after construction.
 */
package notification;

/**
 * The big text style of a notification.
 */
public final class TextStyle {
    public final int kind;
    public final boolean flag;
    public CharSequence bigText;

    public TextStyle(int i, boolean z) {
        this.kind = i;
        this.flag = z;
    }
}
