/*
 * Serves page count, fragments and tab titles straight from fragmentList by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach RESUMED; the others stop at
 * STARTED.
 */
package com.dk.dalkhichdi.ui.generic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dk.dalkhichdi.uimodels.FragmentModel

/**
 * ViewPager twin of CommonPager2Adapter: pages and tab titles follow fragmentList in order.
 */
class GenericFragmentPagerAdapter(fm: FragmentManager, var fragmentList: List<FragmentModel>) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * Indexes without a bounds check, so position must stay below getCount().
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].title
    }
}
