// Stand-in for Google Mobile Ads; see README.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
