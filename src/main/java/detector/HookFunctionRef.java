package detector;

public final class HookFunctionRef extends T0.c implements S0.l_2 {
    @Override
    public final Object b(Object obj) {
        ((BackgroundRunner) this.g_2).getClass();
        new Thread(new G0.f_2(6, (S0.a_2) obj)).start();
        return O0.e_2.c;
    }

    public HookFunctionRef(int i, Object obj, Class cls, String str, String str2) {
        super(i, obj, cls, str, str2);
    }
}
