/*
 * Feeds a ViewPager with one header page per AudioData entry. Each page is inflated from a
 * data-bound layout in instantiateItem and forwards taps to the supplied listener. The page's root
 * view is returned as the pager's key object, attached to the container on creation and removed
 * again in destroyItem.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemDiscoverHeaderBinding

class DiscoverHeaderPagerAdapter(
    var audioData: List<AudioData>,
    var recyclerItemClicked: RecyclerItemClicked
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key from instantiateItem is the binding root itself, so a page matches only its own
        // key.
        return view == `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        return audioData.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemDiscoverHeaderBinding.inflate(
            LayoutInflater.from(container.context),
            container, false
        )
        binding.audioData = audioData[position]
        binding.executePendingBindings()
        // audioData is read when the tap happens, so a replaced list reports that list's entry at
        // this index.
        binding.root.setOnClickListener {
            recyclerItemClicked.onRecyclerItemClicked(
                position,
                audioData[position],
                R.id.clHeaderSound
            )
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
