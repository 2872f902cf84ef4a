/*
 * Pages RecordingParam<Int> durations in a ViewPager, inflating one bound page per position and
 * tagging its root with that position. Tapping a page whose root id is flTimerRoot moves the pager
 * to that page. updateAdapterPosition jumps to the first item flagged as selected.
 */
package com.dk.recorder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dk.recorder.R
import com.dk.recorder.databinding.ItemDurationPagerBinding
import com.dk.recorder.models.RecordingParam

class TimerPagerAdapter(
    var context: Context,
    var list: List<RecordingParam<Int>>,
    var pager: ViewPager
) : PagerAdapter(), View.OnClickListener {
    /**
     * Each page object is its root view, so a page matches when it is that same view; the cast
     * throws if the view is not a ConstraintLayout.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj == view as ConstraintLayout
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemDurationPagerBinding.inflate(LayoutInflater.from(context), container, false)
        binding.root.tag = position
        binding.param = list[position]
        binding.executePendingBindings()
        binding.root.setOnClickListener(this)
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Leaves the current page unchanged when no item is selected.
     */
    fun updateAdapterPosition() {
        for (i in 0 until list.size) {
            if (list[i].selected) {
                pager.currentItem = i
                break
            }
        }

    }

    override fun onClick(p0: View?) {

        when (p0?.id) {
            R.id.flTimerRoot -> {
                val position = p0.tag as Int
                pager.currentItem = position
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
