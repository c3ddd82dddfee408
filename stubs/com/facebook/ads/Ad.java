// Stand-in for Facebook's ad (the ad service is not rebuilt).
package com.facebook.ads;

/**
 * Empty, unlike Facebook's Ad, which declares destroy.
 */
public interface Ad {
}
