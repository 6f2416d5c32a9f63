/*
 * Wraps an avatar-and-name item binding as a RecyclerView row, using the binding's root view as
 * the holder's item view.
 */
package unnamed;

public final class BindingViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AvatarNameItemBinding binding;

    public BindingViewHolder4(AvatarNameItemBinding avatarNameItemBinding) {
        super(avatarNameItemBinding.rootView);
        this.binding = avatarNameItemBinding;
    }
}
