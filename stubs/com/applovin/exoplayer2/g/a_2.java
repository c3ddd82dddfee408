// Stand-in for a metadata type of the player inside AppLovin's SDK (the ad service is not rebuilt).
package com.applovin.exoplayer2.g;

public class a_2 {
    public static class a {
    }
}
