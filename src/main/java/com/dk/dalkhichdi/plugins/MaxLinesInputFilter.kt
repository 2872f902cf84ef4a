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
        val sourceNewlines = countOccurrences(source.toString(), '\n')
        val destinationNewlines = countOccurrences(dest.toString(), '\n')
        // If the amount of lines is above max, as a new line has
        // been added, the string will be filtered out (empty string) to prevent adding of that new line.
        return if (destinationNewlines >= max - 1 && sourceNewlines > 0) "" else null
    }

}
