package unnamed.paging;

import java.util.ArrayList;

/** Fetches one page into the given items. */
public interface PageSource {
    Object fetch(int pageIndex, int pageSize, int pageCount, ArrayList items);
}
