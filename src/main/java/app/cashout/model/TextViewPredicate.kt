/*
 * Singleton predicate: true only for TextView instances, including subclasses; null gives false.
 */
package app.cashout.model

import android.widget.TextView

object TextViewPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 is TextView
    }
}
