/*
 * Builds the tabs and indicator for a KDTabLayout from a list of names. Each position gets a text
 * tab that changes size and weight when selected, with an optional badge and click callback.
 */
package app.ui.tabs

import android.view.View
import github.xuqk.kdtablayout.widget.KDTabBadge
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import github.xuqk.kdtablayout.KDTabAdapter

class BadgeTabAdapter(
        private val tab: KDTabLayout,
        private val tabNameList: List<String>,
        private val tabPadding: Float = 0f,
        private val badgeProvider: ((KDTab, Int) -> KDTabBadge?)? = null,
        private val clickListener: ((View, Int) -> Unit)? = null
) : KDTabAdapter() {

    override fun createTab(position: Int): KDTab {
        // position must be below getCount, which is the list size, or the list lookup throws.
        return KDSizeMorphingTextTab(tab.context, tabNameList[position]).apply {
            setHorizontalPadding(tabPadding)
            // 0xFF222222 exceeds Int range and is a Long literal, so toInt keeps the same ARGB
            // bits as an Int. The normal color is identical, so only size and boldness mark the
            // selected tab.
            setSelectedTextColor(0xFF222222.toInt())
            setSelectedTextSize(16f)
            setNormalTextColor(0xFF222222.toInt())
            setNormalTextSize(14f)
            setSelectedBold(true)
            setOnClickListener {
                clickListener?.invoke(it, position)
            }
            // The provider receives the tab being built; without a provider, null is passed.
            setBadge(badgeProvider?.invoke(this, position))
        }
    }

    override fun createIndicator(): KDTabIndicator = KDRecIndicator(tab).apply {
        setStrokeWidth(3f)
        setStartColor(-48317)
        setEndColor(16741444)
        setAlpha(1f)
        setIndicatorMode(1)
        setCornerRadius(21f)//设置指示器外轮廓的弧度
    }

    override fun getCount(): Int = tabNameList.size

}
