/*
 * Each page view is added to the pager's container when instantiated and removed when destroyed.
 * The view itself serves as the key that identifies the page.
 */
package utils

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A ViewPager adapter whose pages are the given views, in order. */
class ViewListPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    /**
     * An identity comparison is enough, because instantiateItem returns the very view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
