package com.jalmebex.myapp;

/**
 * Listener for the app-open ad shown on a return from the background: the resumed screen is
 * already up, so nothing waits to go on when the ad ends.
 */
public final class ResumeAdCompleteListener implements MyFileApp.OnShowAdCompleteListener {
    @Override
    public final void onShowAdComplete() {
    }
}
