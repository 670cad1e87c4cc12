// Stand-in for zyyoona7's WheelView (com.zyyoona7.wheel, not served): a flat wheel list. It shows
// a number of rows with the selected item in the middle; dragging scrolls it, and on release it
// settles on the nearest item and tells the listener which one was selected.
package com.zyyoona7.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> listener;
    private int visibleItems = 5;
    private float lineSpacing;
    private int selectedColor = 0xFF000000;
    private int normalColor = 0xFF999999;
    private boolean boldSelected;
    private int selected;
    /** Drag offset in pixels; positive moves the list down (towards earlier items). */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16f, true);
    }

    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /** Space between rows; isDp: the value is in dp rather than pixels. */
    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics()) : spacing;
        requestLayout();
    }

    /** isSp: the value is in sp rather than pixels. */
    public void setTextSize(float size, boolean isSp) {
        paint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        requestLayout();
    }

    /** The wheel is drawn flat either way. */
    public void setCurved(boolean curved) {
    }

    /** How much a curved wheel's middle row is shifted; the wheel is drawn flat. */
    public void setRefractRatio(float ratio) {
    }

    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        paint.setTypeface(typeface);
        boldSelected = isBoldForSelectedItem;
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    /** Moves the wheel to the item without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    private float rowHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float centerY = getHeight() / 2f;
        int half = visibleItems / 2 + 1;
        for (int i = selected - half; i <= selected + half; i++) {
            if (i < 0 || i >= data.size()) continue;
            float y = centerY + (i - selected) * row + offset;
            boolean isSelected = i == selected && offset == 0;
            paint.setColor(isSelected ? selectedColor : normalColor);
            paint.setFakeBoldText(isSelected && boldSelected);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Keep the wheel within its first and last items.
                float row = rowHeight();
                offset = Math.min(offset, selected * row);
                offset = Math.max(offset, -(data.size() - 1 - selected) * row);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round(offset / rowHeight());
                int position = Math.max(0, Math.min(selected - moved, data.size() - 1));
                offset = 0;
                boolean changed = position != selected;
                selected = position;
                invalidate();
                if (changed && listener != null) listener.onItemSelected(this, data.get(position), position);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
