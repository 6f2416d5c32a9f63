/*
 * Keeps only the given RefreshStatus, exposed as refreshState.
 */
package unnamed;

public final class RefreshConfig {
    public final RefreshStatus refreshState;

    public RefreshConfig(boolean forceRefresh, RefreshStatus configId) {
        RefreshType refreshType = RefreshType.REFRESH;
        this.refreshState = configId;
    }
}
