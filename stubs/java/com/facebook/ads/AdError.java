// Stand-in for the Facebook Audience Network SDK (not the real SDK): the error of a failed load.
// Stand-in loads fail only for an empty or null placement id, with code 1001 and "no fill".
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
