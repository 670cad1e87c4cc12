package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialler with [phone] filled in (the user still taps call). */
fun dialPhone(context: Context, phone: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
