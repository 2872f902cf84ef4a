package com.dk.dalkhichdi.plugins

import android.text.InputFilter
import android.text.Spanned

class MaxLinesInputFilter(val max: Int) : InputFilter {

    companion object {
        // Counts how many occurrences of a character exist in the String
        fun countOccurrences(string: String, charAppearance: Char) = string.count {
            it == charAppearance
        }
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned,
        dstart: Int, dend: Int): CharSequence? {
        val sourceNewlines = countOccurrences(source.subSequence(start, end).toString(), '\n')
        // Newlines in the replaced range [dstart, dend) go away with it.
        val destinationNewlines = countOccurrences(dest.toString(), '\n') -
                countOccurrences(dest.subSequence(dstart, dend).toString(), '\n')
        val allowed = maxOf(max - 1 - destinationNewlines, 0)
        if (sourceNewlines <= allowed) return null
        // As with a length limit, the new text is kept up to the first new line past the maximum,
        // so a new line typed at the limit is dropped and a longer text is cut, not emptied.
        var seen = 0
        return source.subSequence(start, (start until end).first { source[it] == '\n' && ++seen > allowed })
    }

}
