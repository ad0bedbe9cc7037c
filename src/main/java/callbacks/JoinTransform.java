/*
 * Converts one element to join text, with kind choosing the conversion. Kind 3 blanks line breaks
 * and unit separators. Any other kind blanks line breaks and cuts the text to 120 characters.
 */
package callbacks;

/**
 * kind 3 makes one detection field safe for the stored log, whose entries are split at line
 * breaks and whose fields are split at \u001f. kind 4 writes one argument of an unattributed call
 * as short log text.
 */
public final class JoinTransform implements Transform {
    private static final int MAX_ARGUMENT_LENGTH = 120;
    public final int kind;

    public JoinTransform(int i) {
        this.kind = i;
    }

    @Override
    public final CharSequence invoke(Object element) {
        switch (this.kind) {
            case 3:
                // Both separators become spaces, so on reading the text cannot split into extra
                // entries or fields. A null element becomes "null".
                return String.valueOf(element).replace('\n', ' ').replace('\u001f', ' ');
            default:
                String text = String.valueOf(element).replace('\n', ' ');
                // A 130-character argument becomes its first 120 characters plus "...", 123 in
                // all. Exactly 120 characters stay as they are.
                return text.length() > MAX_ARGUMENT_LENGTH ? text.substring(0, MAX_ARGUMENT_LENGTH) + "..." : text;
        }
    }
}
