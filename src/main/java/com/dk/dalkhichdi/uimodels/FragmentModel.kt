package com.dk.dalkhichdi.uimodels

import androidx.fragment.app.Fragment

/**
 * One pager page: the fragment and its tab title.
 */
class FragmentModel(var fragment: Fragment, var title: String)
