package app.core

import com.tanis.baselib.Environment

/**
 * The build's settings. The Maven build generates no BuildConfig, so the environment is the system
 * property `app.environment` (DEBUG or RELEASE), DEBUG when it is not set.
 */
object BuildConfigHelper {
    fun getEnvironment(): Environment =
        Environment.valueOf(System.getProperty("app.environment", "DEBUG").uppercase())
}
