// Stand-in for the ad service's Ad: any ad unit.
package com.facebook.ads;

public interface Ad {
}
