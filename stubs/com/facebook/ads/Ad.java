// Stand-in for the Facebook Audience Network SDK, which no registry here serves and whose ad
// network is out of reach: only what SeeAllActivity uses.
package com.facebook.ads;

/** An ad that the listener callbacks report on. */
public interface Ad {
}
