/*
 * Holds one language entry as a data-binding observable that can also travel through a Parcel.
 * Only language and language_id cross the Parcel: writeToParcel writes them in that order and
 * createFromParcel reads them back in the same order into the constructor. Every other field
 * therefore comes back null after unparceling.
 */
package com.dk.core.data.apimodels.language

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.google.gson.annotations.SerializedName

class LanguageData(var language: String?,var language_id: String?): BaseObservable(),Parcelable {
    var _id: String? = null

    @Bindable
    var selected: Boolean? = null

        set(value) {
            field = value
            // Bound views re-read selected only after this notification, so a checkbox bound to it
            // would not update without it.
            notifyPropertyChanged(BR.selected)
        }
    var language_name: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var __v: Int? = null

    override fun toString(): String {
        return _id!!
    }

    @SerializedName("language_translated")
    var languageTranslated: String? = null

    @SerializedName("is_active")
    var isActive: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(language_id)
    }

    /**
     * Named CREATOR so it doubles as the static creator field that the Parcelable contract looks
     * up when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            return LanguageData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }

        // Default selection put into the login intent after logout: none.
        @JvmStatic
        fun addItem(): ArrayList<LanguageData> = ArrayList()
    }

}
