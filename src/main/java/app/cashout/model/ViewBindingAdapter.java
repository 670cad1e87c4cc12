package app.cashout.model;

import android.view.View;

/**
 * The view-state adapters that the binding classes call from executeBindings: visibility,
 * enabled and selected state, each driven by one boolean.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** GONE when {@code gone} is true, else VISIBLE. */
    public static void setGoneIf(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** VISIBLE when {@code visible} is true, else GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** INVISIBLE when {@code invisible} is true, else VISIBLE; the view keeps its space. */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /** VISIBLE when {@code visible} is true, else INVISIBLE; the view keeps its space. */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void bindEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** The selected state, which the views' selector backgrounds and text colours show. */
    public static void setTextSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
