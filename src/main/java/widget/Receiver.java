/*
 * Callback for content committed into a view. Returning the payload unchanged declines all of it.
 */
package widget;

import view.ContentInfoCompat;

/**
 * Takes content committed to a view; returns the part it did not consume, or null.
 */
public interface Receiver {
    ContentInfoCompat onReceiveContent(ContentInfoCompat payload);
}
