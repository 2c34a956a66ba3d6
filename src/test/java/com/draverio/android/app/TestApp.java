/*
 * Prepares each Robolectric test's application in a fixed order before App.onCreate runs: settle
 * the stub server, drain leftover main-looper work, create the manifest providers, load Retrofit's
 * platform under a Dalvik VM name, then mark the Custom Tabs service unbindable. onTerminate
 * drains the UI the same bounded way before the application ends.
 */
package com.draverio.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draverio.android.features.food.Ui;
import com.draverio.server.StubServer;

/**
 * Robolectric uses this instead of App (its convention: "Test" + the manifest's application class, same
 * package). It does what Android does before Application.onCreate and Robolectric doesn't, and makes the
 * host look like a phone where the JVM differs:
 * - creates the manifest's content providers (FirebaseInitProvider, FacebookInitProvider);
 * - Retrofit picks its platform from java.vm.name: on Android ("Dalvik") it delivers callbacks on the main
 *   thread, on a plain JVM on OkHttp's threads, where LiveData.setValue throws. It is shown Android's name
 *   while its platform is chosen;
 * - Robolectric connects every bindService; a phone without a Custom Tabs browser refuses that one.
 * And it starts the server stand-in first, so that the app's calls go to it and to no host named in the code,
 * and lets the answers to the calls that the previous test left running arrive and run first (they are handed to
 * the main thread, and would otherwise run inside this test against the previous test's screens).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            StubServer.get().settle();
            // Up to 20 tries. An idle that throws has run the tasks before the failing one, so
            // each retry continues with what is left, and the first clean idle ends the loop.
            // After 20 failures the loop ends quietly and setup goes on.
            for (int i = 0; i < 20; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                } catch (RuntimeException leftOver) {
                    // an answer for a screen of the previous test
                }
            }
            ManifestProviders.install(this);
            // Saved so that the real value can be put back in the finally block.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // Initialising the class runs Platform's static setup now, while the property
                // reads Dalvik, and the platform chosen then stays. A class already initialised by
                // an earlier test in this JVM is not set up again, so the first choice holds.
                Class.forName("retrofit2.Platform", true, getClassLoader());
            } finally {
                // Put back in a finally block, so a failure while loading the class does not leave
                // the property changed.
                System.setProperty("java.vm.name", vm);
            }
        } catch (Exception e) {
            // onCreate cannot declare checked exceptions, so they are rethrown unchecked and fail
            // the test.
            throw new RuntimeException(e);
        }
        // Set before super.onCreate, so the app's own start-up already finds the service
        // unbindable.
        shadowOf(this).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        super.onCreate();
    }

    /**
     * Robolectric ends each test here. The answers to the calls that the test's screens still have running (and the
     * calls those answers make) come back and run now, among the test's own screens: arriving later, they would run
     * while the next test's host is being set up, before it has an application.
     */
    @Override
    public void onTerminate() {
        // The same bounded retry as in onCreate: each leftover answer that throws is swallowed and
        // Ui.settle is tried again, up to 20 times. An interrupt stops the loop instead.
        for (int i = 0; i < 20; i++) {
            try {
                Ui.settle();
                break;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } catch (RuntimeException leftOver) {
                // an answer for a screen this test has closed
            }
        }
        // Runs only after the drain loop, so the application ends once the test's pending answers
        // have run or 20 tries are used up.
        super.onTerminate();
    }
}
