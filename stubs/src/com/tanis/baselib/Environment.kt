// Stand-in for com.tanis.baselib.Environment of the maker's in-house base library (not published):
// the build environment the app runs in.
package com.tanis.baselib

enum class Environment {
    DEBUG,
    RELEASE
}
