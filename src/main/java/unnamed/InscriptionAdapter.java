/*
 * A RecyclerView adapter that shows one row per entry in items. Each bound row gets a click
 * listener carrying its item and an image reset to fill its container with a transparent
 * background. Before the new URL loads, the image is cleared and a default drawable is set as
 * placeholder. The row also shows the item's name and sequence number and hides one text view.
 * Holders are created by inflating the row binding into the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import one.mixin.android.R;
import one.mixin.android.widget.InscriptionView;

public final class InscriptionAdapter extends RecyclerView.Adapter {
    public final OnInscriptionClick listener;
    /**
     * Replaced wholesale rather than mutated; starts empty, so the count is 0 until a list is
     * assigned.
     */
    public List items;

    public InscriptionAdapter(OnInscriptionClick listener) {
        this.listener = listener;
        this.items = EmptyList2.EMPTY_LIST;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InscriptionViewHolder viewHolder = (InscriptionViewHolder) holder;
        InscriptionItem item = (InscriptionItem) this.items.get(position);
        TradeItemBinding binding = viewHolder.binding;
        ((ConstraintLayout) binding.third).setOnClickListener(new ItemClickAction(this.listener, item, (byte) 28));
        InscriptionView inscriptionView = (InscriptionView) binding.first;
        TradeItemBinding inscriptionBinding = inscriptionView.binding;
        // The inscription view renders into its own nested child view taken from its binding.
        inscriptionView.render((InscriptionView) inscriptionBinding.third);
        AppCompatImageView imageView = (AppCompatImageView) inscriptionBinding.second;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // -1 is MATCH_PARENT, so the image fills both dimensions of its container.
        layoutParams.width = -1;
        layoutParams.height = -1;
        imageView.setLayoutParams(layoutParams);
        // 0 is a fully transparent color, removing any background left on a recycled row.
        inscriptionBinding.first.setBackgroundColor(0);
        // Clearing first keeps a recycled row from briefly showing the previous item's image while
        // the new one loads.
        ArrayUtils.clearImage(imageView);
        ArrayUtils.loadImage(imageView, item.getImageUrl(), R.drawable.inscription_default, null, null, null, null, 60);
        ((AppCompatTextView) inscriptionBinding.fourth).setVisibility(8);
        ((TextView) binding.second).setText(item.getName());
        ((TextView) binding.fourth).setText(String.valueOf(item.getSequence()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a freshly inflated binding; no view type is distinguished.
        return new InscriptionViewHolder(TradeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
