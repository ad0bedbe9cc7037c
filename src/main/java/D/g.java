package D;

/**
 * Holds one value for whoever reads field b.
 */
public final class g {
    public final Object b;

    public g(Object obj) {
        this.b = obj;
    }
}
