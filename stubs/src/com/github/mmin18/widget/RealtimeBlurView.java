// Stand-in for RealtimeBlurView (com.github.mmin18.widget, not served): a plain view laid over the
// screen behind a dialog. It draws its overlay colour and blurs nothing.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private int overlayColor = 0xAAFFFFFF;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The blur radius, in pixels; nothing is blurred here. */
    public void setBlurRadius(float radius) {
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
    }
}
