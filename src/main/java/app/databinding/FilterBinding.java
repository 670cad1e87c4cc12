/*
 * Abstract binding base for a pickup-point editing screen. It keeps references to two frames,
 * seven CheckedTextViews, a MobileStyleEditText, a tag area built on FlexboxLayout, a ScrollView
 * and an empty-state text, plus a bindable PickupPointEditViewModel. The toolbar argument is
 * accepted but not stored. Concrete bindings implement setModel and decide how the model reaches
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @NonNull
    public final android.widget.CheckedTextView checkOne;
    @NonNull
    public final android.widget.CheckedTextView checkTwo;
    @NonNull
    public final android.widget.CheckedTextView checkThree;
    @NonNull
    public final android.widget.CheckedTextView checkFour;
    @NonNull
    public final android.widget.CheckedTextView checkFive;
    @NonNull
    public final android.widget.CheckedTextView checkSix;
    @NonNull
    public final android.widget.CheckedTextView checkSeven;
    @NonNull
    public final com.tanis.baselib.widget.edittext.MobileStyleEditText inputEdit;
    @NonNull
    public final android.widget.FrameLayout tagFrame;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tagLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView emptyText;
    @Bindable
    public app.pickup.PickupPointEditViewModel model;

    /**
     * Views are positional, and several parameters share a type: seven CheckedTextViews and three
     * FrameLayouts. Swapping two of them would compile but wire the wrong view to the wrong field.
     */
    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , android.widget.FrameLayout contentFrame
        , android.widget.FrameLayout bottomFrame
        , android.widget.CheckedTextView checkOne
        , android.widget.CheckedTextView checkTwo
        , android.widget.CheckedTextView checkThree
        , android.widget.CheckedTextView checkFour
        , android.widget.CheckedTextView checkFive
        , android.widget.CheckedTextView checkSix
        , android.widget.CheckedTextView checkSeven
        , com.tanis.baselib.widget.edittext.MobileStyleEditText inputEdit
        , android.widget.FrameLayout tagFrame
        , com.google.android.flexbox.FlexboxLayout tagLayout
        , android.widget.ScrollView scrollView
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.checkFour = checkFour;
        this.checkFive = checkFive;
        this.checkSix = checkSix;
        this.checkSeven = checkSeven;
        this.inputEdit = inputEdit;
        this.tagFrame = tagFrame;
        this.tagLayout = tagLayout;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
    }
    /**
     * Declared abstract, so each concrete binding supplies its own way of storing the model and
     * refreshing the views.
     */
    public abstract void setModel(@Nullable app.pickup.PickupPointEditViewModel model);
}
