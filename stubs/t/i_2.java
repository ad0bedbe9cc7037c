// Stand-in for an androidx internal (an ordered entry) that only AppComparator kind 2 reads;
// nothing in the app makes one.
package t;

public final class i_2 {
    public int b;
}
