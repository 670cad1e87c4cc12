/*
 * Forwards page events from either a ViewPager or a ViewPager2 to one listener, turning the raw
 * position and offset into a from-page, a to-page and the progress toward the target. Scroll
 * direction comes from comparing position plus offset with the value saved at the previous scroll
 * callback, so it depends on callbacks arriving in order from one pager per dispatcher. The
 * listener can be swapped or cleared with null at any time, and events that arrive with no
 * listener are dropped.
 */
package pager

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager, ViewPager2统一PageChangeListener
 */
class PageChangeDispatcher {
    interface PageChangeListener {
        fun onScrollStateChanged(state: Int)
        fun onScrolled(offset: Float, from: Int, to: Int)
        fun onPageSelected2(position: Int)
    }

    private var listener: PageChangeListener? = null

    fun bindViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                dispatchScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                dispatchScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                dispatchPageSelected(position)
            }
        })
    }

    @Suppress("unused")
    fun bindViewPager2(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                dispatchScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                dispatchScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                dispatchPageSelected(position)
            }
        })
    }

    /**
     * Holds position plus offset from the last scroll callback. It starts at 0, so the first
     * backward event is seen only after some forward movement.
     */
    private var lastPosition = 0f

    fun dispatchScrollStateChanged(state: Int) {
        listener?.onScrollStateChanged(state)
    }

    //dispatchScrolled which is called on page scrolling has been differentiated to handle forward drag
    // (positionOffset == 0.0 when the user drag's/swipe's to the next page) differently
    fun dispatchScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val scrollingTo = position + positionOffset
        if (lastPosition < scrollingTo) {   // scrolling forward
            // Example: moving from page 1 to 2, when the offset reaches 0 with position 2 and
            // lastPosition 1.9, this reports progress 1.0 from 1 to 2 rather than 0 from 2 to 3.
            if (positionOffset == 0.0f && position > lastPosition.toInt()) { // check if scrolling to next position
                listener?.onScrolled(1.0f, position - 1, position)
            } else {
                // scrolling between lastPage and currentPage pages
                val from = position
                val to = position + 1
                listener?.onScrolled(positionOffset, from, to)
            }
        } else if (lastPosition > scrollingTo) { // scrolling backwards
            // Example: position 1 with offset 0.3 after 1.6 reports 0.7 of the way from page 2 to
            // page 1. An unchanged position sends nothing.
            val from = position + 1
            val to = position
            listener?.onScrolled(1 - positionOffset, from, to)
        }
        lastPosition = scrollingTo
    }

    fun dispatchPageSelected(position: Int) {
        listener?.onPageSelected2(position)
    }

    fun setListener(listener: PageChangeListener?) {
        this.listener = listener
    }
}
