/*
 * Function reference whose invoke starts a new thread that runs the given Supplier through
 * SupplierRunnable kind 6, then returns Unit without waiting. The getClass call on the receiver
 * only makes a null receiver fail before any thread starts.
 */
package detector;

public final class HookFunctionRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((BackgroundRunner) this.receiver).getClass();
        new Thread(new functions.SupplierRunnable(6, (functions.Supplier) obj)).start();
        return result.Unit.UNIT;
    }

    public HookFunctionRef(int i, Object obj, Class cls, String str, String str2) {
        super(i, obj, cls, str, str2, 0);
    }
}
