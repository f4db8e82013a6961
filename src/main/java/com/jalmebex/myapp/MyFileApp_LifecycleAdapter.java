/*
 * Routes process lifecycle events to MyFileApp, and only ON_STOP is acted on. It calls
 * onAppBackgrounded, which sets the flag that lets the next activity resume try an app-open ad.
 */
package com.jalmebex.myapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyFileApp_LifecycleAdapter implements GeneratedAdapter {

    public final MyFileApp mReceiver;

    public MyFileApp_LifecycleAdapter(MyFileApp receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches are ignored because MyFileApp declares no handler for them.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Without a logger the call goes straight through; with one, approveCall must agree,
            // which lets the logger stop a repeat call for the same event.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                    mReceiver.onAppBackgrounded();
            }
            return;
        }
    }
}
