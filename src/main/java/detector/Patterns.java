/*
 * Holds a compiled pattern for package names. Using full matching, com.example.bank matches, while
 * bank and 1a.b do not.
 */
package detector;

import java.util.regex.Pattern;

public abstract class Patterns {
    /** A Java package name: two or more dot-separated parts. */
    public static final Pattern PACKAGE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");
}
