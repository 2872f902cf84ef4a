/*
 * Holds relative endpoint paths together with request parameter names and a few fixed values, all
 * as compile-time string constants.
 */
package com.dk.core.network

object WebConstants {
    /**
     * PROFILE_ENDPOINT is private, so only code inside this object can read it; the public profile
     * paths below spell out their prefix in full.
     */
    private const val PROFILE_ENDPOINT = "auth/user/profile/"

    //endpoints
    const val POST_SIGNUP_LOGIN = "signUp"
    const val POST_VERIFY_OTP = "login/otp"
    const val GET_AUTH_LOGIN = "auth/user"
    const val PUT_DOB_USER = "auth/user/dob"
    const val PUT_PROFILE_UPDATE = "auth/user/profile"
    const val PUT_USERNAME = "auth/user/username"
    const val GET_INTEREST_DATA = "categories"
    const val GET_LANGUAGE_DATA = "languages"
    const val GET_FOR_YOU_DATA = "videocontent/foryouwithdevice"
    const val POST_VIDEO = "videocontent"
    const val GET_VIDEO_CONTENT_ID = "videocontent/id"
    const val GET_VIDEO_CONTENT_ID_WATERMARK = "videowatermark"
    /**
     * Values go into the URL as written, so editing one, spelling included, changes the request
     * path, while renaming the constant does not.
     */
    const val GET_CHALLANGE_VIDEO_DATA = "videocontent/challangetabvideos"
    const val GET_DISCOVER_DATA = "videocontent/discovervideos"
    const val GET_DISCOVER_DATA2 = "videocontent/discovervideos2"
    const val GET_SEARCH = "search"
    const val GET_USERSEARCH = "usersearch"
    const val GET_FOLLOWERS = "auth/user/friends"
    /**
     * These two are plain words rather than paths and do not form a URL on their own.
     */
    const val TYPE_FOLLOWINGS = "followings"
    const val TYPE_FOLLOWERS = "followers"
    const val POST_FOLLOW_USER = "auth/user/follow"
    const val REMOVE_FOLLOWER = "auth/user/follower"
    const val POST_BLOCK_USER = "auth/user/blockuser"
    const val GET_USER_ALL_VIDEOS = "auth/user/profile/postedvideostab"
    const val GET_USER_FAVORITE_VIDEOS = "auth/user/profile/favoritevideostab"
    const val GET_USER_PRIVATE_VIDEOS = "auth/user/profile/myprivatevideostab"
    const val GET_COMMENTS = "videocontent/comments"
    const val POST_COMMENTS = "videocontent/comment"
    const val GET_USER_VIDEO_DATA = "videocontent/profilevideos"
    const val POST_LIKE_VIDEO = "videocontent/like"
    const val POST_PROFILE_VID_DEL = "videocontent/deleteVideo"
    const val GET_AUDIOS = "sounds"
    const val GET_AUDIOS_GENRE = "sounds/genre"
    const val CHALLENGE_VIDEO = "auth/user/profile/postedvideoschallange"
    const val GET_FOLLOW_TAB_DATA = "videocontent/followingrandom"
    const val GET_FOLLOWING_DATA = "videocontent/following"
    const val GET_USER_ALL_VIDEOS_OTH = "auth/user/profile/postedvideostaboth"
    const val LEADER_BOARD = "auth/user/profile/challangerankings"
    const val GET_AUDIOS_SEARCH = "sounds/search"
    const val GET_AUDIO_MATCHED = "audio/videocontent"
    const val GET_USER_VIDEO_DATA_LIKE = "auth/user/profile/favoritevideostab_data"
    const val LEADER_BOARD_OTH = "auth/user/profile/challangerankings_oth"
    const val GET_NOTIFICATIONS = "auth/user/notifications"
    const val GET_NOTIFICATIONS_COUNT = "auth/user/notifications/count"
    const val GET_USER_VIDEO_DATA_PRIVATE = "auth/user/profile/myprivatevideostab_data"
    const val GET_USERSEARCH_BYID = "usersearchbyid"
    const val GET_HASHTAG = "hashtags/keyword"
    const val GET_DISCOVER = "hashtags/videos"
    const val GET_SEARCH_WITHUSER_ID = "searchwithuserid"
    const val GET_CONSTANTS = "constants"
    const val REPORT_VIDEO = "videocontent/report"

    //params
    const val PARAM_VIDEO_CONTENT_ID = "video_content_id"
    const val PARAM_KEYWORD = "keyword"
    const val PARAM_TAB_CLICKED = "tab_clicked"
    const val PARAM_SEARCH_IN_MODEL = "search_in_model"
    /**
     * These two hold hyphenated values rather than field names, unlike the other PARAM entries.
     */
    const val PARAM_ACCOUNT_TYPE_SOCIAL = "social-account"
    const val PARAM_ACCOUNT_TYPE_DK = "dk-account"
    const val PARAM_USER_ID = "user_id"
    const val PARAM_CONTENT_LANGUAGES = "languages"
    const val PARAM_CONTENT_CATEGORIES = "categories"
    const val PARAM_NAME = "name"
    const val PARAM_LIMIT = "limit"
    const val PARAM_CURRENT_PAGE = "current_page"
    /**
     * Also the header name that ResponseResolver reads to store the access token and that
     * RestClient's logging interceptor redacts; HTTP header names are case-insensitive, so
     * lowercase matches.
     */
    const val PARAM_AUTHORIZATION = "authorization"
    const val PARAM_GENRE = "genre"
    const val PARAM_SEARCH_KEY = "search_key"
    const val PARAM_CONTENT_ID = "content_id"
    /**
     * The key string is spelled differently from the constant name, and only the string is sent.
     */
    const val PARAM_CHALLENGE_ID = "challange_id"
    const val PARAM_AUDIO_ID = "audio_id"
    const val PARAM_DEVICE_ID = "device_id"

}
