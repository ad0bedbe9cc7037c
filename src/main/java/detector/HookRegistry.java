package detector;

import result.SynchronizedLazy;

public abstract class HookRegistry {
    /** The app's "config" preferences as the hooked process reads them, made on first use. */
    public static final D.g holder = new D.g(new SynchronizedLazy(new ValueSupplier(1)));
}
