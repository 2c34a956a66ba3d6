/*
 * Lists how-to videos and plays the one whose card is tapped. The welcome card reads its video
 * link and orientation from two remote config objects and opens the full-screen player. The food,
 * glucose, weight and activity cards pass a video link from string resources to the regular
 * player. Each launch uses a fade-in transition. onCreate sets the binding as the content view
 * before setting up the toolbar, because the toolbar setup takes a view from that binding.
 */
package com.draverio.android.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.ActivityHowToUseDroobiBinding;
import com.draverio.android.features.youtube.YoutubeActivity;
import com.draverio.android.features.youtube.YoutubeFullScreenActivity;
import com.draverio.android.model.VideoLink;
import com.draverio.android.model.VideoLinkConfigs;

public class HowToUseDroobiActivity extends ToolbarActivity implements View.OnClickListener {

    ActivityHowToUseDroobiBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HowToUseDroobiActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_how_to_use_droobi);
        setupUpToolbar(binding.layoutToolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.how_to_use_droobi));
    }

    @Override
    public void onClick(View v) {
        // Calls super first so ToolbarActivity can handle clicks on its own views before the card
        // ids are checked here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cvHowToUseDroobi:
                VideoLink videos = RemotePrefs.getObject("videos_android", VideoLink.class);
                VideoLinkConfigs videoLinkConfigs  = RemotePrefs.getObject("videos_android_configs", VideoLinkConfigs.class);
                // The full-screen player takes both values: the link from the videos object and
                // the orientation from the matching configs object.
                YoutubeFullScreenActivity.start(this, videos.getWelcomeHome().localize(), videoLinkConfigs.getWelcomeHome().getOrientation());
                setTransition(R.anim.fade_in);
                break;
            case R.id.cvHowToFood:
                // The remaining cards differ only in the string resource that holds the video
                // link; each uses the regular player and the same fade-in.
                YoutubeActivity.start(this, getString(R.string.hiw_video_food));
                setTransition(R.anim.fade_in);
                break;
            case R.id.cvHowToBGL:
                YoutubeActivity.start(this, getString(R.string.hiw_video_bgl));
                setTransition(R.anim.fade_in);
                break;
            case R.id.cvHowToWeight:
                YoutubeActivity.start(this, getString(R.string.hiw_video_weight));
                setTransition(R.anim.fade_in);
                break;
            case R.id.cvHowToActivity:
                YoutubeActivity.start(this, getString(R.string.hiw_video_activity));
                setTransition(R.anim.fade_in);
                break;
        }
    }
}
