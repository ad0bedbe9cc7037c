// Stand-in for an androidx internal (an ordered entry) that only AppComparator kind 2 reads;
// nothing in the app makes one.
package sorting;

public final class OrderedEntry {
    public int b;
}
