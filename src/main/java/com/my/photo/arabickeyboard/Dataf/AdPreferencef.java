/*
 * Shows a native ad inside a settings screen as a custom Preference. When the framework asks for
 * the preference's view, onCreateView inflates the container layout and builds an AdLoader for the
 * ad unit id held in a string resource. It then starts one request, with video muted. When an ad
 * arrives, the loaded listener destroys any ad kept in nativeAd, stores the new one, inflates a
 * fresh UnifiedNativeAdView, fills it through populateNativeAdView and swaps it into the
 * placeholder frame. The AdListener shows the placeholder on success and collapses it on failure,
 * so an empty slot takes no space.
 */
package com.my.photo.arabickeyboard.Dataf;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.IM.R;

public class AdPreferencef extends Preference {

    /**
     * Assigned on each onCreateView call, though the listeners look the frame up again through
     * rootView.
     */
    FrameLayout adPlaceholderLayout;
    /**
     * Ad currently on screen, kept so the next loaded ad can destroy it first; null until the
     * first load succeeds.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * Passes a null attribute set, so no XML attributes apply.
     */
    public AdPreferencef(Context context) {
        super(context, null);
    }

    public AdPreferencef(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Binds each asset view of the inflated ad_unified layout to the ad view by id, then fills
     * those views from the ad's assets. Every id looked up here must exist in that layout, or the
     * casts and setVisibility calls that follow throw. A missing body, icon, store or rating
     * collapses its view with GONE, while a missing call-to-action or price uses INVISIBLE and
     * keeps its space.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView){
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.GONE);
        else
        {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else
        {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null)
            adView.getIconView().setVisibility(View.GONE);
        else
        {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null)
            adView.getPriceView().setVisibility(View.INVISIBLE);
        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null)
            adView.getStoreView().setVisibility(View.GONE);
        else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }


        if (nativeAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.GONE);
        else
        {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() != null)
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // Hidden whatever getAdvertiser() returned, so the text set above is never shown.
        adView.getAdvertiserView().setVisibility(View.GONE);

        // Called after every asset view is registered and filled, so the ad view is handed the
        // complete set.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // Callbacks are attached only when the ad carries video content.
        if (videoController.hasVideoContent())
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
    }

    /**
     * Each call inflates a new root view and starts a fresh ad request, so a rebuilt view means
     * another load.
     */
    @Override
    public View onCreateView(ViewGroup parent)
    {
        super.onCreateView(parent);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.ad_layout, null, true);

        // The ad unit id comes from the native_advance string resource.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getContext(), getContext().getResources().getString(R.string.native_advance));
        adPlaceholderLayout = (FrameLayout)rootView.findViewById(R.id.fl_adplaceholder);

        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd)
            {
                // Release the previously shown ad before keeping the new one
                if (AdPreferencef.this.nativeAd != null)
                    AdPreferencef.this.nativeAd.destroy();

                AdPreferencef.this.nativeAd = nativeAd;

                // Looked up through the captured rootView, the same view this onCreateView call
                // returned.
                FrameLayout frameLayout = (FrameLayout)(rootView).findViewById(R.id.fl_adplaceholder);
                final UnifiedNativeAdView adView = (UnifiedNativeAdView)LayoutInflater.from(getContext()).inflate(R.layout.ad_unified, null);

                populateNativeAdView(nativeAd, adView);

                // Clearing first keeps at most one ad view in the frame when a later ad loads into
                // it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video ads start muted.
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());

        adLoaderBuilder.withAdListener((new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // A failed load collapses the placeholder so it takes no space in the list.
                rootView.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                // Shows the placeholder again once an ad arrives, undoing an earlier failure.
                rootView.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
            }
        }));

        AdLoader adLoader = adLoaderBuilder.build();
        // The request runs asynchronously: the view is returned at once and the listeners fill or
        // hide it later.
        adLoader.loadAd(new AdRequest.Builder().build());

        return rootView;
    }
}
