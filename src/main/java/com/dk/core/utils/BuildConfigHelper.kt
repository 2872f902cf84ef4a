package com.dk.core.utils

/**
 * The app's build values (com.dk.dalkhichdi.BuildConfig) for the core package.
 * BASE_URL and STORE_ENDPOINT can be pointed elsewhere with the JVM system properties
 * "dk.base.url" and "dk.store.endpoint"; they are read on every access.
 */
object BuildConfigHelper {

    const val APPLICATION_ID = "com.dk.dalkhichdi"

    const val FLAVOR = "production"

    private const val DEFAULT_BASE_URL = "https://api.service.example/api/v1/"

    val BASE_URL: String
        get() = System.getProperty("dk.base.url")?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL

    /**
     * S3 endpoint of the upload store; null means the region's real service.
     */
    val STORE_ENDPOINT: String?
        get() = System.getProperty("dk.store.endpoint")?.takeIf { it.isNotBlank() }
}
