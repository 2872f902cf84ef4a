/*
 * Holds app-wide settings as nullable mutable fields with no behaviour of its own: per-platform
 * app and forced versions, storage bucket details, a splash banner, sound and audio fields, and
 * challenge settings.
 */
package com.dk.core.data.apimodels.constants

class DataConstants {
    var ios_appVersion: Int? = null
    /**
     * Only activate_challange defaults to false; every other field starts as null.
     */
    var activate_challange: Boolean? = false
    var ios_force_appVersion: Int? = null
    var android_appVersion: Int? = null
    var android_force_appVersion: Int? = null
    var bucket_access_key: String? = null
    var bucket_name_optimized: String? = null
    var bucket_secret_key: String? = null
    var bucket_name: String? = null

    var _id: String? = null
    var sound: String? = null

    var splash_banner: String? = null

    var challange_id: String? = null
    var challange_text: String? = null
    var challange_hashtags: String? = null

    var audio_url: String? = null

    var audio_title: String? = null
}
