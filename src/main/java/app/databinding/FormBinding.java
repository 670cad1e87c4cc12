package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of FormBinding2: holds the views it passes in, in the same order.
 */
public abstract class FormBinding extends ViewDataBinding {
    @Bindable
    protected com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity entity;
    @NonNull
    public final android.widget.EditText trackNoEdit;
    @NonNull
    public final android.widget.ImageView trackNoIcon;
    @NonNull
    public final android.widget.LinearLayout companyLayout;
    @NonNull
    public final android.widget.LinearLayout llLogisticsCompany;
    @NonNull
    public final android.widget.LinearLayout llTrackNo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;
    @NonNull
    public final android.widget.TextView companyText;
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvPackName;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewLineDeliveryType;
    @NonNull
    public final android.view.View viewLineLogisticsCompany;

    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText trackNoEdit
        , android.widget.ImageView trackNoIcon
        , android.widget.LinearLayout companyLayout
        , android.widget.LinearLayout llLogisticsCompany
        , android.widget.LinearLayout llTrackNo
        , androidx.recyclerview.widget.RecyclerView rvGoods
        , android.widget.TextView companyText
        , android.widget.TextView tvDeliveryType
        , android.widget.TextView tvPackName
        , android.view.View viewLine
        , android.view.View viewLineDeliveryType
        , android.view.View viewLineLogisticsCompany
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackNoEdit = trackNoEdit;
        this.trackNoIcon = trackNoIcon;
        this.companyLayout = companyLayout;
        this.llLogisticsCompany = llLogisticsCompany;
        this.llTrackNo = llTrackNo;
        this.rvGoods = rvGoods;
        this.companyText = companyText;
        this.tvDeliveryType = tvDeliveryType;
        this.tvPackName = tvPackName;
        this.viewLine = viewLine;
        this.viewLineDeliveryType = viewLineDeliveryType;
        this.viewLineLogisticsCompany = viewLineLogisticsCompany;
    }

    public abstract void setModel(@Nullable com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity model);

    @Nullable
    public com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity getModel() {
        return entity;
    }
}
