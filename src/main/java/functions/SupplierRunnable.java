/*
 * Adapts a Supplier to Runnable, so it can run where a Runnable is needed, such as on a new
 * thread.
 */
package functions;

/**
 * Runs a supplier and drops its value.
 */
public final class SupplierRunnable implements Runnable {
    public final int kind;
    public final Supplier supplier;

    public SupplierRunnable(int i, Supplier supplier) {
        this.kind = i;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        this.supplier.get();
    }
}
