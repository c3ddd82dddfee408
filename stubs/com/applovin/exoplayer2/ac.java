// Stand-in for a builder type of the player inside AppLovin's SDK (the ad service is not rebuilt).
package com.applovin.exoplayer2;

public class ac {
    public static class a {
    }
}
