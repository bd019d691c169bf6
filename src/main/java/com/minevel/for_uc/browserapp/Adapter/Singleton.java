/*
 * Holds one process-wide object, created when the class loads, that keeps ad-display state: four
 * one-shot flags, a counter, a first-time flag and an interstitial ad. Callers obtain it through
 * getInstance and read or change each field with plain getters and setters that do no checks.
 */
package com.minevel.for_uc.browserapp.Adapter;

import com.facebook.ads.InterstitialAd;

public class Singleton {
    private static final Singleton instance = new Singleton();
    /**
     * The four flags start false and the counter starts at zero, while firstTime starts true.
     */
    private boolean isTenShowed;
    private boolean isFortyShowed;
    private boolean isSeventyShowed;
    private boolean isOneTwentyShowed;
    /**
     * Null until setInterstitialFB is called.
     */
    InterstitialAd interstitialFB;
     int counts=0;
    boolean firstTime=true;

    public boolean getIsTenShowed() {
        return isTenShowed;
    }

    public void setTenShowed(boolean isTenShowed) {
        this.isTenShowed = isTenShowed;
    }

    public boolean getIsFortyShowed() {
        return isFortyShowed;
    }

    public void setFortyShowed(boolean isFortyShowed) {
        this.isFortyShowed = isFortyShowed;
    }

    public boolean getIsSeventyShowed() {
        return isSeventyShowed;
    }

    public void setSeventyShowed(boolean isSeventyShowed) {
        this.isSeventyShowed = isSeventyShowed;
    }

    public boolean getIsOneTwentyShowed() {
        return isOneTwentyShowed;
    }

    public void setOneTwentyShowed(boolean isOneTwentyShowed) {
        this.isOneTwentyShowed = isOneTwentyShowed;
    }

    public static Singleton getInstance(){
        return instance;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    public InterstitialAd getInterstitialFB() {
        return interstitialFB;
    }

    public void setInterstitialFB(InterstitialAd interstitialFB) {
        this.interstitialFB = interstitialFB;
    }
}
