/*
 * Loads one native ad on create and, when it arrives, binds it into the activity_test layout.
 * loadNativeAd builds the request and hands each loaded ad to the listener, which calls
 * populateNativeAd; the screen does nothing else.
 */
package com.my.photo.arabickeyboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.IM.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Uses the same native ad flow as the setup screens, without an interstitial, redirect or exit
 * dialog.
 */
public class Testingf extends AppCompatActivity {
    /**
     * Needs every ad view in activity_test to exist; it throws on the first missing one when the
     * callback runs.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView view = (UnifiedNativeAdView) findViewById(R.id.nativeAdview);
        TextView adTitle = (TextView) this.findViewById(R.id.tvAdTitle);
        CircleImageView adIcon = (CircleImageView) this.findViewById(R.id.ivAdIcon);
        TextView adBody = (TextView) this.findViewById(R.id.tvAdBody);
        Button adCallToAction = (Button) this.findViewById(R.id.ad_call_to_action);
        MediaView adMedia = (MediaView) this.findViewById(R.id.ad_media);
        adTitle.setText(nativeAd.getHeadline());
        view.setMediaView(adMedia);
        // Media children are added after binding, so each ImageView gets center-crop scaling as it
        // is added.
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
        // A missing body, icon or call-to-action hides its view; a present icon or call-to-action
        // is made visible again.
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
        // The ad is bound before the ad view is made visible, so it never shows unbound content.
        view.setNativeAd(nativeAd);
        view.setVisibility(View.VISIBLE);

    }


    /**
     * Requests numberOfAds native ads for the unit id and sends each one to callBack. The media
     * aspect ratio option is fixed at 2, and the AdChoices placement is passed through from the
     * caller.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Requests a single ad and passes 0 through as the AdChoices placement.
        loadNativeAd(Testingf.this, 1, getString(R.string.native_advance), 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {


                Testingf.this.populateNativeAd(nativeAd);


            }
        });

    }
}
