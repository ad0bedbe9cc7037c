// Stand-in for a root-shell library (not served): finds the shell, a root one through su when su
// gives uid 0, else sh, else none (ShellException).
package shellcore;

import java.io.IOException;

import shell.ShellException;

public final class Shells {
    private Shells() {
    }

    public static Shell getShell() {
        try {
            StringBuilder uid = new StringBuilder();
            if (Shell.run("su", "id -u", uid) == 0 && uid.toString().equals("0")) {
                return new Shell("su", 1);
            }
        } catch (IOException e) {
            // no su here: try a plain shell
        }
        try {
            if (Shell.run("sh", "true", null) == 0) {
                return new Shell("sh", 0);
            }
            throw new ShellException("sh did not start", null);
        } catch (IOException e) {
            throw new ShellException("no shell", e);
        }
    }
}
