/*
 * A LoaderView container that picks a concrete loader from the clv_loader_type attribute and adds
 * that loader's inflated layout as a full-size child. Every constructor calls init after super, so
 * the child exists as soon as construction finishes. Each setVisibility call restarts the child
 * loader's animation.
 */
package com.dk.core.utils.customviews.loader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dk.core.R

class CommonLoaderView : LoaderView {

    /**
     * Assigned once in init and never replaced afterwards.
     */
    var loaderView: LoaderView? = null
    var loaderType: LoaderType = LoaderType.DEFAULT

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CommonLoaderView, defStyle, 0)

        // A missing attribute reads as 0 and selects DefaultLoaderView. Any other value, for
        // example 1, selects LottieLoaderView.
        array.getInt(R.styleable.CommonLoaderView_clv_loader_type, 0).also {
            if (it != 0) {
                loaderType = LoaderType.LOTTIE
                loaderView = LottieLoaderView(context)

            } else {
                loaderType = LoaderType.DEFAULT
                loaderView = DefaultLoaderView(context)
            }
        }
        // The loader inflates its own layout, which is added here, so animateLoader reaches the
        // inflated loader.
        addView(loaderView?.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The typed array is recycled only after all reads are done.
        array.recycle()
    }

    /**
     * The loader's layout is added to this view, so there is no separate view to return.
     */
    override fun getView(): View? {
        return null
    }

    /**
     * animateLoader runs on every call, whatever the visibility value is. The safe call tolerates
     * a null loaderView.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        loaderView?.animateLoader()
    }

}
