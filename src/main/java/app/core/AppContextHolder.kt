package app.core

import android.app.Application

/** The application, set once when it starts, for code that has no context of its own. */
object AppContextHolder {
    lateinit var context: Application
}
