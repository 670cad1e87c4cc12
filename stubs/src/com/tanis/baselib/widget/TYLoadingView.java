// Stand-in for com.tanis.baselib.widget.TYLoadingView, the maker's in-house base library (not to
// be had): a square spinner, an arc that turns while the view is shown.
package com.tanis.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class TYLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public TYLoadingView(Context context) {
        this(context, null);
    }

    public TYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // One turn a second.
        float start = (SystemClock.uptimeMillis() % 1000L) * 0.36f;
        canvas.drawArc(oval, start, 270f, false, paint);
        if (isShown()) postInvalidateOnAnimation();
    }
}
