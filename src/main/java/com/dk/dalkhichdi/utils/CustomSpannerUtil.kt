/*
 * Styles part of a TextView's current text as a coloured link. setColorSpan copies the text into a
 * SpannableString, clamps the range, attaches the ClickableSpan and a ForegroundColorSpan over it,
 * and writes the result back. LinkMovementMethod makes the span react to taps.
 */
package com.dk.dalkhichdi.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object CustomSpannerUtil {

    /**
     * Colours text[start, end) and makes it clickable. The range is clamped to the text.
     */
    fun setColorSpan(textView: TextView, start: Int, end: Int, color: Int, clickableSpan: ClickableSpan) {
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        // Example: text of length 5 with end 9 and start 7 gives to = 5 and from = 5, an empty
        // span instead of an exception.
        val to = end.coerceIn(0, text.length)
        val from = start.coerceIn(0, to)
        spannable.setSpan(clickableSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection tint on tap.
        textView.highlightColor = android.graphics.Color.TRANSPARENT
    }
}
