/*
 * Declares the backend's REST calls for Retrofit, which builds the implementation from these
 * annotations; each method returns an unexecuted Call that the caller must execute or enqueue.
 * Paths come from the companion constants or from inline literals and resolve against the Retrofit
 * base URL. Calls that take a token send it verbatim in an authorization header, and a null token
 * drops that header. Query maps are sent as key=value pairs using each value's toString, and a
 * null key or value makes Retrofit throw.
 */
package com.dk.core.network

import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.PojoSearch
import com.dk.core.data.apimodels.audio.PojoAudio
import com.dk.core.data.apimodels.audio_selection.AudioApiPojo
import com.dk.core.data.apimodels.challenge.ChallengeApiPojo
import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.comments.PojoComments
import com.dk.core.data.apimodels.comments.PojoPostComment
import com.dk.core.data.apimodels.constants.PojoConstants
import com.dk.core.data.apimodels.follow.PojoFollow
import com.dk.core.data.apimodels.hashtags.PojoHashVideos
import com.dk.core.data.apimodels.hashtags.PojoHashtag
import com.dk.core.data.apimodels.interests.PojoInterest
import com.dk.core.data.apimodels.language.PojoLanguage
import com.dk.core.data.apimodels.leaderboard.LeaderBoardApiPojo
import com.dk.core.data.apimodels.loginsignup.PojoSignup
import com.dk.core.data.apimodels.loginsignup.SignupApiModel
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel
import com.dk.core.data.apimodels.notifications.PojoNotifications
import com.dk.core.data.apimodels.postvideo.ModelPostVideo
import com.dk.core.data.apimodels.user.FollowUserModel
import com.dk.core.data.apimodels.user.UpdateUserModel
import com.dk.core.data.apimodels.videos.ModelLikeVideo
import com.dk.core.data.apimodels.videos.PojoVideoData
import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.data.apimodels.videos.PojoWaterMark
import com.dk.core.data.apimodels.videos.ReportModel

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface API {

    /**
     * Paths are const vals because annotation arguments must be compile-time constants. None
     * starts with a slash, so each one is appended under the base URL's path instead of replacing
     * it.
     */
    companion object {

        const val ENDPOINT_SIGNUP = "signUp"
        const val ENDPOINT_VERIFY_OTP = "login/otp"
        const val ENDPOINT_UPDATE_DOB = "auth/user/dob"
        const val ENDPOINT_UPDATE_USERNAME = "auth/user/username"
        const val ENDPOINT_UPDATE_PROFILE = "auth/user/profile"
        const val ENDPOINT_BLOCK_USER = "auth/user/blockuser"
        const val ENDPOINT_FOLLOW_USER = "auth/user/follow"
        const val ENDPOINT_REMOVE_FOLLOWER = "auth/user/follower"
        const val ENDPOINT_INTERESTS = "categories"
        const val ENDPOINT_AUDIOS = "sounds"
        const val ENDPOINT_AUDIO_GENRE = "sounds/genre"
        const val ENDPOINT_LANGUAGES = "languages"
        const val ENDPOINT_GET_VIDEO_BY_ID = "videocontent/id"
        const val ENDPOINT_GET_AUDIO_MATCHED_FOR_VIDEO = "audio/videocontent"
        const val ENDPOINT_DISCOVER_DATA = "hashtags/videos"
        const val ENDPOINT_HASHTAG_DATA = "hashtags/keyword"
        const val ENDPOINT_FOR_YOU_VIDEOS = "videocontent/foryouwithdevice"
        const val ENDPOINT_FOLLOWING_TAB_VIDEOS = "videocontent/followingrandom"
        const val ENDPOINT_FOLLOWING_VIDEOS = "videocontent/following"
        const val ENDPOINT_USER_VIDEOS = "videocontent/profilevideos"
        const val ENDPOINT_CHALLANGE_ID_BY_VIDEOS = "videocontent/challangetabvideos"
        const val ENDPOINT_USER_VIDEOS_FOR_LIKE_LIST = "auth/user/profile/favoritevideostab_data"
        const val ENDPOINT_USER_VIDEOS_FOR_PRIVATE_LIST = "auth/user/profile/myprivatevideostab_data"
        const val ENDPOINT_GET_CHALLENGE_DATA = "auth/user/profile/postedvideoschallange"
        const val ENDPOINT_GET_LEADER_BOARD_DATA = "auth/user/profile/challangerankings"

        const val ENDPOINT_GET_COMMENTS = "videocontent/comments"
        const val ENDPOINT_CONSTANTS = "constants"
        const val ENDPOINT_GET_NOTIFICATIONS = "auth/user/notifications"

        // SignIn Method
        const val ENDPOINT_GET_AUTH_LOGIN = "auth/user"
    }

    /**
     * Sends no authorization header; the body goes through whatever converter the Retrofit
     * instance was built with.
     */
    @POST(ENDPOINT_SIGNUP)
    fun signup(@Body signupApiModel: SignupApiModel): Call<PojoSignup>

    /**
     * Parsed into the same PojoSignup type as signup, so one response handler can serve both.
     */
    @POST(ENDPOINT_VERIFY_OTP)
    fun verifyOtp(@Body verifyOtpApiModel: VerifyOtpApiModel): Call<PojoSignup>

    /**
     * Any scheme prefix must already be in authToken, because Retrofit adds nothing to the header
     * value.
     */
    @PUT(ENDPOINT_UPDATE_DOB)
    fun updateDob(
        @Header("authorization") authToken: String?,
        @Body verifyOtpApiModel: User
    ): Call<PojoSignup>

    /**
     * Shares the UpdateUserModel body and PojoCommon response with updateUserName; the two calls
     * differ only by path.
     */
    @PUT(ENDPOINT_UPDATE_PROFILE)
    fun updateProfile(
        @Header("authorization") authToken: String?,
        @Body user: UpdateUserModel
    ): Call<PojoCommon>

    @PUT(ENDPOINT_UPDATE_USERNAME)
    fun updateUserName(
        @Header("authorization") authToken: String?,
        @Body user: UpdateUserModel
    ): Call<PojoCommon>

    /**
     * Block, follow and remove-follower all send a FollowUserModel body and return PojoCommon.
     */
    @POST(ENDPOINT_BLOCK_USER)
    fun blockUser(
        @Header("authorization") authToken: String?,
        @Body user: FollowUserModel
    ): Call<PojoCommon>

    @POST(ENDPOINT_FOLLOW_USER)
    fun followUser(
        @Header("authorization") authToken: String?,
        @Body user: FollowUserModel
    ): Call<PojoCommon>

    @HTTP(method = "DELETE", path = ENDPOINT_REMOVE_FOLLOWER, hasBody = true)
    fun removeFollower(
        @Header("authorization") authToken: String?,
        @Body user: FollowUserModel
    ): Call<PojoCommon>

    // Get Interest Item without authtoken
    @GET(ENDPOINT_INTERESTS)
    fun getInterestData(): Call<PojoInterest>

    // Get Audio items
    @GET(ENDPOINT_AUDIOS)
    fun getAudios(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoAudio>

    // Get Audio Genra items without authtoken
    @GET(ENDPOINT_AUDIO_GENRE)
    fun getAudioGenre(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoAudio>

    /**
     * WebConstants.GET_AUDIOS_SEARCH must be a compile-time constant to be used here; the response
     * is the same PojoAudio as the other audio lists.
     */
    @GET(WebConstants.GET_AUDIOS_SEARCH)
    fun getSearchAudio(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoAudio>

    // Get Language items without authtoken
    @GET(ENDPOINT_LANGUAGES)
    fun getLanguageData(): Call<PojoLanguage>

    /**
     * Every filter for this authenticated GET comes from the query map; nothing else is added to
     * the URL.
     */
    @GET(ENDPOINT_GET_VIDEO_BY_ID)
    fun getVideoDataContent(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoVideoData>

    /**
     * Sends no header and parses into PojoVideos, unlike the header-taking getFavoriteVideos,
     * whose response is PojoSignup.
     */
    @GET(ENDPOINT_USER_VIDEOS_FOR_LIKE_LIST)
    fun getUserIdByVideosLike(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    /**
     * Like getUserIdByVideosLike, this sends no header and returns PojoVideos, whereas
     * getPrivateUsers takes a token and returns PojoSignup.
     */
    @GET(ENDPOINT_USER_VIDEOS_FOR_PRIVATE_LIST)
    fun getUserIdByVideosPrivate(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    /**
     * Parsed as AudioApiPojo, not the PojoAudio used by the other audio calls.
     */
    @GET(ENDPOINT_GET_AUDIO_MATCHED_FOR_VIDEO)
    fun getAudioMatchedForVideo(@QueryMap paramsMap: HashMap<String, Any>): Call<AudioApiPojo>

    /**
     * Token header plus query map, answered with ChallengeApiPojo.
     */
    @GET(ENDPOINT_GET_CHALLENGE_DATA)
    fun getChallengeData(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<ChallengeApiPojo>

    /**
     * Shares its request and response shape with getLeaderBoardOtherData; the two calls differ
     * only by path.
     */
    @GET(ENDPOINT_GET_LEADER_BOARD_DATA)
    fun getLeaderBoardData(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<LeaderBoardApiPojo>

    /**
     * Path is written inline rather than taken from the companion constants.
     */
    @GET("auth/user/profile/challangerankings_oth")
    fun getLeaderBoardOtherData(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<LeaderBoardApiPojo>

    /**
     * Same header and query map as getVideoDataContent, but the response is read as PojoWaterMark.
     */
    @GET("videowatermark")
    fun getVideoDataContentWaterMark(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoWaterMark>

    /**
     * Takes no parameters and no header, so every call sends an identical request.
     */
    @GET(ENDPOINT_DISCOVER_DATA)
    fun getDiscoverData(): Call<PojoHashVideos>

    /**
     * Retrofit URL-encodes keyword, so callers pass raw text; for example, "#dance" goes out as
     * keyword=%23dance.
     */
    @GET(ENDPOINT_HASHTAG_DATA)
    fun getHashTag(@Query("keyword") keyword: String): Call<PojoHashtag>

    /**
     * The feed calls below take no header, so any user or device identity has to travel in the
     * query map.
     */
    @GET(ENDPOINT_FOR_YOU_VIDEOS)
    fun getForyouVideos(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    @GET(ENDPOINT_FOLLOWING_TAB_VIDEOS)
    fun getFollowingTabVideos(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    @GET("videocontent/discovervideos")
    fun getDiscoverVideos(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    /**
     * Same query map and PojoVideos response as getDiscoverVideos, on a separate path.
     */
    @GET("videocontent/discovervideos2")
    fun getDiscoverVideos2(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    @GET(ENDPOINT_FOLLOWING_VIDEOS)
    fun getFollowingVideos(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    /**
     * Token-bearing tab request parsed into PojoSignup, as are getPrivateUsers, getUserAllVideos
     * and getUserAllVideosOTH.
     */
    @GET("auth/user/profile/favoritevideostab")
    fun getFavoriteVideos(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoSignup>

    @GET("auth/user/profile/myprivatevideostab")
    fun getPrivateUsers(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoSignup>

    /**
     * Parsed into PojoFollow; the query map alone decides which list comes back.
     */
    @GET("auth/user/friends")
    fun getFollowers(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoFollow>

    /**
     * Sends no header; the map alone selects whose videos are returned.
     */
    @GET(ENDPOINT_USER_VIDEOS)
    fun getUserIdByVideos(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    @GET(ENDPOINT_CHALLANGE_ID_BY_VIDEOS)
    fun getChallangeIdByVideos(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    /**
     * Unauthenticated; any selection of comments must be expressed as map entries.
     */
    @GET(ENDPOINT_GET_COMMENTS)
    fun getComments(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoComments>

    /**
     * Authenticated POST of a ModelPostComment, answered with PojoPostComment rather than
     * PojoCommon.
     */
    @POST("videocontent/comment")
    fun postComment(
        @Header("authorization") authToken: String?,
        @Body modelLikeVideo: ModelPostComment
    ): Call<PojoPostComment>

    /**
     * Takes no arguments and no header.
     */
    @GET(ENDPOINT_CONSTANTS)
    fun getConstants(): Call<PojoConstants>

    @GET("auth/user/profile/postedvideostab")
    fun getUserAllVideos(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoSignup>

    /**
     * Same header, map and PojoSignup response as getUserAllVideos; it hits the
     * "postedvideostaboth" path.
     */
    @GET("auth/user/profile/postedvideostaboth")
    fun getUserAllVideosOTH(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoSignup>

    /**
     * Authenticated POST with a ModelLikeVideo body; the response is only the generic PojoCommon.
     */
    @POST("videocontent/like")
    fun likeVideo(
        @Header("authorization") authToken: String?,
        @Body modelLikeVideo: ModelLikeVideo
    ): Call<PojoCommon>

    /**
     * Sent as PUT, not POST, with a ReportModel body.
     */
    @PUT("videocontent/report")
    fun reportVideo(
        @Header("authorization") authToken: String?,
        @Body postVideoModel: ReportModel
    ): Call<PojoCommon>

    /**
     * A GET whose query parameters carry all the input; no body is sent.
     */
    @GET("videocontent/deleteVideo")
    fun deleteProfileVideo(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoCommon>

    /**
     * Posts a ModelPostVideo as the JSON body with the token header.
     */
    @POST("videocontent")
    fun postVideo(
        @Header("authorization") authToken: String?,
        @Body postVideoModel: ModelPostVideo
    ): Call<PojoCommon>

    /**
     * Uses the same "search" path as searchData, so one server response is read through two
     * different model types, PojoVideos here and PojoSearch there.
     */
    @GET("search")
    fun searchDataOnVideoListing(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoVideos>

    @GET("search")
    fun searchData(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoSearch>

    /**
     * Separate path from searchData with the same PojoSearch response; no header is sent.
     */
    @GET("searchwithuserid")
    fun searchDatawithUserId(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoSearch>

    @GET("usersearch")
    fun searchUser(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoSearch>

    /**
     * Like searchUser, this sends only the query map and reads PojoSearch.
     */
    @GET("usersearchbyid")
    fun searchUserById(@QueryMap paramsMap: HashMap<String, Any>): Call<PojoSearch>

    /**
     * Same response type as getNotificationsCount, which sends the token but no query map.
     */
    @GET(ENDPOINT_GET_NOTIFICATIONS)
    fun getNotifications(
        @Header("authorization") authToken: String?,
        @QueryMap paramsMap: HashMap<String, Any>
    ): Call<PojoNotifications>

    /**
     * Reuses PojoNotifications for the count response instead of a dedicated type.
     */
    @GET("auth/user/notifications/count")
    fun getNotificationsCount(
        @Header("authorization") authToken: String?
    ): Call<PojoNotifications>

    //Getlogin

    @GET(ENDPOINT_GET_AUTH_LOGIN)
    fun getAuthLogin(
        @Header("authorization") authToken: String?
    ): Call<PojoSignup>
}
