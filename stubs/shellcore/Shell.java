// Stand-in for a root-shell library (not served): a shell program, status 1 for a root shell (su)
// and 0 for a plain one (sh). execute runs each command line for real and hands a Result with the
// last exit code to the command's callback.
package shellcore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import result.Result;

public final class Shell {
    static final long TIMEOUT_SECONDS = 20;
    public final String program;
    public final int status;

    Shell(String program, int status) {
        this.program = program;
        this.status = status;
    }

    public void execute(Command command) throws IOException {
        Result result = new Result();
        result.code = 0;
        for (Args input : command.inputs) {
            for (String line : input.lines) {
                result.code = run(program, line, null);
                if (result.code != 0) {
                    break;
                }
            }
        }
        if (command.callback != null) {
            command.callback.onResult(result);
        }
    }

    /** Runs one line with program -c; its output goes to out when given. Returns the exit code. */
    static int run(String program, String line, StringBuilder out) throws IOException {
        Process process = new ProcessBuilder(program, "-c", line).redirectErrorStream(true).start();
        process.getOutputStream().close();
        try {
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return Result.NOT_RUN;
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            return Result.NOT_RUN;
        }
        if (out != null) {
            out.append(new String(process.getInputStream().readAllBytes()).trim());
        }
        return process.exitValue();
    }
}
