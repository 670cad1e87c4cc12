/*
 * Abstract view holder for a detail screen: an image, five numbered text views plus tvDetail and
 * tvPromote, bound to a DetailViewModel set through the abstract setDetailState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;

import app.rights.DetailViewModel;

public abstract class DetailInfoBinding extends ViewDataBinding {

    /**
     * Bound model. setDetailState, left to concrete subclasses, is the only setter declared for
     * it.
     */
    @Bindable
    public DetailViewModel detailState;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvPromote;
    public DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , ImageView imageView
        , ScrollView scrollView
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView tvDetail
        , TextView tvPromote
        ) {
        // Arguments are positional, and several neighbours share the TextView type, so a swapped
        // pair would compile yet land under the wrong fields. toolbar and scrollView are received
        // but not kept, so this class has no field for them.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.tvDetail = tvDetail;
        this.tvPromote = tvPromote;
    }
    public abstract void setDetailState(@Nullable DetailViewModel DetailState);

}
