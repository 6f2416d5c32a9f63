package unnamed.layout;

import android.view.View;

/** State layout HideViewAction2 hides a part of (AccountSession names another class elsewhere). */
public final class AccountSession {
    public View loadingView;
    public View emptyView;
    public View errorView;
    public View contentView;
}
