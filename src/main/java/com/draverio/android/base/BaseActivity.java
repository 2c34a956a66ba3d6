/*
 * Subclasses name their view model class and may override the empty hooks; everything else runs
 * from lifecycle callbacks. attachBaseContext applies the locale before onCreate. onPostCreate
 * then binds the view model's loading and message streams to this screen. An image request goes
 * through getCameraStoragePermissions, then possibly onRequestPermissionsResult, then
 * openImageSource and onActivityResult, and ends in onImageReceived, with one request code carried
 * through every step.
 */
package com.draverio.android.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.views.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

/**
 * Base of every screen. After onCreate it looks up the screen's view model (the instance the
 * screen created, or a new one) and follows it: loading shows the wait dialog, messages become
 * toasts. It also gets camera or gallery images for onImageReceived, and keeps small values in the
 * intent so they outlive a restart with the same intent (as after a language switch).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One code routes both the permission answer and the activity result of a flow. The handlers
     * below ignore any other code.
     */
    private static final int REQUEST_CAMERA = 9101;
    private static final int REQUEST_GALLERY = 9102;

    /**
     * The last image taken or picked on any screen.
     */
    public static Uri lastSelectedFoodItem;

    /**
     * Set only when the class from getViewModel extends BaseViewModel. It stays null otherwise,
     * and also before onPostCreate runs.
     */
    protected BaseViewModel baseViewModel;
    /**
     * One dialog per screen, reused by every show and hide.
     */
    private final ProgressDialog progressDialog = new ProgressDialog();

    public enum PermissionType {
        CAMERA,
        GALLERY
    }

    /**
     * The class must be one that ViewModelProvider's default factory can build when no instance
     * exists yet.
     */
    public abstract <T extends ViewModel> Class<T> getViewModel();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context before any resource is read, so strings and layouts resolve in the
        // locale LocaleManager gives.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The provider is keyed to this activity, so a recreated screen gets the same instance
        // back rather than a fresh one.
        ViewModel viewModel = new ViewModelProvider(this).get(getViewModel());
        if (viewModel instanceof BaseViewModel) {
            baseViewModel = (BaseViewModel) viewModel;
            // Both observers are tied to this activity's lifecycle, so they stop when the screen
            // is destroyed.
            baseViewModel.getLoadingState().observe(this, loading -> {
                // Boolean.TRUE.equals treats null as not loading, so a null value hides the dialog
                // instead of failing on unboxing.
                if (Boolean.TRUE.equals(loading)) {
                    showWaitDialog();
                } else {
                    hideWaitDialog();
                }
            });
            baseViewModel.getToastMessage().observe(this, message -> {
                // Null or empty messages are skipped, so clearing the message never shows a blank
                // toast.
                if (message != null && !message.isEmpty()) {
                    showToast(message);
                }
            });
        }
    }

    public void showWaitDialog() {
        // Any dialog already up is dismissed first, so repeated true values do not leave one
        // behind.
        progressDialog.dismissDialog();
        progressDialog.showDialog(this, null);
    }

    public void hideWaitDialog() {
        progressDialog.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, so the dialog does not outlive the screen.
        progressDialog.dismissDialog();
        super.onDestroy();
    }

    public void showThankyou() {
    }

    /**
     * Receives the picker's content URI or a file URI of the cached photo. The default does
     * nothing.
     */
    public void onImageReceived(Uri uri) {
    }

    public void setupBLE() {
    }

    public void refresh() {
    }

    public void setTransition(int enterAnim) {
        // Pairs the given enter animation with the shared fade-out exit.
        setTransition(enterAnim, R.anim.fade_out);
    }

    public void setTransition(int enterAnim, int exitAnim) {
        // overridePendingTransition affects only the next transition, so it belongs right after
        // startActivity or finish.
        overridePendingTransition(enterAnim, exitAnim);
    }

    public void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE frees the view's layout space; invisible keeps the space empty.
     */
    public void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void invisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void fadeInAndShowView(View view, int duration) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(duration);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }

    protected void fadeOutAndHideView(View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        view.startAnimation(fadeOut);
        view.setVisibility(View.GONE);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void hideKeyboard() {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void requestFocus(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The fragment in R.id.fragment_container, or null.
     */
    public Fragment getActiveFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The active fragment when it is a BaseFragment, or null.
     */
    public BaseFragment getFragment() {
        Fragment fragment = getActiveFragment();
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public void save(String key, Serializable value) {
        // The value must be Serializable and is kept in this screen's own intent, so every caller
        // sharing a key overwrites the others.
        getIntent().putExtra(key, value);
    }

    public String get(String key) {
        // Returns null for a missing key, and also for a value that is not a String.
        return getIntent().getStringExtra(key);
    }

    public Serializable getObject(String key) {
        // Returns null for a missing key; the caller casts the result.
        return getIntent().getSerializableExtra(key);
    }

    public void delete(String key) {
        getIntent().removeExtra(key);
    }

    /**
     * Opens the camera or the gallery, asking first for the permissions it needs. The image comes
     * back through onImageReceived.
     */
    public void getCameraStoragePermissions(PermissionType type) {
        String[] permissions = permissionsFor(type);
        // Starts true so that an empty permission list, as for the gallery from Android 13, counts
        // as granted and opens the picker at once.
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps the result false once any permission is missing. For example, one denied
            // out of one gives false and leads to a request.
            granted &= checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        int requestCode = type == PermissionType.CAMERA ? REQUEST_CAMERA : REQUEST_GALLERY;
        if (granted) {
            openImageSource(requestCode);
        } else {
            // The answer arrives in onRequestPermissionsResult with this same code.
            requestPermissions(permissions, requestCode);
        }
    }

    private static String[] permissionsFor(PermissionType type) {
        if (type == PermissionType.CAMERA) {
            return new String[]{Manifest.permission.CAMERA};
        }
        // From Android 13 the picker needs no permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private void openImageSource(int requestCode) {
        Intent intent;
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera returns only a small bitmap in the result extras,
            // which onActivityResult handles.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            // Limits the chooser to images; the result carries a content URI.
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        // The result comes back to onActivityResult with this code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes not from this class are left to super or to the subclass.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        // Starts false for an empty array, which the system delivers when the request is
        // cancelled, so nothing opens.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // A denial ends quietly: no message is shown and onImageReceived is not called.
            openImageSource(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results end here, so onImageReceived only fires with an image.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_GALLERY) {
            // The picker's URI is passed on as returned, without copying.
            uri = data.getData();
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output file the camera returns the photo as a bitmap, kept here as a file.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // A millisecond timestamp in the name keeps photos from overwriting each other in the
            // cache directory, which the system may clear.
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 95 out of 100.
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                uri = Uri.fromFile(file);
            } catch (Exception e) {
                // A missing bitmap or a failed write throws inside the try and is caught, so the
                // photo is dropped and nothing is delivered.
                uri = null;
            }
        }
        if (uri != null) {
            // Set before the callback, so onImageReceived and later screens see the same URI; it
            // stays set until the next image replaces it.
            lastSelectedFoodItem = uri;
            onImageReceived(uri);
        }
    }
}
