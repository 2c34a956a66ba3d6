/*
 * Shows the invitation intro screen and routes the user from its three buttons. Answering yes
 * pushes the code-entry fragment onto the host activity. Answering no, or choosing sign-in, starts
 * AuthActivity with different arguments and then closes the host. The binding is created in
 * onCreateView and must exist before onActivityCreated attaches the click listeners.
 */
package com.draverio.android.features.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentInvitationIntroBinding;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;

public class InvitationIntroFragment extends BaseFragment implements View.OnClickListener {

    InvitationViewModel viewModel;
    FragmentInvitationIntroBinding binding;
    private BillingClient billingClient;


    public static InvitationIntroFragment newInstance() {
        return new InvitationIntroFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invitation_intro, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the view model to the activity means any fragment in the same activity that asks
        // for InvitationViewModel gets this same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(InvitationViewModel.class);

        //region click listeners
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        //endregion

        AnalyticsUtils.logScreen(getActivity(), "have_invitation_code");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnYes: {
                // The cast requires the host to be InvitationActivity; any other host throws
                // ClassCastException here.
                FragmentHandler.addFragmentWithSlide((InvitationActivity) getActivity(), InvitationFragment.newInstance());
                break;
            }

            case R.id.btnNo: {
                // Finishing right after starting AuthActivity removes this screen from the back
                // stack, so pressing back in auth does not return here.
                AuthActivity.start(getActivity(), false, true);
                getActivity().finish();
                break;
            }

            case R.id.btnSignIn: {
                AuthActivity.start(getActivity(), true);
                getActivity().finish();
                break;
            }
        }
    }


    /**
     * Hands RESULT_OK with an empty intent back to whoever started the host for a result, then
     * closes the host.
     */
    public void finishSuccessful() {
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }


}
