// Stand-in for a root-shell library (not served): a job of command lines, the callback that gets
// its Result, and the holder that the callback fills.
package shellcore;

import handlers.Callback;

import java.util.ArrayList;

import util.Wrapper;

public final class Command {
    public final ArrayList<Args> inputs = new ArrayList<>();
    public Callback callback;
    public Wrapper resultHolder;
}
