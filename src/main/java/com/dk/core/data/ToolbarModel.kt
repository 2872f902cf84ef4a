/*
 * Holds the toolbar's text, colour, icons and visibility flags as a data-binding observable. Each
 * setter stores the value and then calls notifyPropertyChanged with its generated BR id, so
 * layouts bound to that property refresh. setValues fills five of the fields in one call and
 * returns the same instance for chaining.
 */
package com.dk.core.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ToolbarModel : BaseObservable() {

    @get:Bindable
    var toolbarText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toolbarText)
        }

    @get:Bindable
    var toolbarTextColor: Int? = Color.WHITE
        set(value) {
            field = value
            notifyPropertyChanged(BR.toolbarTextColor)
        }

    @get:Bindable
    var navigationIcon: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.navigationIcon)
        }

    @get:Bindable
    var toolbarMenuIcon: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toolbarMenuIcon)
        }

    @get:Bindable
    var toolbarMenuText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toolbarMenuText)
        }

    @get:Bindable
    var showNavigationIcon: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNavigationIcon)
        }


    @get:Bindable
    var showMenuText: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showMenuText)
        }

    /**
     * The parameters come in a different order from the assignments below: the menu icon is third
     * and the navigation icon is fourth. Each assignment fires its own change notification, so
     * bound views see five separate updates. The two show flags are left untouched.
     */
    fun setValues(toolbarText: String?, toolbarTextColor: Int?,
                  toolbarMenuIcon: Drawable?,
                  navigationIcon: Drawable?,
                  toolbarMenuText: String?): ToolbarModel {
        this.toolbarText = toolbarText
        this.toolbarTextColor = toolbarTextColor
        this.navigationIcon = navigationIcon
        this.toolbarMenuIcon = toolbarMenuIcon
        this.toolbarMenuText = toolbarMenuText
        return this
    }


}
