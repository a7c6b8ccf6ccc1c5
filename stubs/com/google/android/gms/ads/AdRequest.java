// Stand-in for the ads SDK: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** The no-fill error code that every request of the stand-in ends with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
