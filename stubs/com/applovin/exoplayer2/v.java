// Stand-in for a format type of the player inside AppLovin's SDK (the ad service is not rebuilt).
package com.applovin.exoplayer2;

public class v {
}
