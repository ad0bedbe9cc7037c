// Stand-in for a root-shell library (not served): the executor for work off the main thread.
package shell;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Background {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private Background() {
    }
}
