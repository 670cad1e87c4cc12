package app.channel

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    /** The store channel the app was packaged for: the manifest's meta-data "CHANNEL", or null. */
    fun getChannel(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
}
