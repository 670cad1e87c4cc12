// Stand-in for KDTabLayout's KDSizeMorphingTextTab (github.xuqk.kdtablayout.widget.tab, not
// served): a text tab whose size, colour and weight change when it is selected.
package github.xuqk.kdtablayout.widget.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import github.xuqk.kdtablayout.widget.KDTab;

@SuppressLint("ViewConstructor")
public class KDSizeMorphingTextTab extends KDTab {
    private float selectedTextSize = 16f;
    private float normalTextSize = 16f;
    private int selectedTextColor = 0xFFFFFFFF;
    private int normalTextColor = 0x4CFFFFFF;
    private boolean selectedBold;

    public KDSizeMorphingTextTab(Context context, String text) {
        super(context);
        setText(text);
        reset();
    }

    /** In dp. */
    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        apply();
    }

    /** In dp. */
    public void setNormalTextSize(float size) {
        normalTextSize = size;
        apply();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        apply();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        apply();
    }

    public void setSelectedBold(boolean bold) {
        selectedBold = bold;
        apply();
    }

    @Override
    public void selectTab() {
        setSelected(true);
        apply();
    }

    @Override
    public void reset() {
        setSelected(false);
        apply();
    }

    private void apply() {
        boolean selected = isSelected();
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? selectedTextSize : normalTextSize);
        setTextColor(selected ? selectedTextColor : normalTextColor);
        setTypeface(selected && selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
