package loading;

import android.content.Context;
import android.view.View;

/**
 * A view kept for the life of its owner (getView, e.g. a viewer's page indicator) plus a fresh
 * view offered when a load fails (createRetryView).
 */
public abstract class ViewHolderRef {

    public ViewHolderRef(Context context) {
    }

    public abstract View getView();

    public abstract View createRetryView();
}
