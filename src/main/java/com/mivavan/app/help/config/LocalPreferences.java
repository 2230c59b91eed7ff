/*
 * Gives the rest of the app the private preferences file "local" through the SharedPreferences
 * interface. There is no caching, key mapping or type conversion of its own. The shared instance
 * is built when the class initialises, and that step reads the context from AppContextProvider. So
 * a context must be available before LocalPreferences is first touched.
 */
package com.mivavan.app.help.config;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextProvider;

import java.util.Map;
import java.util.Set;

/**
 * Wraps the "local" preferences file opened in private mode and forwards every call to it
 * unchanged.
 */
public final class LocalPreferences implements SharedPreferences {
    public final SharedPreferences prefs;
    /**
     * Eager static creation means the first reference to the class opens the file. The public
     * constructor can still build further wrappers over the same file.
     */
    public static final LocalPreferences instance = new LocalPreferences();
    public LocalPreferences() {
        this.prefs = AppContextProvider.getContext().getSharedPreferences("local", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public final Editor edit() {
        // Hands back the underlying editor, so changes reach the file only after that editor's
        // commit or apply.
        return prefs.edit();
    }

    @Override
    public final Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        // A missing key yields defValue here, as in every getter. On the platform, a value stored
        // under another type makes these getters throw ClassCastException.
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public final String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {
        // Registration happens on the underlying object, so the listener hears changes made
        // through any editor of this file.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
