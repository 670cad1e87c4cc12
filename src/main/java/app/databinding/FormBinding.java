/*
 * Holds references to a logistics form's views for data binding. They are a tracking-number input
 * and icon, company and delivery-type texts, a package index label, a goods RecyclerView, three
 * row layouts and three separators. A ModifyLogisticsInfoEntity is the bound data. Views arrive
 * through the constructor in declared order and are kept in public final fields. The entity lives
 * in a @Bindable field; setItem is left to the subclass, and getItem reads the field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of FormBinding2: holds the views it passes in, in the same order. Named as
 * ModifyLogisticsInfoAdapter reads them: contactRow and remarkRow are the separators under the
 * delivery-type and company rows, goodsHeader the line under the goods list.
 */
public abstract class FormBinding extends ViewDataBinding {
    /**
     * The property is named entity, while its accessors are setItem and getItem. getItem returns
     * this field directly, so it is null until assigned.
     */
    @Bindable
    protected com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity entity;
    @NonNull
    public final android.widget.EditText trackNoEdit;
    @NonNull
    public final android.widget.ImageView trackNoIcon;
    /**
     * companyLayout and companyRow are both LinearLayout and are adjacent in the constructor, so
     * their positions there must not be swapped.
     */
    @NonNull
    public final android.widget.LinearLayout companyLayout;
    @NonNull
    public final android.widget.LinearLayout companyRow;
    @NonNull
    public final android.widget.LinearLayout trackNoRow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsRecyclerView;
    @NonNull
    public final android.widget.TextView companyText;
    @NonNull
    public final android.widget.TextView deliveryTypeText;
    @NonNull
    public final android.widget.TextView packageIndexText;
    @NonNull
    public final android.view.View goodsHeader;
    @NonNull
    public final android.view.View contactRow;
    @NonNull
    public final android.view.View remarkRow;

    /**
     * Three LinearLayout, three TextView and three View parameters each form a run of the same
     * type. A reordering inside a run compiles but binds the wrong view to each field.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText trackNoEdit
        , android.widget.ImageView trackNoIcon
        , android.widget.LinearLayout companyLayout
        , android.widget.LinearLayout companyRow
        , android.widget.LinearLayout trackNoRow
        , androidx.recyclerview.widget.RecyclerView goodsRecyclerView
        , android.widget.TextView companyText
        , android.widget.TextView deliveryTypeText
        , android.widget.TextView packageIndexText
        , android.view.View goodsHeader
        , android.view.View contactRow
        , android.view.View remarkRow
        ) {
        // ViewDataBinding is initialised before the view fields are copied in.
        super(_bindingComponent, _root, _localFieldCount);
        this.trackNoEdit = trackNoEdit;
        this.trackNoIcon = trackNoIcon;
        this.companyLayout = companyLayout;
        this.companyRow = companyRow;
        this.trackNoRow = trackNoRow;
        this.goodsRecyclerView = goodsRecyclerView;
        this.companyText = companyText;
        this.deliveryTypeText = deliveryTypeText;
        this.packageIndexText = packageIndexText;
        this.goodsHeader = goodsHeader;
        this.contactRow = contactRow;
        this.remarkRow = remarkRow;
    }

    /**
     * Abstract: the subclass decides how the entity is stored and bound, and a null item is
     * allowed.
     */
    public abstract void setItem(@Nullable com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity item);

    @Nullable
    public com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity getItem() {
        return entity;
    }
}
