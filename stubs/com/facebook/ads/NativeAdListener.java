// Stand-in for the ad service's NativeAdListener: AdListener plus media downloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
