/*
 * Handles the constants reply. A non-null data block is saved through PrefsManager; a null reply,
 * null data or any failure leaves the saved value as it was.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.constants.PojoConstants
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

/**
 * Refreshes the stored constants ("pref_constants"); a failure keeps the previous ones.
 */
class GetConstantsNewCallback(private val context: Context) :
    ResponseResolver<PojoConstants>(context, false, false) {

    override fun success(response: PojoConstants?) {
        response?.data?.let {
            PrefsManager.with(context).save("pref_constants", it)
        }
    }

    /**
     * Nothing to undo here, because success is the only path that writes.
     */
    override fun failure(apiError: APIError) {
    }
}
