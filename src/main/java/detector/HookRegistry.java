/*
 * Static registry for the hooked process: one Holder wrapping a SynchronizedLazy built on
 * ValueSupplier kind 1.
 */
package detector;

import result.SynchronizedLazy;
import util.Holder;

public abstract class HookRegistry {
    /** The app's "config" preferences as the hooked process reads them, made on first use. */
    public static final Holder holder = new Holder(new SynchronizedLazy(new ValueSupplier(1)));
}
