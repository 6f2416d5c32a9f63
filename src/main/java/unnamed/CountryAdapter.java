/*
 * Shows CountryInfo rows in a RecyclerView, optionally after one header view, and groups them by
 * the first letter of their English name. E creates the header holder or a row holder, D fills a
 * row and wires its click, and h, onCreateViewHolder and onBindViewHolder give rows letter section
 * headers. getSections must run before getPositionForSection, because it fills sectionPositions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class CountryAdapter extends androidx.recyclerview.widget.d implements SectionIndexer,
        HeaderAdapter {

    public final ArrayList items;

    /**
     * Start index in items of each distinct first letter, in the order getSections found them;
     * only getSections adds to it.
     */
    public final ArrayList sectionPositions;

    public final TaggedFunction clickListener;

    public View headerView;

    public CountryAdapter(ArrayList items, TaggedFunction clickListener) {
        super();
        this.items = items;
        this.clickListener = clickListener;
        this.sectionPositions = new ArrayList(26);
    }

    @Override
    public void D(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CountryViewHolder) {
            CountryInfo item = (CountryInfo) items.get(position);
            CountryViewHolder holder = (CountryViewHolder) viewHolder;

            // Locale.ENGLISH keeps the lowercasing independent of the device locale; for example,
            // code "DE" looks up drawable "flag_de" in the app's own package.
            String flagResName = "flag_" + item.countryCode.toLowerCase(Locale.ENGLISH);
            Context context = holder.itemView.getContext();
            int flagResId = context.getResources().getIdentifier(flagResName, "drawable", context.getPackageName());
            if (flagResId != -1) {
                ((ImageView) holder.itemView.findViewById(2131362846)).setImageResource(flagResId);
            }
            ((TextView) holder.itemView.findViewById(2131363290)).setText(item.countryName);
            ((TextView) holder.itemView.findViewById(2131362310)).setText(item.nativeName);

            // A new click action is attached on every bind, so a recycled view reports the item it
            // now shows.
            holder.itemView.setOnClickListener(new ItemClickAction(clickListener, item, (byte) 6));
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder E(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header is never inflated here; headerView must be set before a type-0 holder is
            // requested, or requireNonNull throws.
            return new HeaderViewHolder(Objects.requireNonNull(headerView));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558780, parent, false);
        return new CountryViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558766, parent, false);
        return new SectionHeaderViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;

        // With a header, adapter positions run one ahead of item indexes; for example, position 3
        // reads items.get(2).
        CountryInfo item = (CountryInfo) items.get(headerView != null ? position - 1 : position);
        ((TextView) sectionHeaderViewHolder.itemView.findViewById(2131362807)).setText(String.valueOf(item.englishName.charAt(0)));
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public Object[] getSections() {
        ArrayList sections = new ArrayList(26);

        int index = 0;
        for (Object item: items) {
            int i = index + 1;
            char firstChar = ((CountryInfo) item).englishName.charAt(0);
            char upperFirstChar = Character.toUpperCase(firstChar);
            String section = String.valueOf(upperFirstChar);

            // Only the first item for each upper-cased letter records its index; for example,
            // Albania, Algeria, Belgium give sections A, B and positions 0, 2.
            if (!sections.contains(section)) {
                sections.add(section);
                sectionPositions.add(Integer.valueOf(index));
            }
            index = i;
        }
        return (String[]) sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object object = sectionPositions.get(sectionIndex);
        return ((Number) object).intValue();
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public long h(int position) {
        // The header row gets id -1.
        if ((headerView != null ? position - 1 : position) == -1)
            return -1;

        // Rows with the same first character share an id, which is that character's code; for
        // example, 'B' gives 66.
        return ((CountryInfo) items.get(headerView != null ? position - 1 : position)).englishName.charAt(0);
    }

    @Override
    public int q(int position) {
        // Type 0, matched in E, marks the header row; every other row is type 1.
        if (position == 0 && headerView != null)
            return 0;
        return 1;
    }
}
