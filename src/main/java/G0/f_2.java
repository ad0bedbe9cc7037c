package G0;

import functions.Supplier;

/**
 * Runs a supplier and drops its value.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Supplier supplier;

    public f_2(int i, Supplier supplier) {
        this.kind = i;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        this.supplier.get();
    }
}
