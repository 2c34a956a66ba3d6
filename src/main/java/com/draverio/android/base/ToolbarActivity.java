/*
 * Base activity that renders a shared toolbar layout from one mutable ToolbarSetting. Each setter
 * changes that object and then calls setupUpToolbar, which refreshes the bound views: a zero icon
 * id or an empty text hides the matching control. Taps on the four toolbar controls come back
 * through onClick to overridable hooks: back or drawer, a language toggle, or an options popup.
 * Popups and tooltips are built with the Balloon library and shown after a short Handler delay.
 * The binding must be handed in through setupUpToolbar(tb) before show, hide, tintTitleIcon or any
 * popup anchored to the end icon is used.
 */
package com.draverio.android.base;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.base.model.ToolbarSetting;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.LayoutToolbarBinding;
import com.draverio.android.features.beingActive.BeingActiveActivity;
import com.draverio.android.features.youtube.YoutubeActivity;
import com.draverio.android.utils.LocaleManager;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;

public abstract class ToolbarActivity extends BaseActivity implements View.OnClickListener, BaseFragment.OnToolbarInteraction {
    /**
     * Resolved through LocaleManager when the activity object is constructed; setHelp or
     * setHelpVideoId replaces it later.
     */
    protected String helpVideoId = LocaleManager.getString(R.string.v_how_to_complete);
    String helpTooltipText = LocaleManager.getString(R.string.hiw_skip_tooltip);
    /**
     * Shared by every setter and by setupUpToolbar; it is null until onCreate runs, so calling a
     * setter earlier throws.
     */
    ToolbarSetting toolbarSetting;

