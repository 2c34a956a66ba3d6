// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the UI library's R, whose ids and layouts are linked into the app's resources (the same shape android-res.sh gives a library package's R).
package io.getstream.chat.android.ui;

public final class R {
    private R() {
    }

    public static final class id extends com.draverio.android.R.id {
        private id() {
        }
    }

    public static final class layout extends com.draverio.android.R.layout {
        private layout() {
        }
    }
}
