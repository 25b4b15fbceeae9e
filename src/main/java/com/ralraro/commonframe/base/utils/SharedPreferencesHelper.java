/*
 * Stores one object per class as Gson JSON in a single private preferences file, keyed by the
 * fully qualified class name; save, load and remove must use the same class to reach the same key.
 */
package com.ralraro.commonframe.base.utils;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 以类名为键，把对象存为 JSON 于 SharedPreferences
 */
public class SharedPreferencesHelper {

    private static android.content.SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("SharedPreferencesHelper", Context.MODE_PRIVATE);
    }

    public static boolean save(Context context, Object object) {
        // commit writes synchronously and returns whether it succeeded, and saving another
        // instance of the same class overwrites the old one. The key comes from the runtime class,
        // so a subclass instance is stored under the subclass name and load with the parent class
        // will not find it.
        return preferences(context).edit().putString(object.getClass().getName(), new Gson().toJson(object)).commit();
    }

    public static <T> T load(Context context, Class<T> clazz) {
        String json = preferences(context).getString(clazz.getName(), null);
        // Returns null when nothing was saved for this class; a new Gson instance is built on each
        // call.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    /**
     * 读取已存的对象，没有时为 null
     */
    public static <T> T loadFormSource(Context context, Class<T> clazz) {
        return load(context, clazz);
    }

    public static void remove(Context context, Class<?> clazz) {
        // Uses commit like save does, but its result is discarded.
        preferences(context).edit().remove(clazz.getName()).commit();
    }
}
