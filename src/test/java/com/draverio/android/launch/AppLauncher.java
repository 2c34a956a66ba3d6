/*
 * Runs LaunchScreen through JUnitCore from a plain main method, printing each failure's stack
 * trace and exiting with 0 on success or 1 otherwise, so a script can check the exit code.
 */
package com.draverio.android.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): runs LaunchScreen under Robolectric outside of surefire. */
public class AppLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
