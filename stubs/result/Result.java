// Stand-in for a root-shell library's command result (not served): the exit code of a run.
// A new Result has not run, so it is no success.
package result;

public final class Result {
    public static final int NOT_RUN = -1;
    public int code = NOT_RUN;
}
