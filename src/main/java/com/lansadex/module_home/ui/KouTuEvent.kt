/*
 * Commands the activity sends through onEvent and receives back through stateChange.
 */
package com.lansadex.module_home.ui

enum class KouTuEvent {
    reset,
    redo,
    undo,
    toggleInverse,
    togglePreview,
    toggleAuto,
    save,
    export
}
