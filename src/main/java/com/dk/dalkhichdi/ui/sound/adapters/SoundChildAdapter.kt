/*
 * Shows a flat list of AudioData rows in one of two layouts, chosen for the whole list rather than
 * per item. setSoundList stores the type, and getItemViewType reports that type for every
 * position. onCreateViewHolder then inflates either the plain or the search row layout, and
 * onBindViewHolder casts to the matching holder. Each holder passes taps on its play and record
 * views to recyclerItemClicked, along with the row position, the row's AudioData and the tapped
 * view's id.
 */
package com.dk.dalkhichdi.ui.sound.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemSoundChildBinding
import com.dk.dalkhichdi.databinding.ItemSoundSearchBinding

class SoundChildAdapter(context: Context) :RecyclerView.Adapter<SoundChildAdapter.SoundChildViewHolder>() {
    var context: Context =context
    /**
     * The adapter owns this list: setSoundList copies items into it, so later changes to the
     * caller's list do not show until the next call.
     */
    var soundList :MutableList<AudioData> = ArrayList()
    var type = TYPE_SOUND
    var recyclerItemClicked: RecyclerItemClicked? =null
    fun setSoundList(soundList:List<AudioData>,type:Int){
        this.type = type
        this.soundList.clear()
        this.soundList.addAll(soundList)
        // A full refresh is needed because the type may change along with the items, and with it
        // the layout of every row.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundChildViewHolder {

       // Any type other than the two constants falls back to the plain row layout.
       return when(viewType){
           TYPE_SOUND ->{
               val binding:ViewDataBinding = ItemSoundChildBinding.inflate(LayoutInflater.from(context),parent,false)
               // The inner holder is created through an enclosing holder instance and reuses that
               // instance's binding, so the cast in itemBinding matches the layout inflated here.
               SoundChildViewHolder(binding).SoundDataChildViewHolder()
           }
           TYPE_SEARCH_SOUND ->{
               val binding:ViewDataBinding = ItemSoundSearchBinding.inflate(LayoutInflater.from(context),parent,false)
               SoundChildViewHolder(binding).SoundChildSearchViewHolder()
           }
           else ->{
               val binding:ViewDataBinding = ItemSoundChildBinding.inflate(LayoutInflater.from(context),parent,false)
               SoundChildViewHolder(binding).SoundDataChildViewHolder()

           }
       }
    }

    override fun getItemCount(): Int {
        return soundList.size
    }

    override fun onBindViewHolder(holder: SoundChildViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The cast holds because getItemViewType returns the same list-wide type that was used
            // when the holder was created.
            TYPE_SOUND -> (holder as SoundChildViewHolder.SoundDataChildViewHolder).bindData(soundList[position])
            TYPE_SEARCH_SOUND -> (holder as SoundChildViewHolder.SoundChildSearchViewHolder).bindData(soundList[position])
        }
    }
    open inner class SoundChildViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root){
        inner class SoundDataChildViewHolder: SoundChildViewHolder(binding),
            View.OnClickListener {
            private val itemBinding = binding as ItemSoundChildBinding
            init {
                itemBinding.ivPlay.setOnClickListener(this)
                itemBinding.ivRecordAudio.setOnClickListener(this)
            }
            fun bindData(audioData: AudioData){
                itemBinding.audioData = audioData
                itemBinding.executePendingBindings()
            }

            override fun onClick(p0: View?) {
                // NO_POSITION means the row is being removed or the adapter is mid-refresh, so
                // there is no item to report.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                // Passing the tapped view's id lets the listener tell the play button from the
                // record button.
                recyclerItemClicked?.onRecyclerItemClicked(adapterPosition,soundList[adapterPosition],p0!!.id)
            }

        }
        inner class SoundChildSearchViewHolder: SoundChildViewHolder(binding),
            View.OnClickListener {
            private val itemBinding = binding as ItemSoundSearchBinding
            init {
                itemBinding.ivPlay.setOnClickListener(this)
                itemBinding.ivRecordAudio.setOnClickListener(this)
            }
            fun bindData(audioData: AudioData){
                itemBinding.audioData = audioData
                itemBinding.executePendingBindings()
            }

            override fun onClick(p0: View?) {
                if (adapterPosition == RecyclerView.NO_POSITION) return
                recyclerItemClicked?.onRecyclerItemClicked(adapterPosition,soundList[adapterPosition],p0!!.id)
            }

        }

    }

    companion object{
        /**
         * SoundMainAdapter sets type 1, this value, on its group row binding.
         */
        const val TYPE_SOUND = 1
        const val TYPE_SEARCH_SOUND = 2
    }

}
