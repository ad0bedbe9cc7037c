// Stand-in for an androidx emoji2 internal (a load callback) that only UiTask kind 1 makes.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public final class j_2 {
    public final R0.a_2 callback;
    public final ThreadPoolExecutor executor;

    public j_2(R0.a_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
