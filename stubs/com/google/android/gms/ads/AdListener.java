// Stand-in for Google Mobile Ads (not rebuilt); see README.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
