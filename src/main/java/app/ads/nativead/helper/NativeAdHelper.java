/*
 * Builds and starts ad loads through the mobile ads library. Native ads go through an AdLoader
 * that hands each loaded ad to the caller's listener. Interstitials are created and told to load
 * at once, so the caller can show one later. The class keeps no state, and every call builds a
 * fresh request and loader.
 */
package app.ads.nativead.helper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads the native and interstitial ads that the screens and the theme list show.
 */
public final class NativeAdHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private NativeAdHelper() {
    }

    /**
     * Requests numberOfAds native ads for nativeAdId, and each ad that loads is handed to callBack.
     */
    public static void loadNativeAd(Context context, int numberOfAds, String nativeAdId, int nativeAdChoiceIconGravity, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener callBack) {
        // Passes a null listener, so the loader is built without an AdListener and load failures
        // reach no caller code.
        loadNativeAd(context, numberOfAds, nativeAdId, nativeAdChoiceIconGravity, callBack, null);
    }

    /**
     * The same request, with adListener told of the ad's events (a failed load among them).
     */
    public static void loadNativeAd(Context context, int numberOfAds, String nativeAdId, int nativeAdChoiceIconGravity, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener callBack, AdListener adListener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdId);
        builder.forUnifiedNativeAd(callBack);
        NativeAdOptions.Builder adBuilder = new NativeAdOptions.Builder();
        adBuilder.setMediaAspectRatio(2);
        adBuilder.setAdChoicesPlacement(nativeAdChoiceIconGravity);
        builder.withNativeAdOptions(adBuilder.build());
        if (adListener != null) {
            builder.withAdListener(adListener);
        }
        AdLoader adLoader = builder.build();
        // numberOfAds is how many ads this one load asks for. callBack runs once for each ad that
        // actually loads, so it may run fewer times than that.
        adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds);
    }

    /**
     * An interstitial for adUnitId that is already asked to load.
     */
    public static InterstitialAd getInterstitialAdThatICanUse(Context context, String adUnitId) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        // The load is only started here and keeps running, so the returned ad may not be ready
        // when the caller receives it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
