/*
 * Lets Room keep list and object fields in text columns by turning each value into a JSON string
 * with Gson and back again. Each type has a writer and a reader, and Room picks them by parameter
 * and return type, so the two halves of a pair must agree for stored rows to read back. A null
 * value stays a null column in both directions, and every call makes its own Gson, so no state is
 * shared.
 */
package com.dk.core.database

import androidx.room.TypeConverter
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object CustomTypeConverters {

    /**
     * An empty list is written as an empty JSON array, not as null, so it reads back as an empty
     * list.
     */
    @TypeConverter
    @JvmStatic
    fun convertInterestToString(listArray: List<InterestsData>?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }

    @TypeConverter
    @JvmStatic
    fun getInterestsFromString(stringValue: String?): List<InterestsData>? {
        if (stringValue == null) return null
        // The anonymous TypeToken subclass keeps the List<InterestsData> element type that erasure
        // would drop, so Gson builds InterestsData objects rather than generic maps.
        val listType = object : TypeToken<List<InterestsData>>() {}.type
        // Text that is not valid JSON for this type makes Gson throw instead of returning null.
        return Gson().fromJson(stringValue, listType)
    }

    @TypeConverter
    @JvmStatic
    fun convertLanguagesToString(listArray: List<LanguageData>?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }

    @TypeConverter
    @JvmStatic
    fun getVideosFromString(stringValue: String?): List<DataVideos>? {
        if (stringValue == null) return null
        val listType = object : TypeToken<List<DataVideos>>() {}.type
        return Gson().fromJson(stringValue, listType)
    }

    @TypeConverter
    @JvmStatic
    fun convertVideoDataToString(listArray: List<DataVideos>?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }

    @TypeConverter
    @JvmStatic
    fun getLanguagesFromString(stringValue: String?): List<LanguageData>? {
        if (stringValue == null) return null
        val listType = object : TypeToken<List<LanguageData>>() {}.type
        return Gson().fromJson(stringValue, listType)
    }

    /**
     * Plain strings use the same JSON array form, so the stored value is a bracketed list of
     * quoted strings.
     */
    @TypeConverter
    @JvmStatic
    fun convertStringArrayToString(listArray: List<String>?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }

    @TypeConverter
    @JvmStatic
    fun getListFromString(stringValue: String?): List<String>? {
        if (stringValue == null) return null
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(stringValue, listType)
    }

    @TypeConverter
    @JvmStatic
    fun convertLanguageToString(listArray: LanguageData?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }

    @TypeConverter
    @JvmStatic
    fun getLanguageFromString(stringValue: String?): LanguageData? {
        if (stringValue == null) return null
        // Single objects need no TypeToken because the class alone gives Gson the full type.
        return Gson().fromJson(stringValue, LanguageData::class.java)
    }


    /**
     * Overloads the list method of the same name; the JVM tells them apart by parameter type, and
     * Room uses whichever matches the entity field.
     */
    @TypeConverter
    @JvmStatic
    fun convertInterestToString(listArray: InterestsData?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }

    @TypeConverter
    @JvmStatic
    fun getInterestFromString(stringValue: String?): InterestsData? {
        if (stringValue == null) return null
        return Gson().fromJson(stringValue, InterestsData::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun convertPostedByToString(listArray: PostedBy?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }


    @TypeConverter
    @JvmStatic
    fun getPostedByFromString(stringValue: String?): PostedBy? {
        if (stringValue == null) return null
        return Gson().fromJson(stringValue, PostedBy::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun convertAudioDataToString(listArray: AudioData?): String? {
        if (listArray == null) return null
        return Gson().toJson(listArray)
    }


    @TypeConverter
    @JvmStatic
    fun getAudioDataFromString(stringValue: String?): AudioData? {
        if (stringValue == null) return null
        return Gson().fromJson(stringValue, AudioData::class.java)
    }



}
