/*
 * A Function1 for a user-selection fragment whose behaviour depends on kind. Kind 0 deselects the
 * given user: it removes the user from the selection, unchecks them in the user adapter, and
 * refreshes both adapters. Any other kind stores a new user list and re-filters it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.User;

public final class UserListCallback implements Function1 {
    public final byte kind;

    public final UserSelectionFragment fragment;

    public UserListCallback(final UserSelectionFragment fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        final byte kind = this.kind;
        final UserSelectionFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final User it = (User) value;
                fragment.selectedUsers.remove(it);
                final UserSelectionAdapter adapter = fragment.getUserAdapter();
                // The entry is set to FALSE rather than removed, so the user keeps an explicit
                // unchecked state keyed by user id.
                adapter.checkedStates.put(it.getUserId(), Boolean.FALSE);
                adapter.refresh();
                ((SelectedUsersAdapter) fragment.selectedUsersAdapter.getValue()).refreshSelection();
                return Unit.INSTANCE;
            }
            default: {
                final List users = (List) value;
                fragment.users = users;
                // Filtering with the current search text means a newly delivered list still
                // respects whatever the user has already typed.
                fragment.filterUsers(fragment.getBinding().searchInput.getText().toString(), users);
                return Unit.INSTANCE;
            }
        }
    }
}
