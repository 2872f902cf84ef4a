/*
 * Holds shared compile-time values in one place: integer status, screen-type and request codes,
 * plus string keys, so other code refers to them by name rather than by literal.
 */
package com.dk.core.utils

object Constants {

    /**
     * These are const val, so each value is inlined where it is used, and changing one needs the
     * callers recompiled.
     */
    const val STATUS_UPLOADING = 1
    const val STATUS_DRAFT = 2


    /**
     * The seven TYPE_ values are distinct and cover 1 to 7, but not in declaration order
     * (TYPE_DISCOVER is 7, TYPE_SOUND is 3). Being internal, they can only be read inside this
     * module.
     */
    internal const val TYPE_HOME_FOR_YOU = 1
    internal const val TYPE_HOME_FOLLOWING = 2
    internal const val TYPE_DISCOVER = 7
    internal const val TYPE_SOUND = 3
    internal const val TYPE_INBOX = 4
    internal const val TYPE_PROFILE = 5
    internal const val TYPE_NO_USERS_FOUND = 6


    /**
     * VESDK_RESULT (1003), GOOGLE_SIGN_IN (1001) and REQUEST_GALLERY_VIDEO (1002) are distinct, so
     * code matching on these values can tell them apart.
     */
    const val VESDK_RESULT = 1003

    const val LNG_SETTING = "LNG_SETTING"

    const val GOOGLE_SIGN_IN = 1001

    const val EXTRA_VIDEO_DATA = "extra_video_data"
    const val EXTRA_COVER_PIC = "extra_cover_pic"

    const val EXTRA_INTERESTS = "extra_interests"
    const val EXTRA_LANGUAGES = "extra_languages"
    const val PREF_CONSTANTS = "pref_constants"

    const val EXTRA_TYPE = "extra_fragment_type"
    const val EXTRA_OTHER_USER = "extra_other_user"
    const val EXTRA_OTHER_USER_ID = "extra_other_user_id"
    const val EXTRA_SCREEN_NAV = "extra_screen_nav"
    const val EXTRA_SCREEN_NAV_EDIT_PROFILE_DATA = "extra_screen_nav_edit_data"
    const val EXTRA_VIDEO_PATH = "extra_video_path"
    const val EXTRA_VIDEO_POSTED = "extra_video_posted"
    const val AUDIO_ID = "audio_id"
    const val POSITION = "POSITION"
    const val EXTRA_KEY = "searchKey"

    const val PREFS_FIRST_TIME = "pref_first_time"

    const val APP_LOADED = "APP_LOADED"

    const val EXTRA_AUDIO_DATA = "extra_audio_data"
    const val EXTRA_PROGRESS = "extra_progress"
    const val ACTIVITY_TYPE = "ACTIVITY_TYPE"

    const val REQUEST_GALLERY_VIDEO = 1002


    const val VIDEO_LIST = "VIDEO_LIST"

    const val MESSAGE_UPLOADING = "video_uploading"
    const val MESSAGE_USER_LOGGED_OUT = "message_logged_out"

    const val PREF_ACCESS_TOKEN = "pref_access_token"
}
