/*
 * Builds a title bar in code: an inner 44dp FrameLayout holding a back ImageView at the start and
 * a single-line title centred over the whole bar. The title is read from android:title at
 * construction and can be replaced later through setTitle. getBackBtn and getTitleTextView hand
 * out the two views for further styling. A press on the button walks the context chain to the
 * hosting activity and sends the press through its back dispatcher when it has one.
 */
package com.cn.quatarel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

/**
 * The app's title bar: a back button on the left and a centred title. The title comes from the
 * layout's android:title or from {@link #setTitle}. Its first child is the bar itself, so callers
 * read the bar height through getChildAt(0).
 */
public class NToolbar extends FrameLayout {
    /**
     * A fixed-height child that holds both views; the outer view's background shows behind it.
     */
    private final FrameLayout bar;
    private final ImageView backBtn;
    private final TextView titleView;

    public NToolbar(Context context) {
        this(context, null);
    }

    public NToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both sizes are converted from dp to pixels once. The 44dp height also serves as the
        // title's margin on each side.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f,
                getResources().getDisplayMetrics());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                getResources().getDisplayMetrics());
        // A background set in the layout is kept; the bar turns white only when none was given.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        backBtn = new ImageView(context);
        backBtn.setImageResource(com.cn.quatarel.R.drawable.ic_toolbar_back);
        backBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backBtn.setPadding(pad, 0, pad, 0);
        backBtn.setContentDescription("返回");
        backBtn.setOnClickListener(v -> goBack());
        // The button spans the bar's full height, so the whole strip at the start is clickable.
        // CENTER_INSIDE shows the icon at its own size, or smaller if it doesn't fit.
        bar.addView(backBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // Equal margins of one bar height on both sides keep the title centred on the bar and
        // clear of the back button. With a 44dp height the title gets the bar width minus 88dp.
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        bar.addView(titleView, titleParams);

        if (attrs != null) {
            // Only android:title is requested, so index 0 is that attribute. The TypedArray is
            // recycled before the text is applied, and an absent title leaves the text empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) titleView.setText(title);
        }
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    /** Back goes through the activity's back dispatcher, so a screen's own back handling applies. */
    private void goBack() {
        Context c = getContext();
        // Unwraps ContextWrappers until it reaches an Activity or the chain ends. A context with
        // no activity behind it makes the button do nothing.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // ComponentActivity is checked first so that registered OnBackPressedCallbacks get the
        // press. A plain Activity falls back to its own onBackPressed.
        if (c instanceof ComponentActivity) {
            ((ComponentActivity) c).getOnBackPressedDispatcher().onBackPressed();
        } else if (c instanceof Activity) {
            ((Activity) c).onBackPressed();
        }
    }
}
