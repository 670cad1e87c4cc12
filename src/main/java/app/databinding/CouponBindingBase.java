/*
 * Holds typed references to the fourteen views of one coupon row, and the coupon entity bound to
 * that row. A concrete subclass passes the views into the constructor and implements setCoupon.
 * getCoupon reads back whatever that setter stored in mCoupon. The view fields are final, so a
 * binding stays tied to the views it was built with for its whole life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of CouponItemBinding2: holds the views it passes in, in the same order.
 */
public abstract class CouponBindingBase extends ViewDataBinding {
    @Bindable
    protected com.cn.quatarel.repository.entity.CouponListEntity mCoupon;
    @NonNull
    public final android.widget.LinearLayout blockCouponInfo;
    @NonNull
    public final android.widget.FrameLayout blockCouponStatus;
    @NonNull
    public final android.widget.ImageView ivCouponStatus;
    @NonNull
    public final android.widget.ImageView ivDeleteCoupon;
    @NonNull
    public final android.widget.ImageView plusImage;
    @NonNull
    public final android.widget.ImageView minusImage;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView remainingText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView thresholdText;
    @NonNull
    public final android.widget.TextView tvCurrency;
    @NonNull
    public final android.widget.TextView useTypeText;
    @NonNull
    public final android.widget.TextView countText;

    /**
     * Arguments are stored by position. Eight of them are TextViews and four are ImageViews, so
     * swapping two of the same type still compiles but wires the wrong widget to a field. Keep the
     * call in the same order as the field list.
     */
    public CouponBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout blockCouponInfo
        , android.widget.FrameLayout blockCouponStatus
        , android.widget.ImageView ivCouponStatus
        , android.widget.ImageView ivDeleteCoupon
        , android.widget.ImageView plusImage
        , android.widget.ImageView minusImage
        , android.widget.TextView amountText
        , android.widget.TextView nameText
        , android.widget.TextView remainingText
        , android.widget.TextView timeText
        , android.widget.TextView thresholdText
        , android.widget.TextView tvCurrency
        , android.widget.TextView useTypeText
        , android.widget.TextView countText
        ) {
        // Must run before any field assignment, as Java requires. The field count sizes the base
        // class's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blockCouponInfo = blockCouponInfo;
        this.blockCouponStatus = blockCouponStatus;
        this.ivCouponStatus = ivCouponStatus;
        this.ivDeleteCoupon = ivDeleteCoupon;
        this.plusImage = plusImage;
        this.minusImage = minusImage;
        this.amountText = amountText;
        this.nameText = nameText;
        this.remainingText = remainingText;
        this.timeText = timeText;
        this.thresholdText = thresholdText;
        this.tvCurrency = tvCurrency;
        this.useTypeText = useTypeText;
        this.countText = countText;
    }

    public abstract void setCoupon(@Nullable com.cn.quatarel.repository.entity.CouponListEntity coupon);

    /**
     * Returns null until a subclass has stored a coupon.
     */
    @Nullable
    public com.cn.quatarel.repository.entity.CouponListEntity getCoupon() {
        return mCoupon;
    }
}
