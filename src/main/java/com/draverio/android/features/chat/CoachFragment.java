/*
 * onActivityCreated hides the optional sections, wires the two access buttons and observes the
 * view model's conversations. Each change runs updateViews, which rebuilds both lists and toggles
 * the empty, archived and access sections. Two Preferences flags decide whether the new-chat
 * introduction and the meal-plan card appear. The host captured in onAttach is the listener every
 * adapter receives.
 */
package com.draverio.android.features.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.FragmentHcpListBinding;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.features.invitation.InvitationActivity;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;

import java.util.List;

/**
 * The coach tab of the home screen: the patient's active and archived care-team chats, from the
 * home view model's coach list. A tap on a chat goes to the host, which must implement
 * OnInteraction. Users without a subscription are offered one, or an access code.
 */
public class CoachFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Callback the host implements to receive the tapped conversation; the adapters get it as
     * mListener.
     */
    public interface OnInteraction {
        void onTap(Conversation conversation);
    }

    FragmentHcpListBinding binding;
    HomeViewModel sharedViewModel;
    OnInteraction mListener;

    public CoachFragment() {
        // Required empty public constructor
    }

    public static CoachFragment newInstance() {
        return new CoachFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hcp_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity gives this fragment the same HomeViewModel instance as its host
        // and the host's other fragments.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Everything listed starts hidden. Of these, this class shows only lytNewChat and
        // getMealPlanView again, through the two preference flags below.
        hide(binding.channelListView, binding.archivedChannelListView, binding.lblActive, binding.lblArchived, binding.lytNoChannels,
                binding.tvShowOldChat, binding.tvShowNewChat, binding.lytOldChat, binding.getMealPlanView, binding.blockView, binding.lytNewChat);
        binding.tvEnterCode.setOnClickListener(this);
        binding.btnSubscribe.setOnClickListener(this);
        // The view lifecycle owner stops updates once the view is destroyed. The emitted value is
        // ignored because updateViews reads the lists from the view model.
        sharedViewModel.getConversations().observe(getViewLifecycleOwner(), conversations -> updateViews());

        // The new-chat introduction shows once after each sign-in (reset clears the flag).
        showNewChatTutorial(!Preferences.getBoolean("HAS_SEEN_NEW_CHAT_INTRO"));
        // The flag is written straight after the read, so a later recreation of this fragment
        // finds it true and hides the introduction.
        Preferences.update("HAS_SEEN_NEW_CHAT_INTRO", true);
        // A meal plan request from the meal plans screen opens the coach tab with its card.
        if (Preferences.getBoolean("START_MEAL_PLAN_FLOW")) {
            show(binding.getMealPlanView);
            // Cleared once consumed, so the card shows for this one request and not on later
            // openings of the tab.
            Preferences.update("START_MEAL_PLAN_FLOW", false);
        }
    }

    /**
     * Builds new adapters on every change instead of updating the old ones. Both lists must be
     * non-null, since isEmpty is called on them. lytNoCoach appears when the active list is empty,
     * and the archived heading and list appear only when the archived list has items. The access
     * offer shows only while AppState reports no subscription.
     */
    private void updateViews() {
        List<Conversation> active = sharedViewModel.getHCPList();
        List<Conversation> archived = sharedViewModel.getArchivedHcpList();
        binding.recyclerView.setAdapter(new CoachAdapter(active, mListener));
        binding.recyclerView2.setAdapter(new CoachAdapter(archived, mListener));
        if (active.isEmpty()) {
            show(binding.lytNoCoach);
        } else {
            hide(binding.lytNoCoach);
        }
        if (archived.isEmpty()) {
            hide(binding.tvArchived, binding.recyclerView2);
        } else {
            show(binding.tvArchived, binding.recyclerView2);
        }
        if (AppState.isSubscribed()) {
            hide(binding.lytGainAccess, binding.tvEnterCode, binding.btnSubscribe);
        } else {
            show(binding.lytGainAccess, binding.tvEnterCode, binding.btnSubscribe);
        }
    }

    /**
     * Shows or hides the part that introduces the new chat.
     */
    public void showNewChatTutorial(boolean showTutorial) {
        if (showTutorial) {
            show(binding.lytNewChat);
        } else {
            hide(binding.lytNewChat);
        }
    }

    @Override
    public void onClick(View view) {
        // Views other than the two access buttons fall through with no action.
        switch (view.getId()) {
            case R.id.tvEnterCode:
                InvitationActivity.start(getActivity(), true);
                setTransition(R.anim.slide_in_right);
                break;
            case R.id.btnSubscribe:
                OnboardingSubscriptionActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnInteraction leaves mListener null, and the adapters are
        // then built with null.
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the detached activity.
        mListener = null;
    }
}
