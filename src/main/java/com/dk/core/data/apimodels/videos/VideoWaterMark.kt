/*
 * Observable model holding one URL field, watermark_content_url.
 */
package com.dk.core.data.apimodels.videos

import androidx.databinding.BaseObservable

class VideoWaterMark : BaseObservable() {

    var watermark_content_url: String? = null
}
