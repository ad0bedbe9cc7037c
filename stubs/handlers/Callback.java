// Stand-in for a root-shell library (not served): stores the Result of a finished command in the
// command's result holder.
package handlers;

import result.Result;
import shellcore.Command;

public final class Callback {
    public final int kind;
    public final Command command;

    public Callback(int kind, Command command) {
        this.kind = kind;
        this.command = command;
    }

    public void onResult(Result result) {
        if (command.resultHolder != null) {
            command.resultHolder.value = result;
        }
    }
}
