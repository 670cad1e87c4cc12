/*
 * Exposes the views of a filtered list screen and the DistributionGoodsFilterViewModel bound to
 * it. These include a toolbar, a background view, tab and filter containers with type labels, a
 * top panel with three dividers, two price inputs, four RecyclerViews in a container, a refresh
 * layout with a further list, and a filter scroll view with its action texts. The constructor
 * receives 29 views by position and stores 24 of them, several under field names that differ from
 * their parameter names. couponData is assigned through the abstract setCouponData.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.distribution.DistributionGoodsFilterViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class CouponPageBinding extends ViewDataBinding {
    /**
     * Marked Bindable. Assign it through setCouponData, because writing the field directly raises
     * no change notification.
     */
    @Bindable
    public DistributionGoodsFilterViewModel couponData;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final View bgFilter;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final TextView typeFourText;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final TextView typeOneText;
    @NonNull
    public final TextView typeThreeText;
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final View panelDividerA;
    @NonNull
    public final View panelDividerB;
    @NonNull
    public final View panelDividerC;
    @NonNull
    public final EditText etMaxPrice;
    @NonNull
    public final EditText etMinPrice;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final RecyclerView historyView;
    @NonNull
    public final RecyclerView recommendView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ScrollView scrollViewFilter;
    @NonNull
    public final TextView tvDoFilter;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView submitText;

    /**
     * Parameters are positional and many share a type. middleContainer, emptyLayout, titleText,
     * actionText and footerText are accepted but not stored.
     */
    public CouponPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull android.view.View headerView
            , @NonNull android.widget.LinearLayout tabContainer
            , @NonNull android.widget.TextView tabText
            , @NonNull android.widget.LinearLayout filterContainer
            , @NonNull android.widget.TextView filterText
            , @NonNull android.widget.TextView sortText
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout topPanel
            , @NonNull android.view.View panelDividerA
            , @NonNull android.view.View panelDividerB
            , @NonNull android.view.View panelDividerC
            , @NonNull android.widget.EditText searchEdit
            , @NonNull android.widget.EditText keywordEdit
            , @NonNull android.widget.FrameLayout listContainer
            , @NonNull android.widget.FrameLayout middleContainer
            , @NonNull androidx.recyclerview.widget.RecyclerView listView
            , @NonNull androidx.recyclerview.widget.RecyclerView gridView
            , @NonNull androidx.recyclerview.widget.RecyclerView historyView
            , @NonNull androidx.recyclerview.widget.RecyclerView recommendView
            , @NonNull android.widget.LinearLayout emptyLayout
            , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
            , @NonNull androidx.recyclerview.widget.RecyclerView moreList
            , @NonNull android.widget.ScrollView scrollView
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.TextView emptyText
            , @NonNull android.widget.TextView actionText
            , @NonNull android.widget.TextView hintText
            , @NonNull android.widget.TextView submitText
            , @NonNull android.widget.TextView footerText
    ) {
        // ViewDataBinding is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // The headerView argument is exposed as bgFilter.
        this.bgFilter = headerView;
        this.tabContainer = tabContainer;
        // The tabText argument becomes typeFourText.
        this.typeFourText = tabText;
        this.filterContainer = filterContainer;
        // The filterText argument becomes typeOneText, and on the next line sortText becomes
        // typeThreeText.
        this.typeOneText = filterText;
        this.typeThreeText = sortText;
        this.topPanel = topPanel;
        this.panelDividerA = panelDividerA;
        this.panelDividerB = panelDividerB;
        this.panelDividerC = panelDividerC;
        // The searchEdit argument is exposed as etMaxPrice, and on the next line keywordEdit as
        // etMinPrice. A maintainer passing price inputs must follow this order, maximum first.
        this.etMaxPrice = searchEdit;
        this.etMinPrice = keywordEdit;
        this.listContainer = listContainer;
        this.listView = listView;
        this.gridView = gridView;
        this.historyView = historyView;
        this.recommendView = recommendView;
        this.refreshLayout = refreshLayout;
        // The moreList argument, the RecyclerView inside refreshLayout in argument order, is
        // exposed as rv.
        this.rv = moreList;
        // The scrollView argument becomes scrollViewFilter.
        this.scrollViewFilter = scrollView;
        // The emptyText argument becomes tvDoFilter, and on the next line hintText becomes
        // tvReset. actionText, which sits between them in the argument list, is not kept.
        this.tvDoFilter = emptyText;
        this.tvReset = hintText;
        this.submitText = submitText;
    }

    /**
     * A subclass supplies the body. null is permitted by the annotation.
     */
    public abstract void setCouponData(@Nullable DistributionGoodsFilterViewModel couponData);
}
