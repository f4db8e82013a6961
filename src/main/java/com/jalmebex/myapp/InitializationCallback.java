/*
 * Receives the completion notice from MobileAds.initialize, which MyFileApp.onCreate passes it to,
 * and ignores the status; app-open loading does not check it.
 */
package com.jalmebex.myapp;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

    }
}
