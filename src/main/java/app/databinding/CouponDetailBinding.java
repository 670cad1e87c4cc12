/*
 * Exposes the views of a detail screen and the BalanceDetailViewModel2 it is bound to. This
 * includes a toolbar, dividers, three text inputs, several RecyclerViews inside a container, an
 * empty-state layout, a scroll view and text views for title, count, rule and footer. The
 * constructor receives 29 views by position, stores 22 of them in final fields and passes the base
 * values to ViewDataBinding. The view model is assigned through the abstract setDetailState.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.balance.detail.BalanceDetailViewModel2;

import com.cn.quatarel.widget.NToolbar;

public abstract class CouponDetailBinding extends ViewDataBinding {
    /**
     * Marked Bindable. Go through setDetailState, because a direct field write raises no change
     * notification.
     */
    @Bindable
    public BalanceDetailViewModel2 detailState;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final View headerView;
    @NonNull
    public final ConstraintLayout actionBar;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final EditText keywordEdit;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final EditText priceEdit;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameters are positional, and many share a type, so the compiler cannot catch swapped
     * arguments. statsPanel, backButton and firstLabel through fifthLabel are accepted but not
     * stored.
     */
    public CouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull android.view.View headerView
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout actionBar
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout statsPanel
            , @NonNull android.view.View topDivider
            , @NonNull android.view.View leftDivider
            , @NonNull android.view.View rightDivider
            , @NonNull android.view.View bottomDivider
            , @NonNull android.widget.EditText keywordEdit
            , @NonNull android.widget.EditText searchEdit
            , @NonNull android.widget.EditText priceEdit
            , @NonNull android.widget.FrameLayout listContainer
            , @NonNull androidx.recyclerview.widget.RecyclerView firstList
            , @NonNull androidx.recyclerview.widget.RecyclerView secondList
            , @NonNull androidx.recyclerview.widget.RecyclerView thirdList
            , @NonNull android.widget.ImageView backButton
            , @NonNull android.widget.ImageView iconImage
            , @NonNull android.widget.RelativeLayout statusLayout
            , @NonNull androidx.recyclerview.widget.RecyclerView bucketList
            , @NonNull android.widget.ScrollView scrollView
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.TextView countText
            , @NonNull android.widget.TextView firstLabel
            , @NonNull android.widget.TextView secondLabel
            , @NonNull android.widget.TextView thirdLabel
            , @NonNull android.widget.TextView fourthLabel
            , @NonNull android.widget.TextView fifthLabel
            , @NonNull android.widget.TextView ruleText
            , @NonNull android.widget.TextView footerText
    ) {
        // ViewDataBinding must be constructed first, with the component, root and local field
        // count, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.actionBar = actionBar;
        this.topDivider = topDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.bottomDivider = bottomDivider;
        // The three EditTexts arrive in the order keywordEdit, searchEdit, priceEdit, and each is
        // stored under its parameter name.
        this.keywordEdit = keywordEdit;
        this.searchEdit = searchEdit;
        this.priceEdit = priceEdit;
        this.listContainer = listContainer;
        // The three RecyclerViews inside listContainer are stored in argument order as firstList,
        // secondList and thirdList.
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.iconImage = iconImage;
        // The view passed as statusLayout is exposed under the name emptyLayout, so code reading
        // emptyLayout gets that argument.
        this.emptyLayout = statusLayout;
        // Likewise, the bucketList argument is exposed as recordList.
        this.recordList = bucketList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.countText = countText;
        this.ruleText = ruleText;
        this.footerText = footerText;
    }

    /**
     * The implementation is left to a subclass. The annotation allows null, so callers may clear
     * the bound state.
     */
    public abstract void setDetailState(@Nullable BalanceDetailViewModel2 detailState);
}
