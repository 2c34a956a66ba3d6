/*
 * Plays one YouTube video whose string arrives in the URL intent extra and is passed as-is to the
 * player's loadVideo. Callers launch it through start from a Fragment or an Activity with
 * startActivityForResult and request code RESULT. onCreate initializes the player view with the
 * API key resource. On success it registers this activity as the state and playback listener and
 * loads the video unless the player was restored. Tapping close or pressing back returns
 * RESULT_OK. When the video ends, the activity finishes without setting a result, so the caller
 * gets RESULT_CANCELED. Every exit plays a fade animation.
 */
package com.draverio.android.features.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.utils.LocaleManager;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.PlaybackEventListener {
    /**
     * Request code passed to startActivityForResult; the caller's onActivityResult compares
     * against it to recognise this screen's return.
     */
    public static final int RESULT = 9675;
    String url;
    YouTubePlayerView youTubePlayerView;


    /**
     * Launched from a Fragment, the result is delivered to that fragment's onActivityResult rather
     * than to its host activity.
     */
    public static void start(Fragment context, String url) {
        Intent starter = new Intent(context.getContext(), YoutubeActivity.class);
        starter.putExtra(Constants.EXTRAS.URL, url);
        context.startActivityForResult(starter, RESULT);
    }

    public static void start(Activity context, String url) {
        Intent starter = new Intent(context, YoutubeActivity.class);
        starter.putExtra(Constants.EXTRAS.URL, url);
        context.startActivityForResult(starter, RESULT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's locale configuration so string resources in this
        // screen resolve in the chosen language.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        youTubePlayerView = findViewById(R.id.youtubePlayerView);
        findViewById(R.id.ivClose).setOnClickListener(this);
        // Null when the activity is started without the extra; it is still handed to loadVideo.
        url = getIntent().getStringExtra(Constants.EXTRAS.URL);
        youTubePlayerView.initialize(getString(R.string.api_key_youtube), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider arg0, YouTubePlayer player, boolean wasRestored) {
                player.setPlayerStateChangeListener(YoutubeActivity.this);
                player.setPlaybackEventListener(YoutubeActivity.this);

                // wasRestored is true when the player brings back its own state (such as after a
                // configuration change); reloading then would restart the video. The fullscreen
                // button is hidden only on a fresh load.
                if (!wasRestored) {
                    player.loadVideo(url); // load video
                    player.setShowFullscreenButton(false);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider arg0, YouTubeInitializationResult arg1) {
                // Failure is only logged, so the screen stays open with no video.
                Log.d("Youtube_log", arg1.toString());

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // setResult must come before finish for the caller to receive RESULT_OK.
                setResult(RESULT_OK, new Intent());
                finish();
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that every exit path, including the end of the video,
        // leaves with the fade animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK, the same as the close button, instead of the default canceled
        // result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {
        // No setResult here, so a video that plays to the end is reported to the caller as
        // RESULT_CANCELED.
        finish();
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }
}
