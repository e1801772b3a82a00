// Stand-in for the old AdMob SDK's AdRequest (no registry serves it): carries nothing.
package com.google.ads;

public class AdRequest {

    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
