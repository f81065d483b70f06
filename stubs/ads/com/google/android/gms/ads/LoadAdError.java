// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/** Why a load failed; the stand-in only ever reports that no ad filled. */
public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
