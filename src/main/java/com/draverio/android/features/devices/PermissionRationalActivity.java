package com.draverio.android.features.devices;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

import java.util.Arrays;

/**
 * Asks for the activity-recognition permission and closes once it is granted. If the user chose
 * not to be asked again, it sends them to the app's system settings.
 */
public class PermissionRationalActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "PermissionRationalActivity";

    /**
     * Id to identify an ACTIVITY_RECOGNITION permission request.
     */
    public static final int PERMISSION_REQUEST_ACTIVITY_RECOGNITION = 45;

    /**
     * Launch using context
     *
     * @param context Context to launch activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionRationalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the app's chosen locale before any resources are loaded.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACTIVITY_RECOGNITION)
                == PackageManager.PERMISSION_GRANTED) {
            // We already have permission, so we can just finish this page
            finish();
        }

        setContentView(R.layout.activity_permission_rational);

        // The system prompt appears as soon as the screen opens; the approve button shows it again
        // after a denial.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                PERMISSION_REQUEST_ACTIVITY_RECOGNITION);
    }

    /**
     * User clicked yes button
     *
     * @param view
     */
    public void onClickApprovePermissionRequest(View view) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                PERMISSION_REQUEST_ACTIVITY_RECOGNITION);
    }

    /**
     * User clicked no button
     *
     * @param view
     */
    public void onClickDenyPermissionRequest(View view) {
        finish();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String msg = "Request code: " + requestCode +
                ", Permissions: " + Arrays.toString(permissions) +
                ", Results: " + Arrays.toString(grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_ACTIVITY_RECOGNITION:
                // Counts as granted only when there is exactly one result and it is granted;
                // an interrupted request with no results is ignored, anything else goes to the
                // denial branch.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The user granted permission to ACTIVITY_RECOGNITION, so we close this activity
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
                } else if (permissions.length > 0) {
                    // We check in this activity if we can show the permission request,
                    // this will validate if permission denied and do not ask again
                    // is checked or not.
                    boolean showRequestPermission =
                            shouldShowRequestPermissionRationale(permissions[0]);

                    // If showRequestPermission is false it means the user has requested
                    // us to never ask for permission again.
                    if (!showRequestPermission) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.allow_from_settings);
                        builder.setMessage(R.string.go_to_settings_details)
                                .setCancelable(true)
                                .setPositiveButton(R.string.settings_button, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        // Request code 1000 is the one onActivityResult checks
                                        // when the user comes back from settings.
                                        startActivityForResult(intent, 1000);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        // The activity stays open behind the dialog. After an ordinary denial it
                        // also stays open, so the user can tap approve again.
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the permission again on return from settings; if it is still not granted, the
        // activity stays open.
        if (requestCode == 1000) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACTIVITY_RECOGNITION)
                    == PackageManager.PERMISSION_GRANTED) {
                // We already have permission, so we can just finish this page
                finish();
            }
        }
    }
}
