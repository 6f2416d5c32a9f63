/*
 * Gives the number of grid columns an item at a position takes, with the rule picked by the type
 * byte. Type 0 reads the owner's search header adapter, and type 1 its sticker adapter; there only
 * the last item spans LandingFragmentHolder.spanCount and every other item takes 1. Any other type
 * treats the owner as a sectioned list and widens the last item of each section.
 */
package unnamed;

public final class SpanSizeLookup extends AbstractHelper {
    public final byte type;
    /**
     * Its actual class must match the type: SearchBottomSheetFragment for 0, StickerFragment for
     * 1, SectionedListFragment otherwise, or the casts in getWidth throw.
     */
    public final androidx.fragment.app.Fragment owner;

    public SpanSizeLookup(androidx.fragment.app.Fragment owner, byte type) {
        super((byte) 4);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final int getWidth(int i) {
        int width;
        byte type = this.type;
        int span = 1;
        androidx.fragment.app.Fragment owner = this.owner;
        switch (type) {
            case 0:
                if (i == ((SearchHeaderAdapter) ((SearchBottomSheetFragment) owner).headerAdapter.getValue()).getItemCount() - 1) {
                    LandingFragmentHolder.Companion.getClass();
                    width = LandingFragmentHolder.spanCount;
                    span = width;
                }
                return span;
            case 1:
                StickerFragmentCompanion companion = StickerFragment.INSTANCE;
                if (i == ((StickerFragment) owner).getAdapter().getItemCount() - 1) {
                    LandingFragmentHolder.Companion.getClass();
                    width = LandingFragmentHolder.spanCount;
                    span = width;
                }
                return span;
            default:
                SectionedListFragment fragment = (SectionedListFragment) owner;
                SectionedListFragmentCompanion listCompanion = SectionedListFragment.Companion;
                SectionAdapter adapter = fragment.sectionAdapter;
                long sectionId = adapter.getSectionId(i);
                int next = i + 1;
                // Past the end, the next section id is -1, so the list's final item always counts
                // as the end of its section.
                long nextSectionId = (next < 0 || next >= adapter.getItemCount()) ? -1 : adapter.getSectionId(next);
                if (sectionId != nextSectionId) {
                    long currentSectionId = adapter.getSectionId(i);
                    // Walks back to find where the section starts and replaces i with the item's
                    // index within its section; if no differing section is found, i stays the
                    // original position.
                    for (int offset = 1; offset < i; offset++) {
                        if (adapter.getSectionId(i - offset) != currentSectionId) {
                            i = offset - 1;
                            break;
                        }
                    }
                    // The last item of a section spans the rest of its row.
                    width = 5 - ((i % 4) + 1);
                } else {
                    width = 1;
                }
                span = width;
                return span;
        }
    }
}
