// Stand-in for the ad SDK's AdUtils: loads no ad, the feed container stays empty and gone.
package com.sc.lib_ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class AdUtils {
    companion object {
        private val instance = AdUtils()

        @JvmStatic
        fun getInstance(): AdUtils = instance
    }

    fun loadInformationFlowAd(activity: Activity, container: FrameLayout) {
        container.removeAllViews()
        container.visibility = View.GONE
    }

    fun destroyInformationFlowAd() {}
}
