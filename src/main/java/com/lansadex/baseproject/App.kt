/*
 * Initialises the Utils and DialogX libraries with the application once, when the process starts.
 */
package com.lansadex.baseproject

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        DialogX.init(this)
    }
}
