/*
 * REPLACEMENT for Firebase Remote Config (not served by Maven Central): a small working stand-in.
 * Its "backend" is a JSON data file of string values, named by the system property
 * remote.config.file (default stubs/data/remote_config.json, e.g. {"AD_TYPE":"admob_1"}).
 * Only the members the project calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remote.config.file";
    public static final String DEFAULT_FILE = "stubs/data/remote_config.json";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /**
     * The activated values; empty until a fetch succeeds.
     */
    private volatile Map<String, String> values = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the data file and activates its values. The read runs on the main thread's queue
     * (Tasks.call), so the task completes after the caller has attached its listeners. A missing
     * or unreadable file fails the task and keeps the values activated before.
     */
    @SuppressWarnings("deprecation")
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(() -> {
            String path = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.getString(key));
            }
            values = fetched;
            return true;
        });
    }

    /**
     * The activated value, or "" for a missing key.
     */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
