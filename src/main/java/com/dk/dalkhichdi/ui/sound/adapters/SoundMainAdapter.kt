/*
 * Shows a vertical list of audio groups, where each row holds a horizontal SoundChildAdapter list
 * of that group's sounds. The adapter registers itself as the listener of every child adapter and
 * passes child taps on unchanged to its own recyclerItemClicked. One listener therefore receives
 * heading taps, sound taps and end-of-list reports. A row reports its group, tagged with the
 * rvDiscoverVideos id, when its inner list reaches its right end and the group's isDone is false.
 */
package com.dk.dalkhichdi.ui.sound.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.audio.AudioGroupData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemSoundGroupBinding

class SoundMainAdapter(context: Context) :RecyclerView.Adapter<SoundMainAdapter.SoundMainViewHolder>(),
    RecyclerItemClicked {
    var context: Context =context
    /**
     * Assigning a new list, or null, redraws every row; a null list counts as zero rows.
     */
    var audioGroupList :List<AudioGroupData>? = null
    set(value) {
        field = value
        notifyDataSetChanged()
    }
    var recyclerItemClicked: RecyclerItemClicked? =null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundMainViewHolder {
        val binding = ItemSoundGroupBinding.inflate(LayoutInflater.from(context),parent,false)
        return SoundMainViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return audioGroupList?.size ?:0
    }

    override fun onBindViewHolder(holder: SoundMainViewHolder, position: Int) {
        holder.bindData(audioGroupList!![position])
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        recyclerItemClicked?.onRecyclerItemClicked(position, data, viewType)
    }

    inner class SoundMainViewHolder(var binding: ItemSoundGroupBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener{
        init {
            // The child adapter is made once per holder and is kept when the holder is rebound to
            // another group.
            binding.rvDiscoverVideos.adapter = SoundChildAdapter(context)
            (binding.rvDiscoverVideos.adapter as SoundChildAdapter).recyclerItemClicked=this@SoundMainAdapter
            binding.tvDiscoverHeading.setOnClickListener(this@SoundMainViewHolder)
            // Reaching the end of the horizontal list asks for the group's next items
            binding.rvDiscoverVideos.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // getOrNull returns null for NO_POSITION (-1) or for an index past the end of
                    // the list, so a detached row makes no report.
                    audioGroupList?.getOrNull(adapterPosition)?.let {
                        // canScrollHorizontally(1) turns false once the inner list cannot scroll
                        // further right; a group whose isDone is true makes no report.
                        if (!recyclerView.canScrollHorizontally(1) && !it.isDone){
                            recyclerItemClicked?.onRecyclerItemClicked(adapterPosition,it,R.id.rvDiscoverVideos)

                        }
                    }
                }
            })
        }
        fun bindData(audioGroupData: AudioGroupData){
            binding.soundGroup = audioGroupData
            // Type 1 equals SoundChildAdapter.TYPE_SOUND and selects the plain sound row layout.
            binding.type = 1
            binding.recyclerItemClicked=recyclerItemClicked
            binding.executePendingBindings()
        }

        override fun onClick(p0: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            recyclerItemClicked?.onRecyclerItemClicked(adapterPosition,audioGroupList!![adapterPosition],p0!!.id)
        }

    }
    companion object{
        /**
         * Because of requireAll, data binding calls this only when a view sets all three
         * attributes. An adapter already on the view is kept along with its listener, and only its
         * list and type are replaced; a new one is created only if the view has none.
         */
        @BindingAdapter(requireAll = true, value = ["souncChildList","type","recyclerItemClicked"])
        @JvmStatic
        fun updateSoundChilddata(recyclerView: RecyclerView,soundChildList: List<AudioData>,type:Int,recyclerItemClicked: RecyclerItemClicked) {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = SoundChildAdapter(recyclerView.context)
                (recyclerView.adapter as SoundChildAdapter).recyclerItemClicked = recyclerItemClicked
            }
            (recyclerView.adapter as SoundChildAdapter).setSoundList(soundChildList,type)
        }
    }
}
