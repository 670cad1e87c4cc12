/*
 * Binds a layout that declares no variables, so the binding only exposes three looked-up views and
 * never has work to run. mapBindings walks the view tree into a four-slot array, and the private
 * constructor casts slots 1 to 3 for the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of image_recycler (the order detail page's business-records dialog): the views of ImageRecyclerBinding.
 */
public class ImageRecyclerBindingImpl extends ImageRecyclerBinding {

    /**
     * The slot numbers fix the cast order in the private constructor; a view whose type no longer
     * matches its cast throws ClassCastException on creation.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ImageRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
            (com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView) bindings[2],
            (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root is tagged with this binding so the binding can be found again from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing bound there is never pending work; invalidateAll still requests a rebind,
        // which runs the empty executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
