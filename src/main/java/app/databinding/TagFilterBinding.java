/*
 * Abstract view holder for a tag filter form: five frames, a LinearLayout, seven CheckedTextView
 * options, a FlexboxLayout, a scroll view and a text view. It is bound to a TagFilterViewModel
 * through the abstract setFilterState. The constructor stores every view it is given except the
 * toolbar, each under the same name as its parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;
import com.google.android.flexbox.FlexboxLayout;

import app.verifycode.TagFilterViewModel;

public abstract class TagFilterBinding extends ViewDataBinding {

    /**
     * Bound model for the filter. setFilterState, left to concrete subclasses, is the only setter
     * declared for it.
     */
    @Bindable
    public TagFilterViewModel filterState;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * The seven CheckedTextView options share one widget type and are told apart only by their
     * position in the constructor, first through seventh.
     */
    @NonNull
    public final CheckedTextView firstCheck;
    @NonNull
    public final CheckedTextView secondCheck;
    @NonNull
    public final CheckedTextView thirdCheck;
    @NonNull
    public final CheckedTextView fourthCheck;
    @NonNull
    public final CheckedTextView fifthCheck;
    @NonNull
    public final CheckedTextView sixthCheck;
    @NonNull
    public final CheckedTextView seventhCheck;
    /**
     * fifthFrame comes after the seven checks in the parameter list, not next to firstFrame
     * through fourthFrame, so callers must pass it in that later slot.
     */
    @NonNull
    public final FrameLayout fifthFrame;
    @NonNull
    public final FlexboxLayout flexboxLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textView;
    public TagFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , FrameLayout firstFrame
        , FrameLayout secondFrame
        , FrameLayout thirdFrame
        , FrameLayout fourthFrame
        , LinearLayout linearLayout
        , CheckedTextView firstCheck
        , CheckedTextView secondCheck
        , CheckedTextView thirdCheck
        , CheckedTextView fourthCheck
        , CheckedTextView fifthCheck
        , CheckedTextView sixthCheck
        , CheckedTextView seventhCheck
        , FrameLayout fifthFrame
        , FlexboxLayout flexboxLayout
        , ScrollView scrollView
        , TextView textView
        ) {
        // Arguments are matched by position. Same-typed neighbours such as the frames or the
        // checks would compile even if swapped, and would then sit under the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.linearLayout = linearLayout;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.thirdCheck = thirdCheck;
        this.fourthCheck = fourthCheck;
        this.fifthCheck = fifthCheck;
        this.sixthCheck = sixthCheck;
        this.seventhCheck = seventhCheck;
        this.fifthFrame = fifthFrame;
        this.flexboxLayout = flexboxLayout;
        this.scrollView = scrollView;
        this.textView = textView;
    }
    public abstract void setFilterState(@Nullable TagFilterViewModel FilterState);

}
