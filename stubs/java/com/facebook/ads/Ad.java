// Stand-in for the Facebook Audience Network SDK (not the real SDK): the ad handed to listener
// calls; it carries nothing.
package com.facebook.ads;

public interface Ad {
}
