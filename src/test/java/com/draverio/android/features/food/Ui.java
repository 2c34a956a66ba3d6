/*
 * Shared helpers for screen tests. start builds an activity with its fragment transitions switched
 * off and remembers its controller so returnTo can later pause and resume it. awaitWhileTimePasses
 * and settle run the main looper while waiting. withText, row, find and text locate views by text
 * or id and return null instead of failing, so they can be polled inside TestSession.await.
 */
package com.draverio.android.features.food;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.draverio.android.TestSession;
import com.draverio.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/** Screen helpers for the tests of the food, activity, devices and challenge jobs. */
public final class Ui {
    private Ui() {}

    /**
     * Maps each activity to its controller; start fills it and returnTo reads it. Weak keys let
     * finished activities be collected.
     */
    private static final Map<Activity, ActivityController<?>> started = new WeakHashMap<>();

    /**
     * Starts the activity with the intent and makes it visible. The host draws no frames, so the platform
     * transitions that the app sets on its fragments would never end (and the fragment never resume): they are
     * switched off, as on a phone with animations off.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // The activity exists once built, so the callbacks are registered before setup creates any
        // fragment; passing true also covers child fragments.
        if (c.get() instanceof FragmentActivity f)
            f.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreAttached(FragmentManager fm, Fragment fr, Context context) {
                    fr.setEnterTransition(null);
                    fr.setExitTransition(null);
                }
            }, true);
        // The controller is stored before setup, so returnTo works for any activity started here.
        started.put(c.get(), c);
        return c.setup().visible().get();
    }

    /** The user comes back to an activity started here from a screen it opened (it pauses and resumes). */
    public static void returnTo(Activity a) {
        // Only activities started through start have a controller here; for any other activity,
        // get returns null.
        started.get(a).pause().resume();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Waits for the condition while the app's clock runs on (for work the app delays on purpose). */
    public static void awaitWhileTimePasses(BooleanSupplier condition) throws InterruptedException {
        TestSession.await(() -> {
            // Each poll moves the main looper's clock on by 250 ms, running delayed work that
            // falls due, before checking the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    /**
     * Lets the requests a test's screens started come back before the next test begins (their answers would
     * otherwise reach the next test's main thread): waits until the server has had no new request for 300 ms.
     */
    public static void settle() throws InterruptedException {
        List<String> log = StubServer.get().log;
        // end caps the wait at 5 seconds; quiet holds the time the log last grew.
        long end = System.currentTimeMillis() + 5000, quiet = System.currentTimeMillis();
        // Every 20 ms the main looper runs its pending work. The loop stops after 300 ms with no
        // new request or at the 5-second cap; for example, requests at 0 and 100 ms end it near
        // 400 ms.
        for (int n = log.size(); System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (log.size() != n) {
                n = log.size();
                quiet = System.currentTimeMillis();
            }
        }
    }

    /** The first view under root (itself included) whose text contains text, or null. */
    public static View withText(View root, String text) {
        // Matching uses contains, so "Rice" also matches a longer text that holds it; the search
        // is depth-first.
        if (root instanceof TextView t && t.getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The child of list whose views show text, or null. */
    public static View row(ViewGroup list, String text) {
        if (list == null) return null;
        // Returns the direct child rather than the matching view, so the whole row can be clicked.
        // A null list gives null, so waits may begin before the list exists.
        for (int i = 0; i < list.getChildCount(); i++) if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    /** The view with this id in the shown fragment (the toolbar has ids of its own), else in the activity. */
    public static View find(Activity a, int id) {
        if (a instanceof FragmentActivity f)
            for (Fragment fr : f.getSupportFragmentManager().getFragments())
                if (fr.getView() != null && fr.getView().findViewById(id) != null) return fr.getView().findViewById(id);
        return a.findViewById(id);
    }

    public static String text(Activity a, int id) {
        View v = find(a, id);
        // Null when no view has the id or the view is not a TextView.
        return v instanceof TextView t ? t.getText().toString() : null;
    }
}
