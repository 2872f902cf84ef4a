/*
 * Default progress-bar loader. Each getView call inflates a fresh layout and remembers that
 * layout's progress bar. animateLoader therefore affects only the bar from the latest getView
 * call, and does nothing before the first one.
 */
package com.dk.core.utils.customviews.loader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.dk.core.R

class DefaultLoaderView(context: Context) : LoaderView(context) {

    var progressBar: ProgressBar? = null

    override fun getView(): View {
        val view =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
                (it as LayoutInflater).inflate(R.layout.view_default_loader, null)
            }
        progressBar = view.findViewById(R.id.progress_bar)
        return view
    }


    override fun animateLoader() {
        super.animateLoader()
        progressBar?.animate()
    }


}
