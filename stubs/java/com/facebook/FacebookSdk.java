// Stand-in for the Facebook SDK (not the real SDK): keeps the application id it is given;
// sdkInitialize() does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static void sdkInitialize(Context context) {
    }
}
