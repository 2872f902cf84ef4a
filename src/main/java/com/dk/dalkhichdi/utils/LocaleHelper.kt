package com.dk.dalkhichdi.utils

import android.content.Context
import android.content.res.Configuration
import com.dk.core.database.PrefsManager
import java.util.Locale

object LocaleHelper {

    /**
     * Wraps base in the saved app language: LNG_SETTING "2" is Tamil, anything else English, as
     * SplashActivity and EditProfileFragment map it.
     */
    fun onAttach(base: Context): Context {
        val language = if (PrefsManager.with(base).getString("LNG_SETTING", "1") == "2") "ta" else "en"
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
