/*
 * Holds typed view references for an order-detail layout: toolbar, container layouts, divider
 * views, images, three RecyclerViews, a NestedScrollView and many TextViews, plus a bindable
 * OrderDetailViewModel. The constructor receives every view by position, forwards component, root
 * and local field count to ViewDataBinding, and copies references into the public final fields.
 * Many fields carry a different name from the argument they receive, so the constructor body, not
 * the field name, tells which view a field holds. The concrete subclass supplies setDetailModel,
 * the route by which a new model reaches the views.
 */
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

public abstract class DetailPageBinding extends ViewDataBinding {
  /**
   * Public and not final, so code can assign it directly, but that is a plain field store that
   * does not run setDetailModel.
   */
  @Bindable
  public OrderDetailViewModel detailModel;

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * Receives the footerWrap argument.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Despite its name this is a ConstraintLayout receiving the goodsWrap argument, so treat it as a
   * container when changing it.
   */
  @NonNull
  public final ConstraintLayout divider;

  /**
   * divider1 to divider6, divider8 and divider10 each receive the argument of the same name.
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

  /**
   * A plain View receiving the divider7 argument, so it has no image API.
   */
  @NonNull
  public final View goodsAvatar;

  @NonNull
  public final View divider8;

  /**
   * Receives the divider9 argument; divider10 below keeps its own.
   */
  @NonNull
  public final View divider11;

  @NonNull
  public final View divider10;

  /**
   * Receives avatarImage, the first RoundImageView argument.
   */
  @NonNull
  public final RoundImageView headAvatar;

  /**
   * Receives productImage, the second RoundImageView argument; primeCheckImage below receives the
   * third, shopImage. All three share a type, so swapping their positions in a call compiles but
   * wires the wrong images.
   */
  @NonNull
  public final RoundImageView memberPrivilege;

  @NonNull
  public final RoundImageView primeCheckImage;

  /**
   * An ImageView receiving arrowIcon, not a layout.
   */
  @NonNull
  public final ImageView reviewLayout;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Receives the headWrap argument.
   */
  @NonNull
  public final ConstraintLayout sellerAddressLayout;

  /**
   * A RelativeLayout receiving the infoLayout argument.
   */
  @NonNull
  public final RelativeLayout sellerHeaderLayout;

  /**
   * Receives leftList; rightList below keeps its own argument.
   */
  @NonNull
  public final LinearLayout sellerLayoutList;

  @NonNull
  public final LinearLayout rightList;

  /**
   * addressList, couponList, goodsList and scrollView each receive the same-named argument.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tv1 to tv4 receive actionText, addressText, amountText and balanceText, in that order.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * tickerText1 to tickerText19 take text arguments from codeText through phoneText; the
   * constructor body gives each exact pairing, for example tickerText5 holds discountText.
   */
  @NonNull
  public final TextView tickerText1;

  @NonNull
  public final TextView tickerText2;

  @NonNull
  public final TextView tickerText3;

  @NonNull
  public final TextView tickerText4;

  @NonNull
  public final TextView tickerText5;

  @NonNull
  public final TextView tickerText6;

  @NonNull
  public final TextView tickerText7;

  @NonNull
  public final TextView tickerText8;

  @NonNull
  public final TextView tickerText9;

  @NonNull
  public final TextView tickerText10;

  @NonNull
  public final TextView tickerText11;

  @NonNull
  public final TextView tickerText12;

  @NonNull
  public final TextView tickerText13;

  @NonNull
  public final TextView tickerText14;

  @NonNull
  public final TextView tickerText15;

  @NonNull
  public final TextView tickerText16;

  @NonNull
  public final TextView tickerText17;

  @NonNull
  public final TextView tickerText18;

  @NonNull
  public final TextView tickerText19;

