/*
 * Lottie-based loader. getView inflates a fresh layout and keeps its animation view. setLottieFile
 * and animateLoader act only on the latest view, and do nothing before getView is called.
 * animateLoader makes the view visible before playing it.
 */
package com.dk.core.utils.customviews.loader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dk.core.R

class LottieLoaderView(context: Context) : LoaderView(context) {
    private var lottieAnimationView: LottieAnimationView? = null

    override fun getView(): View? {
        val view = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.view_lottie_loader, null)
        }
        // The animation view is looked up by the progress_bar id inside the Lottie layout.
        lottieAnimationView = view.findViewById(R.id.progress_bar)
        return view
    }

    fun setLottieFile(rawFile: Int) {
        lottieAnimationView?.setAnimation(rawFile)
    }

    override fun animateLoader() {
        super.animateLoader()
        lottieAnimationView?.visibility = View.VISIBLE
        lottieAnimationView?.playAnimation()
    }

}
