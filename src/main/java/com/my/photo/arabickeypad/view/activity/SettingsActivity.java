/*
 * Lets the user turn five keyboard options on and off: vibration, key preview, prediction, sound
 * and autocompletion, each a switch backed by a boolean key in PreferenceStore. onCreate first
 * copies the stored values into the switches, then attaches the listeners, and then requests a
 * native ad that showNativeAd displays. Tapping a row only toggles its switch. Every store write
 * happens in onCheckedChanged, which reacts to those toggles as well as to direct taps on the
 * switches. Autocompletion depends on prediction: it cannot be switched on while prediction is
 * off, and any change to prediction while autocompletion is on also switches autocompletion off.
 */
package com.my.photo.arabickeypad.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.ads.nativead.helper.NativeAdHelper;
import app.keyboard.settings.prefs.PreferenceStore;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.Dataf.AppConstantsKt;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public final class SettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Picks which of two variants of each error message the toasts in onCheckedChanged and onClick
     * show.
     */
    private boolean useAlternateErrors;

    /**
     * Maps view ids to the views found by findCachedViewById; it stays null until the first lookup
     * creates it.
     */
    private HashMap viewCache;

    /**
     * Passes a loaded native ad on to the private showNativeAd through the static
     * onNativeAdLoaded.
     */
    static final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        final SettingsActivity activity;

        NativeAdLoadedListener(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            SettingsActivity.onNativeAdLoaded(this.activity, unifiedNativeAd);
        }
    }

    /**
     * Static bridge that lets NativeAdLoadedListener reach the private showNativeAd.
     */
    public static final void onNativeAdLoaded(SettingsActivity activity, UnifiedNativeAd unifiedNativeAd) {
        activity.showNativeAd(unifiedNativeAd);
    }

    /**
     * Installed on the ad's media view, so each ImageView the ad adds there is center-cropped;
     * removals are ignored.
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

    /**
     * Restores the five switches from the store and registers this activity with it.
     */
    private final void loadSettings() {
        // The store is fetched once here and used for all five reads that follow.
        PreferenceStore store = PreferenceStore.getInstance(this);
        store.registerListener(this);
        ((SwitchCompat) findCachedViewById(ViewIds.vibrate_checkbox)).setChecked(store.getBoolean("prefVibrate"));
        ((SwitchCompat) findCachedViewById(ViewIds.key_preview_checkbox)).setChecked(store.getBoolean("prefKeyPreview"));
        ((SwitchCompat) findCachedViewById(ViewIds.prediction_checkbox)).setChecked(store.getBoolean("prefPrediction"));
        ((SwitchCompat) findCachedViewById(ViewIds.sound_checkbox)).setChecked(store.getBoolean("prefSound"));
        ((SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox)).setChecked(store.getBoolean("prefAutoComplate"));
    }

    /**
     * Binds a loaded native ad into the ad views and then reveals the ad view; a null ad returns
     * with nothing changed.
     */
    private final void showNativeAd(UnifiedNativeAd unifiedNativeAd) {
        if (unifiedNativeAd != null) {
            TextView textView = (TextView) findCachedViewById(ViewIds.tvAdTitle);
            textView.setText(unifiedNativeAd.getHeadline());
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
            unifiedNativeAdView.setMediaView((MediaView) findCachedViewById(ViewIds.ad_media));
            UnifiedNativeAdView unifiedNativeAdView2 = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
            unifiedNativeAdView2.getMediaView().setOnHierarchyChangeListener(new ImageScaleListener());
            // Without an icon, the icon view is set GONE; with one, it is shown with the icon's
            // drawable as its background.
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
            // A missing call to action hides the button; otherwise the button gets the text and is
            // registered as the ad's call-to-action view.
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
            // The transition starts on the RelativeLayout root before the ad view turns visible,
            // so the change is animated as a fade plus a slide from the end edge, limited to the
            // ad view.
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new Fade());
            transitionSet.addTransition(new Slide(Gravity.END));
            TransitionSet transition = transitionSet.addTarget((UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview));
            TransitionManager.beginDelayedTransition((RelativeLayout) findCachedViewById(ViewIds.rootSettingActivity), transition);
            FrameLayout frameLayout = (UnifiedNativeAdView) findCachedViewById(ViewIds.nativeAdview);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends row taps to onClick and switch changes to onCheckedChanged. It must run after
     * loadSettings, or restoring the stored values would trigger writes.
     */
    private final void setupListeners() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.key_preview_layout);
        linearLayout.setOnClickListener(this);
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(ViewIds.vibrate_layout);
        linearLayout2.setOnClickListener(this);
        LinearLayout linearLayout3 = (LinearLayout) findCachedViewById(ViewIds.prediction_layout);
        linearLayout3.setOnClickListener(this);
        LinearLayout linearLayout4 = (LinearLayout) findCachedViewById(ViewIds.sound_layout);
        linearLayout4.setOnClickListener(this);
        LinearLayout linearLayout5 = (LinearLayout) findCachedViewById(ViewIds.autocompletion_layout);
        linearLayout5.setOnClickListener(this);
        ((SwitchCompat) findCachedViewById(ViewIds.key_preview_checkbox)).setOnCheckedChangeListener(this);
        ((SwitchCompat) findCachedViewById(ViewIds.vibrate_checkbox)).setOnCheckedChangeListener(this);
        ((SwitchCompat) findCachedViewById(ViewIds.prediction_checkbox)).setOnCheckedChangeListener(this);
        ((SwitchCompat) findCachedViewById(ViewIds.sound_checkbox)).setOnCheckedChangeListener(this);
        ((SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox)).setOnCheckedChangeListener(this);
    }

    private final void readPreferences(SharedPreferences sharedPreferences) {
        sharedPreferences.getBoolean("prefVibrate", true);
    }

    /**
     * Looks each view up once and keeps it in viewCache. A null result is stored too, but because
     * get then returns null again, such an id is searched again on every call.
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

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Handles every switch change, whether it comes from a tap on the switch, a row tap in
        // onClick, or a setChecked call made inside this method; any other id is ignored.
        switch (compoundButton.getId()) {
            case R.id.autocompletion_checkbox:
                // Autocompletion can only be enabled while prediction is on; turning it off is always
                // stored.
                if (((SwitchCompat) findCachedViewById(ViewIds.prediction_checkbox)).isChecked() || !isChecked) {
                    // Example: with prediction on, turning autocompletion on stores true; with
                    // prediction off, turning autocompletion off still stores false.
                    PreferenceStore.getInstance(this).putBoolean("prefAutoComplate", isChecked);
                    return;
                }
                ((SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox)).setChecked(false);
                // The setChecked(false) just above re-enters this method with isChecked false, and
                // that call stores false; the toast then explains that prediction is needed.
                Toast.makeText(this, this.useAlternateErrors ? R.string.prediction_err_oth : R.string.prediction_err, Toast.LENGTH_SHORT).show();
                return;
            case R.id.key_preview_checkbox:
                // Key preview and prediction changes also set the user-change flag under the key
                // from AppConstantsKt; sound, vibration and autocompletion changes do not.
                PreferenceStore.getInstance(this).putBoolean(AppConstantsKt.getUserChangeSettingKey(), true);
                PreferenceStore.getInstance(this).putBoolean("prefKeyPreview", isChecked);
                return;
            case R.id.prediction_checkbox:
                PreferenceStore.getInstance(this).putBoolean(AppConstantsKt.getUserChangeSettingKey(), true);
                // With autocompletion on, prediction is stored, and autocompletion is forced off
                // in both the switch and the store, whatever isChecked is.
                if (((SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox)).isChecked()) {
                    // The setChecked(false) below re-enters this method for the autocompletion
                    // switch with isChecked false, which stores false; the explicit write after it
                    // stores the same false again.
                    PreferenceStore.getInstance(this).putBoolean("prefPrediction", isChecked);
                    SwitchCompat autocompletion = (SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox);
                    if (autocompletion != null) {
                        autocompletion.setChecked(false);
                    }
                    PreferenceStore.getInstance(this).putBoolean("prefAutoComplate", false);
                    return;
                }
                // With autocompletion off, only the new prediction value is stored.
                PreferenceStore.getInstance(this).putBoolean("prefPrediction", isChecked);
                return;
            case R.id.sound_checkbox:
                PreferenceStore.getInstance(this).putBoolean("prefSound", isChecked);
                return;
            case R.id.vibrate_checkbox:
                PreferenceStore.getInstance(this).putBoolean("prefVibrate", isChecked);
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // Each row tap toggles its switch, and that switch's branch in onCheckedChanged does the
        // storing; the prediction and autocompletion rows add the dependency checks.
        switch (view.getId()) {
            case R.id.autocompletion_layout:
                // With prediction off, the row shows a toast instead of toggling, so this row can
                // neither turn autocompletion on nor turn it off.
                if (((SwitchCompat) findCachedViewById(ViewIds.prediction_checkbox)).isChecked()) {
                    SwitchCompat autocompletionSwitch = (SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox);
                    autocompletionSwitch.setChecked(!autocompletionSwitch.isChecked());
                    return;
                }
                Toast.makeText(this, this.useAlternateErrors ? R.string.autocompletion_erro_oth : R.string.autocompletion_erro, Toast.LENGTH_SHORT).show();
                return;
            case R.id.key_preview_layout:
                // The flag is set here and set again by the key preview branch of onCheckedChanged
                // when the toggle fires it.
                PreferenceStore.getInstance(this).putBoolean(AppConstantsKt.getUserChangeSettingKey(), true);
                SwitchCompat keyPreviewSwitch = (SwitchCompat) findCachedViewById(ViewIds.key_preview_checkbox);
                keyPreviewSwitch.setChecked(!keyPreviewSwitch.isChecked());
                return;
            case R.id.prediction_layout:
                PreferenceStore.getInstance(this).putBoolean(AppConstantsKt.getUserChangeSettingKey(), true);
                // When the second toggle runs, the prediction handler has already switched
                // autocompletion off. Only when prediction is now on does this toggle turn it back
                // on.
                if (((SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox)).isChecked()) {
                    SwitchCompat predictionSwitch = (SwitchCompat) findCachedViewById(ViewIds.prediction_checkbox);
                    predictionSwitch.setChecked(!predictionSwitch.isChecked());
                    SwitchCompat autocompletionSwitch = (SwitchCompat) findCachedViewById(ViewIds.autocompletion_checkbox);
                    // Example with both switches on: prediction is toggled off, onCheckedChanged
                    // stores false and forces autocompletion off, and nothing more happens. With
                    // prediction off and autocompletion on, prediction becomes on, autocompletion
                    // is forced off, and then it is toggled back on and stored as true.
                    if (predictionSwitch.isChecked()) {
                        autocompletionSwitch.setChecked(!autocompletionSwitch.isChecked());
                    }
                    return;
                }
                // With autocompletion off, the toggle alone is enough, and onCheckedChanged stores
                // the new prediction value.
                SwitchCompat predictionSwitch = (SwitchCompat) findCachedViewById(ViewIds.prediction_checkbox);
                predictionSwitch.setChecked(!predictionSwitch.isChecked());
                return;
            case R.id.sound_layout:
                // The sound and vibration rows only toggle their switches, which store the value;
                // these rows do not set the user-change flag.
                SwitchCompat soundSwitch = (SwitchCompat) findCachedViewById(ViewIds.sound_checkbox);
                soundSwitch.setChecked(!soundSwitch.isChecked());
                return;
            case R.id.vibrate_layout:
                SwitchCompat vibrateSwitch = (SwitchCompat) findCachedViewById(ViewIds.vibrate_checkbox);
                vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings_);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeAsUpIndicator(R.drawable.ic_arrow_white_black_24dp);
        }
        // loadSettings runs before setupListeners, so restoring stored values fires no
        // onCheckedChanged and nothing is written back to the store.
        loadSettings();
        setupListeners();
        String nativeAdUnitId = getString(R.string.native_advance);
        // When the native ad loads, it reaches showNativeAd through NativeAdLoadedListener.
        NativeAdHelper.loadNativeAd(this, 1, nativeAdUnitId, 0, new NativeAdLoadedListener(this));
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

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        readPreferences(sharedPreferences);
    }
}
