/*
 * Lets the user submit an email address and a region for a Libre connection, then shows two
 * account values the user can tap to copy. The fragment shares DevicesViewModel with its host
 * activity. The Next button passes the email and the current region to submitLibreEmail. The
 * fragment observes getLibreLinkAccounts to show or hide the connection steps. The region starts
 * at "eu" and changes only through the popup built by showRegions. The last accepted email is
 * stored under the preference key "LIBRE_LAST_EMAIL" and filled back in when the view is next set
 * up.
 */
package com.draverio.android.features.devices;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.FragmentFreestyleLibreBinding;
import com.draverio.android.model.LibreLinkAccounts;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

public class FreestyleLibreFragment extends BaseFragment implements View.OnClickListener {
    DevicesViewModel sharedViewModel;
    FragmentFreestyleLibreBinding binding;
    /**
     * Region code sent with the email. It stays "eu" until the user picks a popup item, after
     * which it is "eu" or "ap".
     */
    String region = "eu";

    public FreestyleLibreFragment() {
        // Required empty public constructor
    }

    public static FreestyleLibreFragment newInstance() {
        return new FreestyleLibreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_freestyle_libre, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same DevicesViewModel instance as the
        // activity's other fragments rather than a private one.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);

        binding.etRegion.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.etLibreViewAccount.setOnClickListener(this);
        binding.etLibreLinkupAccount.setOnClickListener(this);
        binding.tvLibreView.setOnClickListener(this);
        binding.tvLibreLinkup.setOnClickListener(this);

        // A non-null value reveals the steps section and fills both account fields. A null value
        // hides the section again.
        sharedViewModel.getLibreLinkAccounts().observe(this, new Observer<LibreLinkAccounts>() {
            @Override
            public void onChanged(LibreLinkAccounts libreLinkAccounts) {
                if (libreLinkAccounts != null) {
                    show(binding.stepsToConnect);
                    binding.etLibreViewAccount.setText(libreLinkAccounts.getLibreViewDubaiPracticeId());
                    binding.etLibreLinkupAccount.setText(libreLinkAccounts.getLibreLinkUpEmail());
                } else {
                    hide(binding.stepsToConnect);
                }
            }
        });

        // Fills the email field only when a non-empty value was saved earlier; otherwise the
        // layout's text is left as it is.
        if (!StringUtil.isNullOrEmpty(Preferences.getString("LIBRE_LAST_EMAIL"))) {
            binding.etEmail.setText(Preferences.getString("LIBRE_LAST_EMAIL"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // An invalid email only gets an error mark: nothing is submitted and the saved
                // email is left unchanged. The keyboard is hidden in both cases.
                if (!Validation.isValidEmail(binding.etEmail.getText().toString())) {
                    binding.etEmail.setError(getString(R.string.email_invalid));
                } else {
                    binding.etEmail.setError(null);
                    sharedViewModel.submitLibreEmail(binding.etEmail.getText().toString(), region);
                    // Saved only after a valid submit, so the value this fragment stores is one
                    // that passed validation and was sent with the current region.
                    Preferences.update("LIBRE_LAST_EMAIL", binding.etEmail.getText().toString());
                }
                hideKeyboard();
                break;

            case R.id.etLibreViewAccount:
                // Tapping either account field copies its current text, so the value can be pasted
                // elsewhere.
                copyToClipboard(binding.etLibreViewAccount.getText().toString());
                break;

            case R.id.etLibreLinkupAccount:
                copyToClipboard(binding.etLibreLinkupAccount.getText().toString());
                break;

            case R.id.etRegion:
                showRegions(view, binding.etRegion);
                break;

            case R.id.tvLibreView:
                showAlert(getString(R.string.libreview_instructions));
                break;

            case R.id.tvLibreLinkup:
                showAlert(getString(R.string.librelinkup_instructions));
                break;
        }
    }

    /**
     * Builds a two-item popup anchored to v, and et shows the title of the chosen item. Item ids
     * decide the region: id 0 (R.string.region_qatar) maps to "eu", and any other id maps to "ap".
     * Here the only other id is 1 (R.string.region_india).
     */
    public void showRegions(View v, TextView et) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                et.setText(item.getTitle());
                region = item.getItemId() == 0 ? "eu" : "ap";
                return false;
            }
        });
        popup.getMenu().add(0, 0, 0, R.string.region_qatar);
        popup.getMenu().add(1, 1, 0, R.string.region_india);
        popup.show();
    }

    /**
     * Puts text on the system clipboard as one plain-text clip, replacing the current primary
     * clip, then confirms with a toast.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Droobi", text);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copied_to_clipboard));
    }
}
