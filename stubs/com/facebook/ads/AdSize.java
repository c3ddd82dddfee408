// Stand-in for Facebook's banner sizes (the ad service is not rebuilt).
package com.facebook.ads;

/**
 * Only one size; Facebook's AdSize offers more.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
