// Stand-in for the old AdMob SDK's Ad (no registry serves it): marks banner and interstitial.
package com.google.ads;

public interface Ad {
}
