/*
 * Second setup screen: with the keyboard enabled, it opens the system input method picker so the
 * user can make it the default, and moves on to MainActivity once the default input method names
 * this package. redirectIfDefault runs twice in onCreate and again in onResume and on every window
 * focus change, and the redirectEnabled flag allows one redirect per activity instance. Like the
 * first screen, it shows an interstitial ahead of the picker when one is ready, draws a native ad
 * with populateNativeAd and opens an exit dialog on back.
 */
package com.my.photo.arabickeyboard;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.viewf.activities_f.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwitchKeyboard extends AppCompatActivity {


    /**
     * Boxed Integer set once in the static block; showExitDialog unboxes it through the (int) cast
     * and uses it as the AlertDialog theme.
     */
    private static final Object dialogTheme;
    //per time par redirect ho agar redirect false ho jaye to nahi hona chahiye
    Boolean redirectEnabled = Boolean.TRUE;
    /**
     * Reloaded in the close listener after each shown ad, so later clicks can show another one.
     */
    InterstitialAd interstitialAd;

    static {
        dialogTheme = 1;
    }

    /**
     * Fills activity_second's ad views from the loaded ad, hiding the body, icon or call-to-action
     * when the ad has none. Binding with setNativeAd comes before the ad view is made visible.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView view = (UnifiedNativeAdView) this.findViewById(R.id.nativeAdview);
        TextView adTitle = (TextView) this.findViewById(R.id.tvAdTitle);
        CircleImageView adIcon = (CircleImageView) this.findViewById(R.id.ivAdIcon);
        TextView adBody = (TextView) this.findViewById(R.id.tvAdBody);
        Button adCallToAction = (Button) this.findViewById(R.id.ad_call_to_action);
        MediaView adMedia = (MediaView) this.findViewById(R.id.ad_media);
        adTitle.setText(nativeAd.getHeadline());
        view.setMediaView(adMedia);
        // Media children are added after binding, so each ImageView is switched to center-crop as
        // it arrives.
        adMedia.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView img = (ImageView) child;
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        if (nativeAd.getBody() != null) {
            adBody.setText(nativeAd.getBody());
        } else {
            adBody.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            adIcon.setVisibility(View.GONE);
        } else {
            adIcon.setVisibility(View.VISIBLE);
            adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getCallToAction() == null) {
            adCallToAction.setVisibility(View.GONE);
        } else {
            adCallToAction.setVisibility(View.VISIBLE);
            adCallToAction.setText(nativeAd.getCallToAction());
            view.setCallToActionView(adCallToAction);
        }
        view.setNativeAd(nativeAd);
        view.setVisibility(View.VISIBLE);

    }

    /**
     * Built again on every back press with a fresh banner request. Yes finishes, No only closes
     * the dialog, and Rate Us opens the store page.
     */
    void showExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, (int) dialogTheme);
        LayoutInflater inflater = this.getLayoutInflater();
        alertDialog.setTitle("Are you Sure you want to Exit without switch keyboard?");
        View view = inflater.inflate(R.layout.adss, null);
        AdView adView = (AdView) view.findViewById(R.id.adBack);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(mAdRequest);
        alertDialog.setView(view);

        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        }).setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.my.photo.arabickeyboard.IM");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SwitchKeyboard.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialog.create();
        alertDialog.show();

    }

    /**
     * Reads the system's default input method setting. It redirects only when that value names
     * this package and redirectEnabled is still true.
     */
    public void redirectIfDefault() {
        String defaultInputs = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The check is a substring match of this package name against the stored default input
        // method value, which is null while no default is set.
        boolean kbBeingUsed = defaultInputs != null && defaultInputs.contains(getPackageName());
        if (kbBeingUsed && redirectEnabled) {
            Intent intent = new Intent(SwitchKeyboard.this, MainActivity.class);
            startActivity(intent);
            this.finish();
            // Cleared after finish, since focus and resume callbacks can still reach this
            // instance; every later call then skips the redirect.
            this.redirectEnabled = Boolean.FALSE;
        }
    }

    /**
     * Requests numberOfAds native ads for the unit id and hands each loaded ad to callBack. The
     * media aspect ratio option is fixed at 2, and the AdChoices placement is the caller's value,
     * 0 in onCreate.
     */
    public void loadNativeAd(Context context, int numberOfAds, String nativeAdId, int nativeAdChoiceIconGravity, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener callBack) {
        AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdId);
        builder.forUnifiedNativeAd(callBack);
        NativeAdOptions.Builder adBuilder = new NativeAdOptions.Builder();
        adBuilder.setMediaAspectRatio(2);
        adBuilder.setAdChoicesPlacement(nativeAdChoiceIconGravity);
        builder.withNativeAdOptions(adBuilder.build());
        AdLoader adLoader = builder.build();
        adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds);

    }

    /**
     * Back only opens the exit dialog; the screen closes through its Yes button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // Checked before the ads are set up; finish does not stop the rest of onCreate, which
        // still runs after a redirect.
        redirectIfDefault();
        Button chooseButton = (Button) findViewById(R.id.choosebtn);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intrestitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        final Animation animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_shake);
        chooseButton.startAnimation(animShake);
        chooseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With an ad ready, the picker opens later from the close callback; otherwise it
                // opens right away.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    InputMethodManager imeManager = (InputMethodManager) SwitchKeyboard.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null, and the picker is skipped in that case.
                    if (imeManager != null) {
                        imeManager.showInputMethodPicker();
                    }

                }
                // Replaced on every click; after the ad closes, it opens the picker and starts
                // loading the next interstitial.
                interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                InputMethodManager imeManager = (InputMethodManager) SwitchKeyboard.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imeManager != null) {
                                    imeManager.showInputMethodPicker();
                                }
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        }
                );
            }

        });
        // Second check at the end of onCreate; after a redirect above, the cleared flag turns it
        // into a no-op.
        redirectIfDefault();
        // Asks for one native ad, which populateNativeAd draws when it arrives.
        loadNativeAd(SwitchKeyboard.this, 1, getString(R.string.native_advance), 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {


                SwitchKeyboard.this.populateNativeAd(nativeAd);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers returning to this screen from elsewhere after the default input method has
        // changed.
        redirectIfDefault();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Catches a choice made in the input method picker, which returns focus to this window
        // when it closes.
        redirectIfDefault();

    }
}
