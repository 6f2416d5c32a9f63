package unnamed.paging;

/** Paged source ListFetchCoroutine fetches from (Repository names a fragment and a view model elsewhere). */
public interface Repository {
    PageSource getPage();
}
