/*
 * Shows a dashboard with a settings button, a themes button and a slot for a native ad. onCreate
 * requests one interstitial and one native ad, then wires the two buttons. The settings button
 * opens SettingsActivity at once. The themes button first shows the interstitial when one is
 * loaded and opens ThemesActivity once it is closed. A loaded native ad arrives through
 * NativeAdLoadedListener, and showNativeAd binds it into the ad views and then fades and slides
 * the ad view in. Every view lookup goes through findCachedViewById, which keeps the views it
 * finds in a map shared by all these steps.
 */
package com.my.photo.arabickeypad.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.ads.nativead.helper.NativeAdHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.ViewIds;
import com.my.photo.arabickeyboard.viewf.activities_f.ThemesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public final class SettingDashboardActivity extends AppCompatActivity {

    /**
     * Created and given its first load request in onCreate; after each close ThemesAdListener
     * requests a new ad, so a later themes click can show one again.
     */
    private InterstitialAd interstitialAd;

    /**
     * Maps view ids to the views found by findCachedViewById; it stays null until the first lookup
     * creates it.
     */
    private HashMap viewCache;

    /**
     * Hands a loaded native ad back to the activity's private showNativeAd through the static
     * onNativeAdLoaded.
     */
    static final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        final SettingDashboardActivity activity;

        NativeAdLoadedListener(SettingDashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            SettingDashboardActivity.onNativeAdLoaded(this.activity, unifiedNativeAd);
        }
    }

    /**
     * Opens SettingsActivity on each click, with no ad shown first.
     */
    static final class SettingsButtonListener implements View.OnClickListener {

        final SettingDashboardActivity activity;

        SettingsButtonListener(SettingDashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(this.activity, SettingsActivity.class);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Decides on each themes click whether the interstitial is shown before ThemesActivity opens.
     */
    static final class ThemesClickListener implements View.OnClickListener {

        final SettingDashboardActivity activity;

        /* Reloads the interstitial and opens the themes once the shown ad is closed. */
        public static final class ThemesAdListener extends AdListener {

            final ThemesClickListener listener;

            ThemesAdListener(ThemesClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                InterstitialAd ad = this.listener.activity.getInterstitialAd();
                if (ad != null) {
                    // The next ad is requested before the themes open, so that on a later click
                    // onClick may find isLoaded() true and show an ad again.
                    ad.loadAd(new AdRequest.Builder().build());
                }
                SettingDashboardActivity.openThemes(this.listener.activity);
            }
        }

        ThemesClickListener(SettingDashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // Themes open here directly on two paths: when no interstitial exists, and when the
            // isLoaded() check fails. On the isLoaded() path the opening is left to
            // ThemesAdListener, so without that listener the click would never reach the themes.
            if (this.activity.getInterstitialAd() == null) {
                SettingDashboardActivity.openThemes(this.activity);
                return;
            }
            InterstitialAd ad = this.activity.getInterstitialAd();
            // isLoaded() is false while the request from onCreate or the reload from
            // ThemesAdListener is still pending or has failed; the themes then open with no ad.
            if (ad.isLoaded()) {
                InterstitialAd ad2 = this.activity.getInterstitialAd();
                if (ad2 != null) {
                    ad2.show();
                }
                InterstitialAd ad3 = this.activity.getInterstitialAd();
                if (ad3 != null) {
                    // The listener is attached after show() and replaces any earlier listener on
                    // the same ad, so each ad that is shown carries exactly one ThemesAdListener.
                    ad3.setAdListener(new ThemesAdListener(this));
                }
            } else {
                SettingDashboardActivity.openThemes(this.activity);
            }
        }
    }

    /**
     * Static bridge that lets NativeAdLoadedListener reach the private showNativeAd.
     */
    public static final void onNativeAdLoaded(SettingDashboardActivity activity, UnifiedNativeAd unifiedNativeAd) {
        activity.showNativeAd(unifiedNativeAd);
    }

    /**
     * Static bridge that lets ThemesClickListener and ThemesAdListener reach the private
     * startThemesActivity.
     */
    public static final void openThemes(SettingDashboardActivity activity) {
        activity.startThemesActivity();
    }

    /**
     * Installed on the ad's media view, so any ImageView the ad adds there is center-cropped to
     * fill the view; removals need no action.
     */
    private static final class ImageScaleListener implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewRemoved(View parent, View child) {
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (child instanceof ImageView) {
                ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    private final void showNativeAd(UnifiedNativeAd unifiedNativeAd) {
        // A null ad returns at once and no view is changed.
        if (unifiedNativeAd != null) {
            TextView textView = (TextView) findCachedViewById(ViewIds.tvAdTitle);
            textView.setText(unifiedNativeAd.getHeadline());
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
            unifiedNativeAdView.setMediaView((MediaView) findCachedViewById(ViewIds.ad_media));
            UnifiedNativeAdView unifiedNativeAdView2 = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
            unifiedNativeAdView2.getMediaView().setOnHierarchyChangeListener(new ImageScaleListener());
            // Without an icon, the icon view is set GONE so it takes no space; with one, the
            // icon's drawable becomes the view's background.
            if (unifiedNativeAd.getIcon() == null) {
                CircleImageView circleImageView = (CircleImageView) findCachedViewById(ViewIds.ivAdIcon);
                circleImageView.setVisibility(View.GONE);
            } else {
                CircleImageView circleImageView2 = (CircleImageView) findCachedViewById(ViewIds.ivAdIcon);
                circleImageView2.setVisibility(View.VISIBLE);
                CircleImageView circleImageView3 = (CircleImageView) findCachedViewById(ViewIds.ivAdIcon);
                NativeAd.Image icon = unifiedNativeAd.getIcon();
                circleImageView3.setBackground(icon.getDrawable());
            }
            // A missing call to action likewise hides the button; otherwise the button gets the
            // text and is registered as the ad's call-to-action view.
            if (unifiedNativeAd.getCallToAction() == null) {
                Button button = (Button) findCachedViewById(ViewIds.btnAdCallToAction);
                button.setVisibility(View.GONE);
            } else {
                Button button2 = (Button) findCachedViewById(ViewIds.btnAdCallToAction);
                button2.setVisibility(View.VISIBLE);
                Button button3 = (Button) findCachedViewById(ViewIds.btnAdCallToAction);
                button3.setText(unifiedNativeAd.getCallToAction());
                UnifiedNativeAdView unifiedNativeAdView3 = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
                unifiedNativeAdView3.setCallToActionView((Button) findCachedViewById(ViewIds.btnAdCallToAction));
            }
            ((UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview)).setNativeAd(unifiedNativeAd);
            // The transition begins before the ad view is made visible, so TransitionManager
            // records the old state and animates the change as a fade plus a slide from the end
            // edge, limited to the ad view inside the root layout.
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new Fade());
            transitionSet.addTransition(new Slide(Gravity.END));
            TransitionSet transition = transitionSet.addTarget((UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview));
            TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedViewById(ViewIds.rootSetting), transition);
            FrameLayout frameLayout = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    private final void startThemesActivity() {
        startActivity(new Intent(this, ThemesActivity.class));
    }

    /**
     * Looks each view up once and keeps it in viewCache, so later calls with the same id skip
     * findViewById. A null result is stored as well, but because get then returns null again, such
     * an id is searched again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate and setContentView so the inflated views are
        // built with it.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting_dashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeAsUpIndicator(R.drawable.ic_arrow_white_black_24dp);
        }
        // The interstitial needs its ad unit id before loadAd; the first request goes out here so
        // an ad may be ready by the first themes click.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.intrestitial_ad));
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.loadAd(new AdRequest.Builder().build());
        }
        String nativeAdUnitId = getString(R.string.native_advance);
        // When the native ad loads, it comes back through NativeAdLoadedListener into
        // showNativeAd.
        NativeAdHelper.loadNativeAd(this, 1, nativeAdUnitId, 0, new NativeAdLoadedListener(this));
        ((Button) findCachedViewById(ViewIds.btnSettings)).setOnClickListener(new SettingsButtonListener(this));
        ((Button) findCachedViewById(ViewIds.btnThemes)).setOnClickListener(new ThemesClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow finishes the activity, but every item is reported as handled because
        // true is returned in all cases.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
