/*
 * Gives fragments the same helpers their host has: view visibility, keyboard, toasts and dialogs,
 * help-strip set-up, and storage in the host's intent. Almost every helper calls getActivity, so
 * it needs the fragment attached; while detached, getActivity is null and these calls throw.
 * toolbarListener is set in onAttach and cleared in onDetach, and stays null throughout when the
 * host does not implement OnToolbarInteraction.
 */
package com.draverio.android.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.youtube.YoutubeActivity;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.views.HowItWorks;
import com.draverio.android.views.ProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of every fragment. A host that implements OnToolbarInteraction (every ToolbarActivity) is
 * kept as toolbarListener. save/get/delete keep values in the host's intent, so a fragment's
 * saveState survives the restart after a language switch and updateState can restore it.
 */
public class BaseFragment extends Fragment {

    /**
     * Callbacks into the host; initHelpViews uses OnShowHelp and both forms of OnShowHelpToolTip.
     */
    public interface OnToolbarInteraction {
        void OnShowHelp();

        void OnHideToolTip();

        void OnShowHelpToolTip();

        void OnShowHelpToolTip(String text);

        void show();

        void hide();

        void showWaitDialog();

        void hideWaitDialog();

        void showThankyou();
    }

    protected OnToolbarInteraction toolbarListener;
    /**
     * This dialog is separate from the host's own, so hiding one leaves the other showing.
     */
    private final ProgressDialog progressDialog = new ProgressDialog();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the field null, which is why every
        // call through it is guarded.
        if (context instanceof OnToolbarInteraction) {
            toolbarListener = (OnToolbarInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        // Dismissed here, before detaching, so the dialog does not outlive the fragment's
        // attachment.
        progressDialog.dismissDialog();
        super.onDetach();
        // Cleared after super so that a detached fragment keeps no reference to its host.
        toolbarListener = null;
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Returns true when the host may handle Back itself.
     */
    public boolean canGoBack() {
        // Override to return false while the fragment must handle Back itself.
        return true;
    }

    public void saveState() {
    }

    public void updateState() {
    }

    public void showWaitDialog() {
        progressDialog.dismissDialog();
        // Needs an attached fragment; the dialog is shown on the host.
        progressDialog.showDialog(getActivity(), null);
    }

    public void hideWaitDialog() {
        progressDialog.dismissDialog();
    }

    public void showThankyou() {
    }

    public void setTransition(int enterAnim) {
        // Applies only to the host's next transition, with the shared fade-out as exit.
        getActivity().overridePendingTransition(enterAnim, R.anim.fade_out);
    }

    public void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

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

    public void showWithAnimation(View view) {
        AnimUtil.showWithAnimation(getActivity(), view);
    }

    public void hideWithAnimation(View view) {
        AnimUtil.hideWithAnimation(getActivity(), view);
    }

    public List<String> getList(int arrayResId) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers may add to or
        // remove from the list.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayResId)));
    }

    public String fetch(EditText editText) {
        // Returns the raw text, untrimmed.
        return editText.getText().toString();
    }

    /**
     * The text of a string resource, or null for a null or zero id.
     */
    public String fetch(Integer resId) {
        // An Integer lets callers pass a missing id; 0 is never a valid resource id.
        return resId == null || resId == 0 ? null : getString(resId);
    }

    public String getXofY(int x, int y) {
        // For example, x 2 and y 5 give 2/5.
        return x + "/" + y;
    }

    public void hideKeyboard() {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        View view = getActivity().getCurrentFocus() != null ? getActivity().getCurrentFocus() : getActivity().getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void requestFocus(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void requestFocusWithoutKeyboard(EditText editText) {
        editText.requestFocus();
        // Hides any keyboard the focus brings up, leaving the cursor in the field.
        hideKeyboard();
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void showAlert(String message) {
        // A null listener means OK just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks before leaving; yes closes the host screen.
     */
    public void areYouSure() {
        // Only yes acts, by finishing the host; no just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.title_are_you_sure)
                .setPositiveButton(R.string.yes, (dialog, which) -> getActivity().finish())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void save(String key, Serializable value) {
        // Keys live in the host's intent and are shared with the host and its other fragments, so
        // they must not clash.
        getActivity().getIntent().putExtra(key, value);
    }

    public String get(String key) {
        // Returns null for a missing key or for a value that is not a String.
        return getActivity().getIntent().getStringExtra(key);
    }

    public Serializable getObject(String key) {
        Intent intent = getActivity().getIntent();
        return intent.getSerializableExtra(key);
    }

    public void delete(String key) {
        getActivity().getIntent().removeExtra(key);
    }

    /**
     * Shows the how-it-works strip until it is played or skipped; after that the host's help menu
     * takes its place, with its tooltip shown once.
     */
    public void initHelpViews(HowItWorks howItWorks, String helpKey) {
        // The listener is set before the strip's visibility is decided, so a tap on a shown strip
        // is always handled.
        howItWorks.setOnInteractionListener(new HowItWorks.OnInteraction() {
            @Override
            public void onPlay(View v) {
                YoutubeActivity.start(getActivity(), howItWorks.getVideoId());
                setTransition(R.anim.fade_in);
                // Playing marks only the strip. On the next visit the strip is hidden, the tooltip
                // key is still unset, and so the tooltip shows once.
                Preferences.update(Constants.EXTRAS.STRIP_SHOWN_ + helpKey, true);
            }

            @Override
            public void onSkip(View v) {
                // Skipping marks both keys, because the skip tooltip is shown right now in place
                // of the default one.
                Preferences.update(Constants.EXTRAS.STRIP_SHOWN_ + helpKey, true);
                Preferences.update(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey, true);
                hide(howItWorks);
                if (toolbarListener != null) {
                    toolbarListener.OnShowHelp();
                    toolbarListener.OnShowHelpToolTip(howItWorks.getSkipToolTip());
                }
            }
        });
        // The strip shows until its key reads true, which happens after play or skip.
        if (!Preferences.getBoolean(Constants.EXTRAS.STRIP_SHOWN_ + helpKey)) {
            show(howItWorks);
        } else {
            hide(howItWorks);
            // Without a host listener nothing replaces the hidden strip, and the tooltip key stays
            // unset.
            if (toolbarListener != null) {
                toolbarListener.OnShowHelp();
                if (!Preferences.getBoolean(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey)) {
                    toolbarListener.OnShowHelpToolTip();
                    // Set right after showing, so later visits show only the help menu.
                    Preferences.update(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey, true);
                }
            }
        }
    }
}
