/*
 * Helper used when joining elements into a StringBuilder.
 */
package text;

import callbacks.Transform;

public abstract class Appendables {
    /**
     * Appends one element: through the transform when there is one, else as its own text.
     */
    public static void appendElement(StringBuilder builder, Object element, Transform transform) {
        // A given transform takes precedence over every type check; JoinTransform kind 3, for
        // example, turns line breaks into spaces.
        if (transform != null) {
            builder.append(transform.invoke(element));
        } else if (element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            // Appended as a char, not as its numeric code. A null element falls through to the
            // last branch and appends "null".
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }
}
