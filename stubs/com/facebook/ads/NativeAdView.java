// Stand-in for the ad service's NativeAdView: only its template heights are used.
package com.facebook.ads;

public class NativeAdView {
    public enum Type { HEIGHT_400 }
}
