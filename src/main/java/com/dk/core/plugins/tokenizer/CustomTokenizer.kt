package com.dk.core.plugins.tokenizer

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.MultiAutoCompleteTextView

/**
 * Tokenizer for hashtag suggestions: the token is the "#word" the cursor is in, '#' included, so
 * that it matches suggestions shown as "#tag". additionalTagChars are characters besides letters,
 * digits and '_' that may appear inside a tag.
 */
class CustomTokenizer(private val additionalTagChars: CharArray?, context: Context) :
    MultiAutoCompleteTextView.Tokenizer {

    private fun isTagChar(c: Char): Boolean {
        return Character.isLetterOrDigit(c) || c == '_' || additionalTagChars?.contains(c) == true
    }

    /**
     * Index of the '#' that starts the tag ending at cursor, or cursor when the cursor is not in a
     * tag (an empty token, so nothing is suggested).
     */
    override fun findTokenStart(text: CharSequence, cursor: Int): Int {
        var i = cursor
        while (i > 0 && isTagChar(text[i - 1])) {
            i--
        }
        return if (i > 0 && text[i - 1] == HASH) i - 1 else cursor
    }

    override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
        var i = cursor
        if (i < text.length && text[i] == HASH) i++
        while (i < text.length && isTagChar(text[i])) {
            i++
        }
        return i
    }

    /**
     * The chosen suggestion followed by a space, so typing goes on with the next word.
     */
    override fun terminateToken(text: CharSequence): CharSequence {
        if (text.isNotEmpty() && text[text.length - 1] == ' ') return text
        return if (text is Spanned) {
            val terminated = SpannableString("$text ")
            TextUtils.copySpansFrom(text, 0, text.length, Any::class.java, terminated, 0)
            terminated
        } else {
            "$text "
        }
    }

    companion object {
        private const val HASH = '#'
    }
}
