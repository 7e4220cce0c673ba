/*
 * Holds replaceable process-wide output and error PrintStreams, starting as System.out and
 * System.err; printStack writes traces to whichever error stream is current.
 */
package org.elrovex.core.io;

import java.io.PrintStream;

@Deprecated
public class Std {
    @Deprecated public static PrintStream out = System.out;
    @Deprecated public static PrintStream err = System.err;

    public static void setOut(PrintStream out) {
        Std.out = out;
    }

    public static void setErr(PrintStream err) {
        Std.err = err;
    }
    public static void printStack(Throwable e){
        e.printStackTrace(err);
    }
}
