package com.solvodor.reseller;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start: runs the app under Robolectric against the stub API server (see README). */
public class Start {
    public static void main(String[] args) {
        // Only StartScreen is run; its failures are printed, and the exit code is 1 on failure so
        // a calling script can see it.
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
