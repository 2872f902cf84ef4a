/*
 * Extends UserRepository with the state behind the followers and followings screens: request
 * models, a fragment list, live lists of PostedBy and a toolbar model. init tags each request
 * model with its tab name, "followers" or "followings", so the two requests can be told apart.
 */
package com.dk.dalkhichdi.ui.follow

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.follow.ModelFollow
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.uimodels.FragmentModel

class FollowRepository(application: MyApplication) : UserRepository(application) {
    var modelFollowers: ModelFollow = ModelFollow()
    var modelFollowing: ModelFollow = ModelFollow()
    var fragmentModelList: ArrayList<FragmentModel> = ArrayList()
    var followerList: MutableLiveData<MutableList<PostedBy>> = MutableLiveData(ArrayList())
    var followingList: MutableLiveData<MutableList<PostedBy>> = MutableLiveData(ArrayList())
    var toolbarModel: ToolbarModel = ToolbarModel()


    init {
        modelFollowers.tabClicked = "followers"
        modelFollowing.tabClicked = "followings"
    }
}
