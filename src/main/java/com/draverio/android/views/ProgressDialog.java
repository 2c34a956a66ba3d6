package com.draverio.android.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.draverio.android.R;

public class ProgressDialog {

    Dialog dialog;

    /**
     * Each call dismisses any previous Dialog, then creates a new one and replaces the reference.
     * It cannot be cancelled by the user, so it stays until dismissDialog or the next showDialog.
     */
    public void showDialog(Activity activity, String message) {
        dismissDialog();
        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_progress_dialog);

        // A null message keeps the layout's default text.
        if (message != null) {

            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText(message);
        }

        dialog.show();

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Call only after showDialog, since the dialog field is null until then.
     */
    public void setProgress(int progress) {
        NumberProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        progressBar.setProgress(progress);
    }

}
