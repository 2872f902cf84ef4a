/*
 * Installs and feeds a RecyclerView adapter chosen by an integer screen type. The init block picks
 * the adapter once: a VideosGridAdapter for the three video types, a FollowAdapter for following
 * and followers, and null otherwise. updateData and updateData2 then push a list and a click
 * listener into that adapter. They cast both the adapter and the list to the types each branch
 * expects. updateData2 takes the listener variant with extra data and only writes to
 * ProfileVideosGridAdapter instances.
 */
package com.dk.dalkhichdi.ui.generic

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.interfaces.RecyclerItemClickedWithExtra
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.ui.follow.FollowAdapter
import com.dk.dalkhichdi.ui.home.adapters.ProfileVideosGridAdapter
import com.dk.dalkhichdi.ui.home.adapters.VideosGridAdapter

class RecyclerController(
    var fragment : Fragment,
    var fragmentType : Int,
    private var recyclerView: RecyclerView,
    var emptyDataModel : EmptyViewData?
) {


    /**
     * Type codes passed as fragmentType. FollowAdapter receives the same code, so the following
     * and followers values must stay distinct.
     */
    companion object{
        const val TYPE_ALL_VIDEOS = 1
        const val TYPE_FAVORITE_VIDEOS = 2
        const val TYPE_PRIVATE_VIDEOS = 3
        const val FRAGMENT_TYPE_FOLLOWING = 4
        const val FRAGMENT_TYPE_FOLLOWERS = 5
        const val TYPE_PROFILE_VIDEOS = 6
    }

    /**
     * For the video types, recyclerView.context must be an Activity or the cast throws.
     * TYPE_PROFILE_VIDEOS has no branch here and gets a null adapter.
     */
    init {
        when(fragmentType){
            TYPE_ALL_VIDEOS ->{recyclerView.adapter =
                VideosGridAdapter(recyclerView.context as Activity)
            }
            TYPE_FAVORITE_VIDEOS ->{recyclerView.adapter =
                VideosGridAdapter(recyclerView.context as Activity)}
            TYPE_PRIVATE_VIDEOS ->{recyclerView.adapter =
                VideosGridAdapter(recyclerView.context as Activity)}
            FRAGMENT_TYPE_FOLLOWING -> recyclerView.adapter =
                FollowAdapter(fragmentType)
            FRAGMENT_TYPE_FOLLOWERS -> recyclerView.adapter =
                FollowAdapter(fragmentType)
            else -> recyclerView.adapter = null
        }
    }



    /**
     * T is erased, so the list casts are unchecked: a list with the wrong element type is accepted
     * here and fails only when the adapter reads an item. A null or mismatched adapter throws at
     * the adapter cast.
     */
    fun<T>  updateData(mutableList: List<T>,listener: RecyclerItemClicked){
        when(fragmentType){
            TYPE_ALL_VIDEOS,TYPE_PRIVATE_VIDEOS,TYPE_FAVORITE_VIDEOS ->{
                // init installs a VideosGridAdapter for these types, so this branch runs only if
                // the adapter has since been replaced with a ProfileVideosGridAdapter. isPrivate
                // is true only for TYPE_PRIVATE_VIDEOS.
                if(recyclerView.adapter is ProfileVideosGridAdapter){
                    (recyclerView.adapter as ProfileVideosGridAdapter).recyclerItemClicked = listener
                    (recyclerView.adapter as ProfileVideosGridAdapter).isPrivate =
                        fragmentType == TYPE_PRIVATE_VIDEOS
                    (recyclerView.adapter as ProfileVideosGridAdapter).videosList = mutableList as MutableList<DataVideos>
                }else{

                    (recyclerView.adapter as VideosGridAdapter).recyclerItemClicked = listener
                    (recyclerView.adapter as VideosGridAdapter).isPrivate =
                        fragmentType == TYPE_PRIVATE_VIDEOS
                    (recyclerView.adapter as VideosGridAdapter).videosList = mutableList as List<DataVideos>
                }


            }
            // Both follow types treat the elements as PostedBy and share the same adapter
            // handling.
            FRAGMENT_TYPE_FOLLOWING,FRAGMENT_TYPE_FOLLOWERS->{

                (recyclerView.adapter as FollowAdapter).list = mutableList as List<PostedBy>
                (recyclerView.adapter as FollowAdapter).recyclerItemClicked = listener
            }
            // Here fragmentType equals TYPE_PROFILE_VIDEOS, so the comparison below is false and
            // isPrivate is set to false.
            TYPE_PROFILE_VIDEOS ->{
                (recyclerView.adapter as ProfileVideosGridAdapter).recyclerItemClicked=listener
                (recyclerView.adapter as ProfileVideosGridAdapter).isPrivate =
                    fragmentType == TYPE_PRIVATE_VIDEOS
                (recyclerView.adapter as ProfileVideosGridAdapter).videosList = mutableList as MutableList<DataVideos>

            }
        }
    }

    /**
     * Same dispatch as updateData, but for the listener that carries extra data. Video types
     * backed by a VideosGridAdapter, and both follow types, are left unchanged.
     */
    fun<T>  updateData2(mutableList: List<T>,listener: RecyclerItemClickedWithExtra){
        when(fragmentType){
            TYPE_ALL_VIDEOS,TYPE_PRIVATE_VIDEOS,TYPE_FAVORITE_VIDEOS ->{
                if(recyclerView.adapter is ProfileVideosGridAdapter){
                    (recyclerView.adapter as ProfileVideosGridAdapter).recyclerItemClickedWithExtra =
                        listener
                    (recyclerView.adapter as ProfileVideosGridAdapter).isPrivate =
                        fragmentType == TYPE_PRIVATE_VIDEOS
                    (recyclerView.adapter as ProfileVideosGridAdapter).videosList = mutableList as MutableList<DataVideos>
                }
            }

            // As in updateData, isPrivate is set to false in this branch, and the adapter must
            // already be a ProfileVideosGridAdapter.
            TYPE_PROFILE_VIDEOS ->{
                (recyclerView.adapter as ProfileVideosGridAdapter).recyclerItemClickedWithExtra =
                    listener
                (recyclerView.adapter as ProfileVideosGridAdapter).isPrivate =
                    fragmentType == TYPE_PRIVATE_VIDEOS
                (recyclerView.adapter as ProfileVideosGridAdapter).videosList = mutableList as MutableList<DataVideos>

            }
        }
    }
}
