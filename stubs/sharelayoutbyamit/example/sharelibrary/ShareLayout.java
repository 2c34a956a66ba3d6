// Stand-in for the Share_Layout_Android_Library (not served here): shares a picture of a view through the system share sheet.
package sharelayoutbyamit.example.sharelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

public class ShareLayout {
    private ShareLayout() {
    }

    /** Draws the view into a picture, saves it to the gallery and offers it to share; nothing happens if it can't be saved. */
    public static void simpleLayoutShare(Context context, View view, String title) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
        if (saved == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(saved))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
