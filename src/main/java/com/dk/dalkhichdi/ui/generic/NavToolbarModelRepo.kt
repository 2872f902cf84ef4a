/*
 * Builds the toolbar state for each navigation destination by mutating and returning the
 * ToolbarModel passed in, so the activity's bound instance updates in place. Each method fills all
 * five setValues slots: the first holds a title, the second its color, the fourth a back icon and
 * the fifth the menu text. It then sets the visibility flags.
 */
package com.dk.dalkhichdi.ui.generic

import android.content.Context

import androidx.core.content.ContextCompat

import com.dk.core.data.ToolbarModel
import com.dk.dalkhichdi.R

object NavToolbarModelRepo{

     /**
      * Interests has no title and no back icon, only the skip text, and the navigation icon is
      * hidden.
      */
     fun getInterestToolbar(context: Context,toolbarModel: ToolbarModel) : ToolbarModel{
         toolbarModel.setValues(null, null, null, null, context.getString(R.string.skip))
         toolbarModel.showNavigationIcon = false
         toolbarModel.showMenuText = true
        return toolbarModel
    }

    /**
     * Same skip text as interests, but with the white back icon shown.
     */
    fun getLanguagesToolbar(context: Context,toolbarModel: ToolbarModel) : ToolbarModel{
        toolbarModel.setValues(null, null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white),
            context.getString(R.string.skip))
        toolbarModel.showNavigationIcon = true
        toolbarModel.showMenuText = true
       return toolbarModel
    }

    /**
     * Titled screen with a back icon and no menu text.
     */
    fun getEditProfileToolbar(context: Context,toolbarModel: ToolbarModel) : ToolbarModel{
        toolbarModel.setValues(context.getString(R.string.edit_profile),
            ContextCompat.getColor(context, R.color.white), null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white), null)
        toolbarModel.showNavigationIcon = true
        toolbarModel.showMenuText = false
       return toolbarModel
    }

    fun getSoundScreenToolbar(context: Context,toolbarModel: ToolbarModel) : ToolbarModel{
        toolbarModel.setValues(context.getString(R.string.sound),
            ContextCompat.getColor(context, R.color.white), null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white),
            null)
        toolbarModel.showNavigationIcon = true
        toolbarModel.showMenuText = false
        return toolbarModel
    }

    /**
     * The title comes from the caller and the menu text is save. showNavigationIcon is not
     * written, so it keeps whatever value the previous destination left on the shared model.
     */
    fun getEditDataProfileToolbar(title :String, context: Context,toolbarModel: ToolbarModel) : ToolbarModel{
        toolbarModel.setValues(title,
            ContextCompat.getColor(context, R.color.white), null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white),
            context.getString(R.string.save))

        toolbarModel.showMenuText = true
       return toolbarModel
    }
}
