/* Stand-in for Facebook Audience Network, which is not rebuilt: a load reports "loaded" to its
 * listener afterwards on the main thread; nothing is shown. */
package com.facebook.ads;

public interface Ad {
}
