// Stand-in for KDTabLayout's KDTab (github.xuqk.kdtablayout.widget, not served): one tab of the
// strip, a text that looks selected or not, with an optional badge drawn over it.
package github.xuqk.kdtablayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class KDTab extends AppCompatTextView {
    private KDTabBadge badge;

    public KDTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    public abstract void selectTab();

    public abstract void reset();

    /** Space left and right of the text, in dp. */
    public void setHorizontalPadding(float dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    public KDTabBadge getBadge() {
        return badge;
    }

    /** Null for none. */
    public void setBadge(KDTabBadge badge) {
        this.badge = badge;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badge != null) badge.draw(canvas, this);
    }
}
