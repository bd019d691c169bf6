/*
 * Shared counter values at which SeeAllActivity tries to show an interstitial ad.
 */
package com.minevel.for_uc.browserapp;

public interface Constants {
    int FIRST_AD_COUNT = 10;
    int SECOND_AD_COUNT = 30;
    int THIRD_AD_COUNT = 70;
    int FOURTH_AD_COUNT = 120;
}
