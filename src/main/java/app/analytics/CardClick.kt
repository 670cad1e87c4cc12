package app.analytics

import android.view.View

/** A tap on a list card (the whole card, not one of its buttons): a "CardClick" event with the card's properties. */
fun trackCardClick(view: View?, properties: Map<String, *>) {
    trackEvent(view, "CardClick", properties)
}
