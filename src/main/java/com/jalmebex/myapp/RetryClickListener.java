/*
 * Handles taps on the retry button of the dialog that ConfigCallback shows. When the network is
 * back and the dialog is still up, it dismisses the dialog and reruns ADSinit with the callback's
 * saved arguments. Still offline, it opens system settings.
 */
package com.jalmebex.myapp;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ConfigCallback configCallback;

    public RetryClickListener(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public final void onClick(View view) {
        if (FlowManage.isNetworkAvailable(this.configCallback.splashActivity)) {
            if (BaseSplashActivity.dialog != null && BaseSplashActivity.dialog.isShowing()) {
                BaseSplashActivity.dialog.dismiss();
                this.configCallback.splashActivity.ADSinit(this.configCallback.activity, this.configCallback.currentVersion, String.valueOf(FlowManage.app_applicationId), BaseSplashActivity.Facebook_app_id, this.configCallback.listener);
            }
            return;
        }
        // The result of this launch is handled by the callback registered in
        // BaseSplashActivity.onCreate.
        BaseSplashActivity.settingsLauncher.launch(new Intent(Settings.ACTION_SETTINGS));
    }
}
