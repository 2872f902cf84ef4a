package com.dk.core.database

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Key-value settings of the app in one SharedPreferences file. Strings, booleans and numbers are
 * stored as they are; any other object is stored as its Gson JSON.
 */
class PrefsManager(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        editor.apply()
    }

    fun getString(key: String, defaultValue: String): String {
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    /**
     * Null when nothing is stored under the key or the stored text is not JSON of that class.
     */
    fun <T> getObject(key: String, cls: Class<T>): T? {
        val json = prefs.getString(key, null) ?: return null
        return try {
            Gson().fromJson(json, cls)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * Clears every stored setting (used on log-out).
     */
    fun removeAll(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "dk_prefs"

        fun with(context: Context): PrefsManager {
            return PrefsManager(context)
        }
    }
}
