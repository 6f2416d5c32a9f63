package unnamed;

import androidx.paging.LoadType;

public abstract class PresentedItemsSnapshot {
    public final int appendCount;
    public final int placeholdersEnd;
    public final int placeholdersStart;
    public final int prependCount;

    public PresentedItemsSnapshot(int prependCount, int appendCount, int placeholdersStart, int placeholdersEnd) {
        this.prependCount = prependCount;
        this.appendCount = appendCount;
        this.placeholdersStart = placeholdersStart;
        this.placeholdersEnd = placeholdersEnd;
    }

    public final int getCountFor(LoadType refreshType) {
        refreshType.getClass();
        int ordinal = refreshType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Failures.unreachable();
                    return 0;
                }
                return this.appendCount;
            }
            return this.prependCount;
        }
        Logger3.fail("Cannot get presentedItems for loadType: REFRESH");
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentedItemsSnapshot)) {
            return false;
        }
        PresentedItemsSnapshot presentedItemsSnapshot = (PresentedItemsSnapshot) obj;
        return this.prependCount == presentedItemsSnapshot.prependCount && this.appendCount == presentedItemsSnapshot.appendCount && this.placeholdersStart == presentedItemsSnapshot.placeholdersStart && this.placeholdersEnd == presentedItemsSnapshot.placeholdersEnd;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Integer.hashCode(this.placeholdersEnd) + Integer.hashCode(this.placeholdersStart) + Integer.hashCode(this.appendCount) + Integer.hashCode(this.prependCount);
    }
}
