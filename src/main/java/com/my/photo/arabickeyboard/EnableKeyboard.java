/*
 * First screen of the keyboard setup flow: it sends the user to the system input method settings
 * to enable the keyboard, and forwards to SwitchKeyboard once this package appears among the
 * enabled input methods. An interstitial ad is loaded in onCreate; the select button shows it when
 * it is ready, and the settings screen opens either right away or when the ad closes. A native ad
 * is also requested in onCreate and drawn by populateNativeAd. The back key opens an exit dialog
 * with a banner ad instead of leaving at once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EnableKeyboard extends AppCompatActivity {


    /**
     * Boxed Integer set once in the static block; showExitDialog unboxes it through the (int) cast
     * and passes it as the AlertDialog theme.
     */
    private static final Object dialogTheme;
    /**
     * Created and loaded in onCreate; the select button's isLoaded check chooses between showing
     * it and opening settings directly.
     */
    InterstitialAd interstitialAd;
    Button selectButton;

    static {
        dialogTheme = 1;

    }

    /**
     * Called from the native ad load callback and needs every ad view in first_activity to exist.
     * Parts the ad lacks are hidden: the body when null, the icon when null and the call-to-action
     * when null. The ad is bound with setNativeAd last, and only then is the ad view made visible.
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
        // Media children are added after binding, so this listener catches each ImageView as it
        // arrives and sets center-crop scaling.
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
     * Built again on every back press, each time with a fresh banner request. Yes finishes the
     * activity, No only closes the dialog, and Rate Us opens the app's store page.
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
                    Toast.makeText(EnableKeyboard.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialog.create();
        alertDialog.show();

    }

    /**
     * Requests numberOfAds native ads for the given unit id, and each loaded ad is handed to
     * callBack. The media aspect ratio option is fixed at 2, and the AdChoices placement comes
     * from the caller, which passes 0 in onCreate.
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
     * Back never closes this screen directly; only the exit dialog's Yes button does.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intrestitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        selectButton = (Button) findViewById(R.id.btnselect);
        final Animation animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_shake);
        selectButton.startAnimation(animShake);
        selectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With an ad ready, the settings screen is opened later by the ad's close
                // callback; otherwise it opens now with a short toast.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Toast.makeText(EnableKeyboard.this, R.string.selections, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                // Replaced on every click; when the shown interstitial is closed, it shows a long
                // toast and opens the input method settings.
                interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Toast.makeText(EnableKeyboard.this, R.string.selections, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                );
            }

        });

        // Asks for one native ad; the callback fills the on-screen ad views when it arrives.
        loadNativeAd(EnableKeyboard.this, 1, getString(R.string.native_advance), 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {


                EnableKeyboard.this.populateNativeAd(nativeAd);


            }
        });

    }

    /**
     * Runs on every resume, including the return from the settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String allInputs = inputMethodManager.getEnabledInputMethodList().toString();
        // Substring test of the package name against the string form of the enabled list; once the
        // keyboard is enabled, this screen hands over to SwitchKeyboard and finishes.
        if (allInputs.contains(getPackageName())) {
            Intent intent = new Intent(EnableKeyboard.this, SwitchKeyboard.class);
            startActivity(intent);
            finish();

        }

    }
}
