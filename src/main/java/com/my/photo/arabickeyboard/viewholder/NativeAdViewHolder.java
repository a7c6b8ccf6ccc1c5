/*
 * Shows a native ad in a RecyclerView row. bindAd either requests a new ad, keeping the progress
 * bar up until it arrives, or fills the row straight from an ad it is given. Both paths end in
 * populateAdView, which fills headline, body, icon and call to action, registers the ad with the
 * UnifiedNativeAdView, and fades that view in while hiding the progress bar. The holder keeps the
 * root view and two callbacks from its constructor: onLoadAd receives each loaded ad with its
 * position, and onAdClick receives the position on ad or row clicks.
 */
package com.my.photo.arabickeyboard.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.ViewIds;

import app.ads.nativead.helper.NativeAdHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for an ad in a RecyclerView.
 */

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private String nativeId;
    /**
     * Receives every ad this holder loads, paired with the position it was requested for.
     */
    private Function2<? super UnifiedNativeAd, ? super Integer, Unit> onLoadAd;
    /**
     * Called with the bound position both by the ad's own click event and by a click on the row's
     * root view.
     */
    private Function1<? super  Integer, Unit> onAdClick;

    /**
     * All four arguments must be non-null; the checks throw otherwise.
     */
    public NativeAdViewHolder(View view, String nativeId, Function2<? super UnifiedNativeAd,? super Integer, Unit> onLoadAd,
            Function1<? super Integer, Unit> onAdClick) {

        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(nativeId, "nativeId");
        Intrinsics.checkNotNullParameter(onLoadAd, "onLoadAd");
        Intrinsics.checkNotNullParameter(onAdClick, "onAdClick");
        rootView = view;
        this.nativeId = nativeId;
        this.onLoadAd = onLoadAd;
        this.onAdClick = onAdClick;


    }

    /**
     * With no ad for this position a new one is requested, handed to onLoadAd with the position,
     * and then shown while the holder still has that position; with an ad it is shown directly,
     * without a request.
     */
    public final void bindAd(final UnifiedNativeAd nativeAd, final int position) {
        if (nativeAd == null) {
            // A recycled holder drops the ad it showed and waits with the progress bar.
            rootView.findViewById(ViewIds.nativeAdview).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.progresBar).setVisibility(View.VISIBLE);
            // The request carries only the position captured now, so its callbacks report that
            // position even if the holder is later rebound to another row.
            NativeAdHelper.loadNativeAd(rootView.getContext(), 1, nativeId, 0,
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public final void onUnifiedNativeAdLoaded(UnifiedNativeAd it) {
                            Function2<UnifiedNativeAd, Integer, Unit> onLoadAd= NativeAdViewHolder.this.getOnLoadAd();
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // onLoadAd runs before the position check, so the loaded ad reaches
                            // the owner whether or not this holder still shows that row.
                            onLoadAd.invoke(it, position);
                            // A holder rebound to another row meanwhile leaves the ad to its
                            // position's next bind.
                            if (NativeAdViewHolder.this.getAdapterPosition() == position) {
                                NativeAdViewHolder.this.populateAdView(it, NativeAdViewHolder.this.getRootView());
                            }


                        }
                    }, new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Only clicks reported by the ad library through this listener arrive
                            // here; the root-view listener below covers clicks on the row itself.
                            onAdClick.invoke(position);
                        }
                    });
        } else {
            populateAdView(nativeAd, rootView);
        }
        // Set on every bind, replacing the previous listener, so a click reports the position of
        // the latest bind rather than an older one.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onAdClick.invoke(position);
            }
        });

    }

    /**
     * The unchecked cast narrows the stored wildcard type; it succeeds at runtime because generics
     * are erased.
     */
    public final Function1<Integer, Unit> getOnAdClick() {
        return  (Function1<Integer, Unit>) this.onAdClick;
    }

    public final Function2<UnifiedNativeAd, Integer, Unit> getOnLoadAd() {
        return  (Function2<UnifiedNativeAd, Integer, Unit>) this.onLoadAd;
    }

    public final View getRootView() {
        return  this.rootView;
    }
    
    /**
     * The view must hold a view with id nativeAdview that is a UnifiedNativeAdView, since the
     * lookups below cast to it, and a ProgressBar with id progresBar.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, View view) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(view, "view");
        TextView titleView = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.tvAdTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.nativeAdview.tvAdTitle");
        titleView.setText(nativeAd.getHeadline());

        ((UnifiedNativeAdView) view.findViewById(ViewIds.nativeAdview)).setMediaView((MediaView) ((UnifiedNativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.ad_media));

        // Apply a scale type to child ImageView objects in the media view
        ((UnifiedNativeAdView)view.findViewById(ViewIds.nativeAdview)).getMediaView().setOnHierarchyChangeListener(new ImageScaleListener());
        // Each optional field both sets and clears visibility, because a recycled row may still
        // show a field hidden or shown for the previous ad. A null body hides the body text.
        if (nativeAd.getBody() != null ) {
            TextView bodyView = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.tvAdBody);
            Intrinsics.checkNotNullExpressionValue(bodyView, "view.nativeAdview.tvAdBody");
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }  else{
            TextView bodyView = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.tvAdBody);
            Intrinsics.checkNotNullExpressionValue(bodyView, "view.nativeAdview.tvAdBody");
            bodyView.setVisibility(View.GONE);
        }
        // A null icon hides the icon view; otherwise the icon's drawable is shown in the circular
        // image view.
        if (nativeAd.getIcon() == null ) {
            CircleImageView iconView = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.ivAdIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "view.nativeAdview.ivAdIcon");
            iconView.setVisibility(View.GONE);
        }  else{

            CircleImageView iconView = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.ivAdIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "view.nativeAdview.ivAdIcon");
            iconView.setVisibility(View.VISIBLE);

            CircleImageView iconImageView = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.ivAdIcon);
            NativeAd.Image icon = nativeAd.getIcon();
            Intrinsics.checkNotNullExpressionValue(icon, "nativeAd.icon");
            iconImageView.setImageDrawable(icon.getDrawable());

        }


        // The button is registered as the call-to-action view only when the ad has a
        // call-to-action text; without one the button is just hidden.
        if (nativeAd.getCallToAction() == null ) {
            Button callToActionButton = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.checkNotNullExpressionValue(callToActionButton, "view.nativeAdview.btnAdCallToAction");
            callToActionButton.setVisibility(View.GONE);
        }  else{
            Button callToActionButton = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.checkNotNullExpressionValue(callToActionButton, "view.nativeAdview.btnAdCallToAction");
            callToActionButton.setVisibility(View.VISIBLE);
            Button callToActionLabel = view.findViewById(ViewIds.nativeAdview).findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.checkNotNullExpressionValue(callToActionLabel, "view.nativeAdview.btnAdCallToAction");
            callToActionLabel.setText(nativeAd.getCallToAction());

            ((UnifiedNativeAdView)view.findViewById(ViewIds.nativeAdview)).setCallToActionView(((UnifiedNativeAdView)view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.btnAdCallToAction));
        }

        // Assign native ad object to the native view.
        ((UnifiedNativeAdView)view.findViewById(ViewIds.nativeAdview)).setNativeAd(nativeAd);
        // The transition combines a fade-in with a bounds change and targets only the ad view.
        TransitionSet transition=new TransitionSet();
        transition.addTransition(new Fade(Fade.IN));
        transition.addTransition(new ChangeBounds());
        transition=transition.addTarget(((UnifiedNativeAdView)view.findViewById(ViewIds.nativeAdview)));
        Intrinsics.checkNotNullExpressionValue(transition, "TransitionSet().addTrans\u2026Target(view.nativeAdview)");
        // beginDelayedTransition has to run before the visibility change below, since it records
        // the current state and animates the changes made after it in the same frame.
        TransitionManager.beginDelayedTransition(((UnifiedNativeAdView)view.findViewById(ViewIds.nativeAdview)), transition);
        FrameLayout adContainer = view.findViewById(ViewIds.nativeAdview);
        Intrinsics.checkNotNullExpressionValue(adContainer, "view.nativeAdview");
        adContainer.setVisibility(View.VISIBLE);

        // Hiding the progress bar undoes the loading state that the null-ad branch of bindAd
        // shows.
        ProgressBar progressBar = view.findViewById(ViewIds.progresBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "view.progresBar");
        progressBar.setVisibility(View.GONE);



    }

}