  /**
   * text11 to text14 receive pointText, ratingText, remarkText and sellerText.
   */
  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  /**
   * text2 receives serviceText, text21 shopText, text211 statText and text22 statusText.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text211;

  @NonNull
  public final TextView text22;

  /**
   * text23 to text27 receive subtotalText, tagText, timeText, totalText and unitText; taxText,
   * declared among them, keeps its own argument.
   */
  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text24;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView text25;

  @NonNull
  public final TextView text26;

  @NonNull
  public final TextView text27;

  @NonNull
  public final TextView buyerText;

  /**
   * text28 to text36 receive copyText, deliveryText, invoiceText, logisticsText, payTimeText,
   * receiverText, refundText, shipTimeText and stockText, in that order.
   */
  @NonNull
  public final TextView text28;

  @NonNull
  public final TextView text29;

  @NonNull
  public final TextView text30;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text34;

  @NonNull
  public final TextView text35;

  @NonNull
  public final TextView text36;

  /**
   * Receives weightText; vendorDiscountText below receives orderTitleText.
   */
  @NonNull
  public final TextView vendorDiscountLabel;

  @NonNull
  public final TextView vendorDiscountText;

  /**
   * Every view arrives by position; with dozens of same-typed TextView parameters, a reordered
   * call still compiles but binds the wrong widgets, so the order must match the caller exactly.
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
    // Hands component, root and local field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.addressLayout = addressWrap;
    this.bodyLayout = footerWrap;
    this.divider = goodsWrap;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.goodsAvatar = divider7;
    this.divider8 = divider8;
    this.divider11 = divider9;
    this.divider10 = divider10;
    this.headAvatar = avatarImage;
    this.memberPrivilege = productImage;
    this.primeCheckImage = shopImage;
    this.reviewLayout = arrowIcon;
    this.statusIcon = statusIcon;
    this.sellerAddressLayout = headWrap;
    this.sellerHeaderLayout = infoLayout;
    this.sellerLayoutList = leftList;
    this.rightList = rightList;
    this.addressList = addressList;
    this.couponList = couponList;
    this.goodsList = goodsList;
    this.scrollView = scrollView;
    this.tv1 = actionText;
    this.tv2 = addressText;
    this.tv3 = amountText;
    this.tv4 = balanceText;
    this.tickerText1 = codeText;
    this.tickerText2 = commentText;
    this.tickerText3 = contactText;
    this.tickerText4 = couponText;
    this.tickerText5 = discountText;
    this.tickerText6 = extraText;
    this.tickerText7 = feeText;
    this.tickerText8 = footerText;
    this.tickerText9 = freightText;
    this.tickerText10 = goodsHead;
    this.tickerText11 = helpText;
    this.tickerText12 = hintText;
    this.tickerText13 = linkText;
    this.tickerText14 = loadText;
    this.tickerText15 = memoText;
    this.tickerText16 = moreText;
    this.tickerText17 = nameText;
    this.tickerText18 = payText;
    this.tickerText19 = phoneText;
    this.text11 = pointText;
    this.text12 = ratingText;
    this.text13 = remarkText;
    this.text14 = sellerText;
    this.text2 = serviceText;
    this.text21 = shopText;
    this.text211 = statText;
    this.text22 = statusText;
    this.text23 = subtotalText;
    this.text24 = tagText;
    this.taxText = taxText;
    this.text25 = timeText;
    this.text26 = totalText;
    this.text27 = unitText;
    this.buyerText = buyerText;
    this.text28 = copyText;
    this.text29 = deliveryText;
    this.text30 = invoiceText;
    this.text31 = logisticsText;
    this.text32 = payTimeText;
    this.text33 = receiverText;
    this.text34 = refundText;
    this.text35 = shipTimeText;
    this.text36 = stockText;
    this.vendorDiscountLabel = weightText;
    this.vendorDiscountText = orderTitleText;
  }

  /**
   * Abstract: the concrete subclass decides how a new model, possibly null, is stored and pushed
   * to the views.
   */
  public abstract void setDetailModel(@Nullable OrderDetailViewModel detailModel);
}
