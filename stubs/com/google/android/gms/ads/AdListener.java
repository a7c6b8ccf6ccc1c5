// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: it lets the
// app's own code run and never delivers an ad. Each ad request ends in onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

/** Ad events. The stand-in only reports failures. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
