// Stand-in for com.tanis.baselib.ui.UiStatus of the maker's in-house base library (not published):
// the state of a request as the app's Resource carries it.
package com.tanis.baselib.ui

enum class UiStatus {
    LOADING,
    SUCCESS,
    FAILED
}