    /**
     * Holds only the latest tooltip from showToolTipWith or showToolTipWithDirection; the options
     * popup and the help tooltip use local variables and are never stored here.
     */
    Balloon balloon;
    /**
     * Null until setupUpToolbar(LayoutToolbarBinding) is called; until then, renders are skipped
     * and methods that use it directly throw.
     */
    LayoutToolbarBinding toolbarBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty texts and zero icon ids make the first render hide every control, with back
        // disabled so the start icon would toggle the drawer.
        toolbarSetting = new ToolbarSetting("",
                0,
                "",
                0,
                false,
                0);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast that defaults toolbar screens to the plain BaseViewModel; subclasses
        // needing their own model override this.
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is closed before any toolbar action runs; ids not listed below do
        // nothing beyond this.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.ivEndIcon:
                onEndIconClicked();
                break;
            case R.id.ivStartIcon:
                // The start icon does two jobs: with back enabled it goes back, otherwise it calls
                // the toggleDrawer hook, which is empty here.
                if (toolbarSetting.isBackEnabled()) {
                    onBackPressed();
                } else {
                    toggleDrawer();
                }
                break;
            case R.id.tvEndText:
                onEndTextClicked();
                break;
            case R.id.tvStartText:
                onStartTextClicked();
                break;
        }
    }

    public void onEndTextClicked() {
        // Fragment state and the intent flag are written before the language toggles, so
        // hasSwitchedLanguage can report the switch afterwards.
        saveLastState();
        LocaleManager.toggleLanguage(this);
    }

    public void saveLastState() {
        // Any exception is logged at debug level and swallowed, so the language still toggles; a
        // failure partway through can leave the flag unset.
        try {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).saveState();
                }
            }
            // Stored on this activity's own intent, which hasSwitchedLanguage reads back with a
            // default of false.
            getIntent().putExtra(Constants.EXTRAS.LANGUAGE_SWITCHED, true);
        } catch (Exception e) {
            Log.d(ToolbarActivity.class.getName(), "Couldn't save state properly");
        }
    }

    public boolean hasSwitchedLanguage() {
        return getIntent().getBooleanExtra(Constants.EXTRAS.LANGUAGE_SWITCHED, false);
    }

    public void onStartTextClicked() {
    }

    /**
     * Hook for the start icon when back is disabled; subclasses with a drawer override it.
     */
    protected void toggleDrawer() {

    }

    public void setupUpToolbar() {
        // Re-renders with the stored binding; while that binding is null this does nothing.
        setupUpToolbar(toolbarBinding, null);
    }

    public void setupUpToolbar(LayoutToolbarBinding tb) {
        // Keeps the binding so later setters can re-render without being given it again.
        toolbarBinding = tb;
        setupUpToolbar(tb, null);
    }

    public void setupUpToolbar(LayoutToolbarBinding tb, ToolbarSetting settings) {

        // With null settings, getSettings() is used; by default it returns the current
        // toolbarSetting, so the call just re-renders the same object.
        toolbarSetting = settings == null ? getSettings() : settings;

        if (tb != null) {
            tb.ivStartIcon.setImageResource(toolbarSetting.getStartIcon());
            tb.tvTitle.setText(toolbarSetting.getTitle());
            tb.ivTitleIcon.setImageResource(toolbarSetting.getTitleIcon());
            tb.tvEndText.setText(toolbarSetting.getEndText());
            tb.ivEndIcon.setImageResource(toolbarSetting.getEndIcon());
            tb.tvStartText.setText(toolbarSetting.getStartText());
            // Icons show only for ids above zero, and texts show only when non-empty. A null text
            // would throw on isEmpty, so callers hide text by passing "". End text uses INVISIBLE,
            // which keeps its layout space, while start text and title use GONE.
            tb.ivStartIcon.setVisibility(toolbarSetting.getStartIcon() > 0 ? View.VISIBLE : View.GONE);
            tb.ivTitleIcon.setVisibility(toolbarSetting.getTitleIcon() > 0 ? View.VISIBLE : View.GONE);
            tb.ivEndIcon.setVisibility(toolbarSetting.getEndIcon() > 0 ? View.VISIBLE : View.GONE);
            tb.tvTitle.setVisibility(toolbarSetting.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
            tb.tvEndText.setVisibility(toolbarSetting.getEndText().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            tb.tvStartText.setVisibility(toolbarSetting.getStartText().isEmpty() ? View.GONE : View.VISIBLE);

            // Every control reports to this activity, so all taps land in onClick.
            tb.ivStartIcon.setOnClickListener(this);
            tb.tvEndText.setOnClickListener(this);
            tb.tvStartText.setOnClickListener(this);
            tb.ivEndIcon.setOnClickListener(this);
        }
    }

    /**
     * BACK enables back, sets the back icon and locks the drawer. MENU disables back, sets the
     * menu icon and unlocks the drawer. SEARCH locks the drawer and disables back but keeps the
     * current start icon. Null does the same and also sets the icon to 0, which hides it.
     */
    public void setStartButton(Type type) {
        if (type != null) {
            switch (type) {
                case BACK:
                    toolbarSetting.setBackEnabled(true);
                    toolbarSetting.setStartIcon(R.drawable.back_button);
                    setDrawerLock(true);
                    break;
                case MENU:
                    toolbarSetting.setBackEnabled(false);
                    toolbarSetting.setStartIcon(R.drawable.menu_icon);
                    setDrawerLock(false);
                    break;
                case SEARCH:
                default:
                    setDrawerLock(true);
                    toolbarSetting.setBackEnabled(false);
                    break;
            }
        } else {
            setDrawerLock(true);
            toolbarSetting.setBackEnabled(false);
            toolbarSetting.setStartIcon(0);
        }
        // Goes through the one-argument overload, which reassigns toolbarBinding to itself and
        // then renders.
        setupUpToolbar(toolbarBinding);
    }

    protected void setDrawerLock(boolean lock) {
    }

    /**
     * Overloads Activity.setTitle(CharSequence); a String argument picks this version, which
     * changes only the toolbar title view.
     */
    public void setTitle(String title) {
        toolbarSetting.setTitle(title);
        setupUpToolbar();
    }

    public void setTitleIcon(int iconId) {
        toolbarSetting.setTitleIcon(iconId);
        setupUpToolbar();
    }

    public void setEndText(String endText) {
        toolbarSetting.setEndText(endText);
        // Unlike the sibling setters, this passes toolbarSetting explicitly, so an overridden
        // getSettings is bypassed here.
        setupUpToolbar(toolbarBinding, toolbarSetting);
    }

    public void setStartText(String startText) {
        toolbarSetting.setStartText(startText);
        setupUpToolbar();
    }

    public void setEndIcon(int iconId) {
        toolbarSetting.setEndIcon(iconId);
        setupUpToolbar();
    }

    public void setBackEnabled(boolean enabled) {
        toolbarSetting.setBackEnabled(enabled);
        setupUpToolbar();
    }

    public void setStartIcon(int icon) {
        toolbarSetting.setStartIcon(icon);
        setupUpToolbar();
    }

    /**
     * The hide methods rely on the render rules: an empty text or a zero id hides the control.
     */
    public void hideEndText() {
        toolbarSetting.setEndText("");
        setupUpToolbar();
    }

    public void hideEndIcon() {
        toolbarSetting.setEndIcon(0);
        setupUpToolbar();
    }

    public void hideStartText() {
        toolbarSetting.setStartText("");
        setupUpToolbar();
    }

    /**
     * Clears end text, title, title icon and start text, but leaves the start and end icons; each
     * step re-renders, so the toolbar is redrawn four times.
     */
    public void clearToolbar() {
        hideEndText();
        setTitle("");
        setTitleIcon(0);
        hideStartText();
    }

    public void onEndIconClicked() {
        showMoreOptions();
    }

    public void showVideo() {
        YoutubeActivity.start(this, helpVideoId);
        setTransition(R.anim.fade_in);
    }

    public void showMoreOptions() {
        // This local shadows the balloon field, so the options popup is not returned by getBallon.
        final Balloon balloon = new Balloon.Builder(this)
                .setLayout(R.layout.layout_more_options)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setWidthRatio(0.6f)
                .setCornerRadius(5f)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setIsVisibleOverlay(true)
                .setOverlayColorResource(R.color.black_overlay)
                .setOverlayPadding(4f)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .build();

        // Wiring the rows, setting their visibility and showing the popup all run 100 ms later on
        // the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                balloon.getContentView().findViewById(R.id.tvVideo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showVideo();
                        // Each row runs its action first and then dismisses the popup.
                        balloon.dismiss();
                    }
                });
                balloon.getContentView().findViewById(R.id.tvReminders).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReminders();
                        balloon.dismiss();
                    }
                });
                balloon.getContentView().findViewById(R.id.tvSetPlan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSurvey();
                        balloon.dismiss();
                    }
                });
                // The set-plan row shows only when isDefaultPlan is true, and that is false unless
                // a subclass overrides it; the reminders row is hidden inside BeingActiveActivity.
                balloon.getContentView().findViewById(R.id.tvSetPlan).setVisibility(isDefaultPlan() ? View.VISIBLE : View.GONE);
                balloon.getContentView().findViewById(R.id.tvReminders).setVisibility(!(ToolbarActivity.this instanceof BeingActiveActivity) ? View.VISIBLE : View.GONE);
                // Anchored under the end icon with no horizontal offset and a vertical offset of
                // -20, which pulls it up toward the icon.
                balloon.showAlignBottom(toolbarBinding.ivEndIcon, 0, -20);
            }
        }, 100);

    }

    public void showReminders() {
    }

    public void showSurvey() {
    }

    /**
     * The default of false keeps the set-plan row hidden in the options popup.
     */
    public boolean isDefaultPlan() {
        return false;
    }

    @Override
    public void OnHideToolTip() {

    }

    @Override
    public void OnShowHelp() {
        // Switches the end icon to the vertical-dots image; tapping it then opens the options
        // popup through onEndIconClicked.
        setEndIcon(R.drawable.ic_more_vertical);
    }

    @Override
    public void OnShowHelpToolTip() {
        // Uses the text from setHelp if one was set, otherwise the default resolved when the
        // activity was constructed.
        OnShowHelpToolTip(helpTooltipText);
    }

    @Override
    public void OnShowHelpToolTip(String text) {
        // Kept in a local variable and shown 500 ms later under the end icon, so the toolbar
        // binding must still be set when it fires.
        final Balloon balloon = new Balloon.Builder(this)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setWidthRatio(0.4f)
                .setTextSize(13f)
                .setCornerRadius(4f)
                .setText(text)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryNewDark))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setPadding(7)
                .setMargin(8)
                .setIsVisibleOverlay(true)
                .setOverlayColorResource(R.color.black_overlay)
                .setOverlayPadding(4f)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .build();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                balloon.showAlignBottom(toolbarBinding.ivEndIcon, 0, -20);
            }
        }, 500);
    }

    /**
     * Resolves resource ids with the activity's getString, unlike the field defaults, which go
     * through LocaleManager.
     */
    public void setHelp(int videoId, int tipId) {
        helpVideoId = getString(videoId);
        helpTooltipText = getString(tipId);
    }

    public void setHelp(String videoId, String tooltip) {
        this.helpVideoId = videoId;
        this.helpTooltipText = tooltip;
    }

    public void setHelpVideoId(String videoId) {
        this.helpVideoId = videoId;
    }

    public void showToolTipWith(final View anchor, String text) {
        // Stored in the field so getBallon can return it. No width ratio is set here, unlike in
        // the directional variant.
        balloon = new Balloon.Builder(this)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setTextSize(13f)
                .setCornerRadius(4f)
                .setText(text)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryNewDark))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setPadding(7)
                .setMargin(7)
                .setIsVisibleOverlay(true)
                .setOverlayColorResource(R.color.black_overlay)
                .setOverlayPadding(1f)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .build();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                balloon.showAlignBottom(anchor, 0, -20);
                balloon.setOnBalloonDismissListener(new OnBalloonDismissListener() {
                    @Override
                    public void onBalloonDismiss() {

                    }
                });
            }
        }, 300);
    }

    public void showToolTipWithDirection(final View anchor, String text, ArrowOrientation direction) {
        // The arrow follows direction, but after 300 ms the balloon is always placed above the
        // anchor with showAlignTop.
        balloon = new Balloon.Builder(this)
                .setArrowSize(10)
                .setArrowOrientation(direction)
                .setWidthRatio(0.4f)
                .setTextSize(13f)
                .setCornerRadius(4f)
                .setText(text)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryNewDark))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setPadding(7)
                .setMargin(7)
                .setIsVisibleOverlay(true)
                .setOverlayColorResource(R.color.black_overlay)
                .setOverlayPadding(1f)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .build();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                balloon.showAlignTop(anchor);
                balloon.setOnBalloonDismissListener(new OnBalloonDismissListener() {
                    @Override
                    public void onBalloonDismiss() {
                    }
                });
            }
        }, 300);
    }

    /**
     * Returns the last tooltip from the two anchor-based methods, or null if neither has run.
     */
    public Balloon getBallon() {
        return balloon;
    }

    public void show() {
        // Requires the binding to be set; otherwise the toolbar field access throws.
        show(toolbarBinding.toolbar);
    }

    public void hide() {
        hide(toolbarBinding.toolbar);
    }

    public void tintTitleIcon(int resId) {
        // resId must name a color state list resource, which then tints the title icon.
        toolbarBinding.ivTitleIcon.setImageTintList(ContextCompat.getColorStateList(this, resId));
    }

    public String getHelpVideoId() {
        return helpVideoId;
    }

    public ToolbarSetting getSettings() {
        return toolbarSetting;
    }

    /**
     * Chooses the start button mode passed to setStartButton.
     */
    public enum Type {
        BACK,
        MENU,
        SEARCH
    }
}
