/*
 * Reads and writes strings in one private shared-preferences file. The config is saved here and
 * read back under the app_preferences key.
 */
package com.quavilio.xray.scanner.storage;

import android.content.Context;

/**
 * Keeps text values in the app's shared preferences.
 */
public final class PreferenceStore {

    private static final String FILE = "com.quavilio.xray.scanner";

    private PreferenceStore() {
    }

    public static void save(Context context, String key, String value) {
        // apply updates the in-memory values at once, so a read right after the save sees the new
        // value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Null when nothing was saved under the key.
     */
    public static String read(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
