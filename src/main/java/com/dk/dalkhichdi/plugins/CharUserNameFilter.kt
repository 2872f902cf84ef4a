/*
 * Keeps typed or pasted text only if every character is a lowercase ASCII letter, digit,
 * underscore or dot; otherwise the whole chunk is dropped, and an empty source passes through.
 */
package com.dk.dalkhichdi.plugins

import android.text.InputFilter
import android.text.Spanned

class CharUserNameFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source != null && source == "")  {
            return source
        }
        source.toString().let {
            return if (it.matches("[a-z0-9_.]+".toRegex())) {
                source!!
            } else ""
        }
    }

}
