/*
 * Base RecyclerView holder whose item view is the binding's root; it keeps the binding for
 * subclasses.
 */
package unnamed;

import unnamed.binding.ItemBinding;

public  abstract class ViewHolderBase extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public ViewHolderBase( ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
