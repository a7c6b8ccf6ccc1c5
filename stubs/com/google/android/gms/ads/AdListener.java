// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: it lets the
// app's own code run and never delivers an ad. Each ad request ends in onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

/** Ad events; f() is "closed", j() "loaded", p() "clicked". The stand-in only reports failures. */
public class AdListener {
    public void f() {
    }

    public void j() {
    }

    public void p() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
