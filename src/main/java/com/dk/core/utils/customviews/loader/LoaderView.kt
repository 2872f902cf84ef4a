/*
 * A RelativeLayout base whose four constructors pass straight through, so subclasses can be built
 * in code or inflated from XML. A subclass must supply getView and may override the empty
 * animation hook.
 */
package com.dk.core.utils.customviews.loader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * Base of the loader views: getView gives the view to show, animateLoader starts its animation.
 */
abstract class LoaderView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Nullable, so a subclass may have no view to give.
     */
    abstract fun getView(): View?

    open fun animateLoader() {
    }

    enum class LoaderType {
        DEFAULT, LOTTIE
    }
}
