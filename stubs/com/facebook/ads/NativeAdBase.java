// Stand-in for the ad service's NativeAdBase: base of native ads, with its media cache flags.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }
}
