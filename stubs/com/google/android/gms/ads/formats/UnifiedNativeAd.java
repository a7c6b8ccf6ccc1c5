// Stand-in for the ads SDK: the native ad type. The stand-in's loaders never create one.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    /** Headline. */
    public abstract String e();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Icon. */
    public abstract NativeAd.Image f();

    public NativeAd.Image getIcon() {
        return f();
    }

    /** Price. */
    public abstract String h();

    /** Store. */
    public abstract String j();

    /** Star rating. */
    public abstract Double i();

    public Double getStarRating() {
        return i();
    }

    /** Advertiser. */
    public abstract String b();

    public abstract VideoController k();

    public VideoController getVideoController() {
        return k();
    }

    /** Destroys the ad. */
    public abstract void a();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
