// Stand-in for zyyoona7's EasyPopup (com.zyyoona7.popup, not served; the app names it by the
// obfuscated s7.b_2): a builder over android.widget.PopupWindow that shows a content view next to
// an anchor view or at a point.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class EasyPopup {
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    /** Where the popup stands above or below the anchor (showAtAnchorView's yGravity). */
    public static final int Y_CENTER = 0, Y_ABOVE = 1, Y_BELOW = 2, Y_ALIGN_TOP = 3, Y_ALIGN_BOTTOM = 4;
    /** Where the popup stands left or right of the anchor (showAtAnchorView's xGravity). */
    public static final int X_CENTER = 0, X_LEFT = 1, X_RIGHT = 2, X_ALIGN_LEFT = 3, X_ALIGN_RIGHT = 4;

    private final PopupWindow window = new PopupWindow();
    private View contentView;
    private float dimValue;
    private OnViewListener onViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(View view, int width, int height) {
        contentView = view;
        window.setContentView(view);
        window.setWidth(width);
        window.setHeight(height);
        return this;
    }

    public EasyPopup setHeight(int height) {
        window.setHeight(height);
        return this;
    }

    /** How much the window behind darkens while the popup shows, 0 to 1. */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        window.setAnimationStyle(animationStyle);
        return this;
    }

    /** Focusable, and dismissed by a touch outside. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(enable);
        window.setOutsideTouchable(enable);
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    /** Finishes the set-up: hands the content view to the OnViewListener. */
    public EasyPopup apply() {
        // A background lets touches outside dismiss the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onViewListener != null) onViewListener.initViews(contentView, this);
        return this;
    }

    /** Shows next to the anchor, placed by the Y_ and X_ gravities, then moved by x and y. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        // showAsDropDown places the popup's top-left at the anchor's bottom-left.
        switch (yGravity) {
            case Y_ABOVE: y -= anchor.getHeight() + h; break;
            case Y_ALIGN_TOP: y -= anchor.getHeight(); break;
            case Y_ALIGN_BOTTOM: y -= h; break;
            case Y_CENTER: y -= (anchor.getHeight() + h) / 2; break;
            default: break;
        }
        switch (xGravity) {
            case X_LEFT: x -= w; break;
            case X_RIGHT: x += anchor.getWidth(); break;
            case X_ALIGN_RIGHT: x += anchor.getWidth() - w; break;
            case X_CENTER: x += (anchor.getWidth() - w) / 2; break;
            default: break;
        }
        window.showAsDropDown(anchor, x, y);
        dim();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
        dim();
    }

    public void dismiss() {
        window.dismiss();
    }

    private void dim() {
        if (dimValue <= 0f) return;
        View root = window.getContentView().getRootView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = dimValue;
        ((WindowManager) root.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, lp);
    }
}
