// Stand-in for KDTabLayout's KDRecIndicator (github.xuqk.kdtablayout.widget.indicator, not
// served): a rounded bar, in a gradient from the start colour to the end colour, at the bottom of
// the selected tab; it slides with the pager.
package github.xuqk.kdtablayout.widget.indicator;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import github.xuqk.kdtablayout.KDTabLayout;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDRecIndicator extends KDTabIndicator {
    /** The bar spans the whole tab. */
    public static final int MODE_MATCH = 0;
    /** The bar spans the tab's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float strokeWidth = 2f;
    private float cornerRadius;
    private int startColor = 0xFF000000;
    private int endColor = 0xFF000000;
    private float alpha = 1f;
    private int indicatorMode = MODE_MATCH;

    public KDRecIndicator(KDTabLayout tabLayout) {
        super(tabLayout);
    }

    /** Bar height, in dp. */
    public void setStrokeWidth(float dp) {
        strokeWidth = dp;
    }

    /** In dp. */
    public void setCornerRadius(float dp) {
        cornerRadius = dp;
    }

    public void setStartColor(int color) {
        startColor = color;
    }

    public void setEndColor(int color) {
        endColor = color;
    }

    /** 0 (clear) to 1 (opaque). */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setIndicatorMode(int mode) {
        indicatorMode = mode;
    }

    @Override
    public void draw(Canvas canvas) {
        float position = tabLayout.getIndicatorPosition();
        int index = (int) Math.floor(position);
        float fraction = position - index;
        View from = tabLayout.getChildAt(index);
        if (from == null) return;
        View to = tabLayout.getChildAt(Math.min(index + 1, tabLayout.getChildCount() - 1));
        float left = left(from) + (left(to) - left(from)) * fraction;
        float right = right(from) + (right(to) - right(from)) * fraction;
        float height = px(strokeWidth);
        rect.set(left, tabLayout.getHeight() - height, right, tabLayout.getHeight());
        paint.setShader(new LinearGradient(left, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawRoundRect(rect, px(cornerRadius), px(cornerRadius), paint);
    }

    private float left(View tab) {
        return indicatorMode == MODE_MATCH ? tab.getLeft() : tab.getLeft() + (tab.getWidth() - textWidth(tab)) / 2f;
    }

    private float right(View tab) {
        return indicatorMode == MODE_MATCH ? tab.getRight() : tab.getRight() - (tab.getWidth() - textWidth(tab)) / 2f;
    }

    private static float textWidth(View tab) {
        TextView text = (TextView) tab;
        return text.getPaint().measureText(text.getText().toString());
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, tabLayout.getResources().getDisplayMetrics());
    }
}
