/*
 * REPLACEMENT for Firebase Remote Config (not served by Maven Central): a small working stand-in,
 * see FirebaseRemoteConfig. Only the members the project calls.
 */
package com.google.firebase.remoteconfig;

/**
 * Fetch settings. The replacement keeps the interval but reads its data file on every fetch.
 */
public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        public long minimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}
