/*
 * Exposes a single shared Wrapper instance, DEFAULT_GROUP, built once when the class loads.
 */
package detector;

import util.Wrapper;

public abstract class Defaults {
    public static final Wrapper DEFAULT_GROUP = new Wrapper(8);
}
