/*
 * Callback from the editor view for mode changes and for the exported image's file path.
 */
package com.lansadex.module_home.ui

interface KouTuOnStateListener {

    fun stateChange(event: KouTuEvent)

    fun exportPath(path: String)

}
