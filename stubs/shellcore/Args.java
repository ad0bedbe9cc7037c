// Stand-in for a root-shell library (not served): the command lines of one input.
package shellcore;

public final class Args {
    public final String[] lines;

    public Args(String[] lines) {
        this.lines = lines;
    }
}
