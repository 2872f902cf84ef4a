/*
 * Supplies ViewPager2 pages from a list of FragmentModel entries: the page count is the list size,
 * and each position returns the fragment instance stored in that entry.
 */
package com.dk.dalkhichdi.ui.generic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dk.dalkhichdi.uimodels.FragmentModel

class CommonPager2Adapter(var fragmentList: List<FragmentModel>, activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position].fragment
    }


}
