/*
 * View holder whose view is the binding's root; it keeps the binding for later access.
 */
package unnamed;

public final class RelativeLayoutHolder extends BindingViewHolder {
    public final RelativeItemBinding binding;

    public RelativeLayoutHolder( RelativeItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
