/*
 * Plain mutable holder for search screen state. Three helper objects are created on construction
 * with fixed arguments, while every other field stays null until it is assigned.
 */
package unnamed;

import java.util.List;

public final class SearchViewState {

    public Session pagingSource;
    public final SettingsState dispatcher = new SettingsState(0);
    public final CopyContext scope = new CopyContext((byte) 2);
    public final TimerHolder timer = new TimerHolder((byte) 28);

    public SearchState pendingAction;
    public SearchState errorMessage;
    public ArrayPool marketSource;
    public ForwardingHandler loadState;
    public BitmapPool filter;
    public Sorter sorter;
    public List results;
    public SearchState searchQuery;

    public SearchSource searchRepository;
    public ComposeEnumHelper layoutConfig;
}
