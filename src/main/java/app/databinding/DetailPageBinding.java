package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.RoundImageView;

import app.order.dialog.OrderDetailViewModel;

/**
 * Abstract binding for an order detail page with a single bindable variable, detailModel. The
 * subclass implements setDetailModel and hands every view to the constructor.
 */
public abstract class DetailPageBinding extends ViewDataBinding {
  /**
   * Read by the layout's expressions. Assign it through setDetailModel, which accepts null.
   */
  @Bindable
  public OrderDetailViewModel detailModel;

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final ConstraintLayout addressWrap;

  @NonNull
  public final ConstraintLayout footerWrap;

  @NonNull
  public final ConstraintLayout goodsWrap;

  /**
   * divider1 to divider10 are typed as plain View, so any view class in the layout fits these
   * slots.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final View divider10;

  /**
   * These three are RoundImageView, while the icons below are ImageView. The layout must use
   * matching classes or the subclass's casts fail.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView productImage;

  @NonNull
  public final RoundImageView shopImage;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout headWrap;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final LinearLayout rightList;

  /**
   * Three independent RecyclerViews; each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final TextView goodsHead;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView statText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final TextView logisticsText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView shipTimeText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView orderTitleText;

  /**
   * Parameters are positional. The subclass must pass views in exactly this order. Swapping two
   * views of the same type still compiles but binds the wrong view.
   */
  public DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, ConstraintLayout addressWrap, ConstraintLayout footerWrap,
      ConstraintLayout goodsWrap, View divider1, View divider2, View divider3, View divider4,
      View divider5, View divider6, View divider7, View divider8, View divider9, View divider10,
      ImageView imageView1, ImageView imageView2, RoundImageView avatarImage, ImageView imageView3,
      ImageView imageView4, RoundImageView productImage, RoundImageView shopImage,
      ImageView imageView5, ImageView imageView6, ImageView arrowIcon, ImageView statusIcon,
      ConstraintLayout headWrap, RelativeLayout infoLayout, LinearLayout leftList,
      LinearLayout rightList, RecyclerView addressList, RecyclerView couponList,
      RecyclerView goodsList, NestedScrollView scrollView, TextView actionText,
      TextView addressText, TextView amountText, TextView balanceText, TextView codeText,
      TextView commentText, TextView contactText, TextView countText, TextView couponText,
      TextView dateText, TextView discountText, TextView extraText, TextView feeText,
      TextView footerText, TextView freightText, TextView goodsHead, TextView helpText,
      TextView hintText, TextView levelText, TextView linkText, TextView loadText,
      TextView memoText, TextView moreText, TextView nameText, TextView noticeText,
      TextView orderNoText, TextView payText, TextView phoneText, TextView pointText,
      TextView priceText, TextView rateText, TextView ratingText, TextView remarkText,
      TextView sellerText, TextView serviceText, TextView shopText, TextView statText,
      TextView statusText, TextView subtotalText, TextView tagText, TextView taxText,
      TextView timeText, TextView totalText, TextView unitText, TextView buyerText,
      TextView copyText, TextView deliveryText, TextView invoiceText, TextView logisticsText,
      TextView payTimeText, TextView receiverText, TextView refundText, TextView shipTimeText,
      TextView stockText, TextView weightText, TextView orderTitleText) {
    // _localFieldCount sets how many observables the subclass can register; the base class sizes
    // its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.addressWrap = addressWrap;
    this.footerWrap = footerWrap;
    this.goodsWrap = goodsWrap;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.divider10 = divider10;
    this.avatarImage = avatarImage;
    this.productImage = productImage;
    this.shopImage = shopImage;
    this.arrowIcon = arrowIcon;
    this.statusIcon = statusIcon;
    this.headWrap = headWrap;
    this.infoLayout = infoLayout;
    this.leftList = leftList;
    this.rightList = rightList;
    this.addressList = addressList;
    this.couponList = couponList;
    this.goodsList = goodsList;
    this.scrollView = scrollView;
    this.actionText = actionText;
    this.addressText = addressText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.codeText = codeText;
    this.commentText = commentText;
    this.contactText = contactText;
    this.couponText = couponText;
    this.discountText = discountText;
    this.extraText = extraText;
    this.feeText = feeText;
    this.footerText = footerText;
    this.freightText = freightText;
    this.goodsHead = goodsHead;
    this.helpText = helpText;
    this.hintText = hintText;
    this.linkText = linkText;
    this.loadText = loadText;
    this.memoText = memoText;
    this.moreText = moreText;
    this.nameText = nameText;
    this.payText = payText;
    this.phoneText = phoneText;
    this.pointText = pointText;
    this.ratingText = ratingText;
    this.remarkText = remarkText;
    this.sellerText = sellerText;
    this.serviceText = serviceText;
    this.shopText = shopText;
    this.statText = statText;
    this.statusText = statusText;
    this.subtotalText = subtotalText;
    this.tagText = tagText;
    this.taxText = taxText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.unitText = unitText;
    this.buyerText = buyerText;
    this.copyText = copyText;
    this.deliveryText = deliveryText;
    this.invoiceText = invoiceText;
    this.logisticsText = logisticsText;
    this.payTimeText = payTimeText;
    this.receiverText = receiverText;
    this.refundText = refundText;
    this.shipTimeText = shipTimeText;
    this.stockText = stockText;
    this.weightText = weightText;
    this.orderTitleText = orderTitleText;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setDetailModel(@Nullable OrderDetailViewModel detailModel);
}
