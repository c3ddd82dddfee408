// Stand-in for AppLovin MAX's error (the ad service is not rebuilt).
package com.applovin.mediation;

/**
 * Only getMessage; MAX's MaxError also has getCode.
 */
public interface MaxError {
    String getMessage();
}
