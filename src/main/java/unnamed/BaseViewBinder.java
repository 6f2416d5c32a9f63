/*
 * Abstract binder that creates a holder and binds items; subclasses implement binding and release.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewBinder {
    public abstract void bindViewHolder(BinderItem item, BinderViewHolder holder, Node2 node);

    public BinderViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflates a fixed layout using parent only for layout params, without attaching it, and
        // wraps the result in a LinkTextViewHolder.
        View view = layoutInflater.inflate(2131558775, parent, false);
        return new LinkTextViewHolder(view);
    }

    public abstract void release();
}
