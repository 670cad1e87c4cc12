/*
 * Gives FragmentStatePagerAdapter a way to read the fragments it currently holds.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentListPagerAdapter<T : Fragment>(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {
    val fragments: List<T>?
        get() {
            try {
                // Reads the superclass's private mFragments field by reflection; if the field is
                // missing, inaccessible or not a List, the getter yields null instead of throwing.
                val field = FragmentStatePagerAdapter::class.java.getDeclaredField("mFragments")
                field.setAccessible(true)
                val o = field.get(this)
                return if (o is List<*>) o as List<T> else null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
}
