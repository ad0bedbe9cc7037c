/*
 * Callback that a join calls once per element to get the text it appends.
 */
package callbacks;

/**
 * Turns one element into the text that a join writes for it.
 */
public interface Transform {
    CharSequence invoke(Object element);
}
