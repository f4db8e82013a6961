package com.jalmebex.myapp;

/**
 * The splash's listener: BaseSplashActivity calls onSuccess once the splash ad step is over, and
 * the launcher picks its first screen there.
 */
public interface getDataListner {
    public MyCallback onSuccess();
}
