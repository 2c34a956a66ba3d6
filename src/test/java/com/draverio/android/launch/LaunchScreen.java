/*
 * Finds the activity the manifest marks as the launcher and starts it under Robolectric on a 360
 * by 640 dp xhdpi screen. It then prints the visible view tree with each view's id, text and size.
 * When a screenshot path is given and native graphics are on, it also draws the decor view into a
 * bitmap and writes it out as a PNG.
 */
package com.draverio.android.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Not a test (no *Test name): "starts" the app's launcher activity and prints its screen; with
 * -Drobolectric.graphicsMode=NATIVE -Dscreenshot=FILE.png it also draws the window into a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Limited to this package, so the resolved launcher is always this app's own.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        if (ri == null) throw new IllegalStateException("no launcher activity in the manifest");
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + ctx.getClass().getName() + "  launcher: " + cls.getName());
        // visible() attaches the window, so views have real sizes before they are dumped and
        // drawn.
        Activity activity = Robolectric.buildActivity(cls, main).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        String out = System.getProperty("screenshot");
        // The screenshot is taken only when both system properties agree; in any other case the
        // method ends after the dump.
        if (out != null && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // Uses the decor view's laid-out size; a zero width or height would make createBitmap
            // throw.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream fos = new FileOutputStream(new File(out))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out);
        }
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped along with all its children, so gone and invisible
        // subtrees are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry, such as a generated one, throws here; the view is then
            // printed without a name.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of children is indented two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
