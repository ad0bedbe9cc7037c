// Stand-in for an androidx internal (a pending view task) that only AppComparator kind 1 reads;
// nothing in the app makes one.
package androidx.recyclerview.widget;

public final class PrefetchTask {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
