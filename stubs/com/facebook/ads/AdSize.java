// Stand-in for the Facebook Audience Network SDK, which no registry here serves and whose ad
// network is out of reach: only what SeeAllActivity uses.
package com.facebook.ads;

/** A banner's height in dp. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
