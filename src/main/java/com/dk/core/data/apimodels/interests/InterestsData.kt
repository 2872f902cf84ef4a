/*
 * Interest category model that binds to views and passes between Android components as a
 * Parcelable. Setting selected notifies data binding observers through BR.selected. Parcelling
 * writes category_id and then category, and the Creator reads them back in the same order. Every
 * other field, selected included, comes back null after a round trip.
 */
package com.dk.core.data.apimodels.interests

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class InterestsData(
    var category_id: String?,
    var category: String?
) : BaseObservable(), Parcelable {

    var created_at: String? = null

    var updated_at: String? = null

    var is_active: Boolean? = null

    @Bindable
    var selected: Boolean? = null
        set(value) {
            field = value
            // The field is set before the notification so that bound views read the new value.
            notifyPropertyChanged(BR.selected)
        }

    var _id: String? = null

    var category_name: String? = null

    var __v: Int? = null

    override fun toString(): String {
        // Throws NullPointerException when _id is null, which is the case for an instance rebuilt
        // from a parcel.
        return _id!!
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only category_id and category are parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_id)
        parcel.writeString(category)
    }

    class Creator : Parcelable.Creator<InterestsData> {
        override fun createFromParcel(parcel: Parcel): InterestsData {
            // Reads must follow the same order as the writes in writeToParcel, or the two values
            // swap.
            return InterestsData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InterestsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InterestsData> = Creator()

        // Default selection put into the login intent after logout: none.
        @JvmStatic
        fun addItem(): ArrayList<InterestsData> = ArrayList()
    }

}
