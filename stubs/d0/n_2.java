// Stand-in for an androidx internal (a pending view task) that only AppComparator kind 1 reads;
// nothing in the app makes one.
package d0;

public final class n_2 {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
