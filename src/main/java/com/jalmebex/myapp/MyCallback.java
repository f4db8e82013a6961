/*
 * No-argument callback the custom ad screens run once on closing.
 */
package com.jalmebex.myapp;

public interface MyCallback {
    public void callbackCall();
}
