/*
 * Holds one content_id, which Gson reads and writes under the key content_id.
 */
package com.dk.core.data.apimodels.user

import com.google.gson.annotations.SerializedName

class DeleteUserVidModel{
    @SerializedName("content_id")
    var content_id:String?=null
}
