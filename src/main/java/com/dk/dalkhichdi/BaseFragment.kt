/*
 * Base for fragments, each of which must supply setListeners.
 */
package com.dk.dalkhichdi

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun setListeners()
}
