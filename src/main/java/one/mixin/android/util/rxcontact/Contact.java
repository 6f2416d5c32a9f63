package one.mixin.android.util.rxcontact;

import java.util.HashSet;
import java.util.Set;

/**
 * One phone-book contact as ContactsLoader folds it from the ContactsContract.Data rows of one
 * contact_id: its display name, emails and phone numbers (whitespace stripped). Contacts sort by
 * display name; one without a name sorts after the named ones.
 */
public final class Contact implements Comparable<Contact> {
    public final long id;
    public String displayName;
    public final Set<String> emails = new HashSet<>();
    public final Set<String> phoneNumbers = new HashSet<>();

    public Contact(long id) {
        this.id = id;
    }

    @Override
    public int compareTo(Contact other) {
        if (displayName == null) {
            return other.displayName == null ? 0 : 1;
        }
        return other.displayName == null ? -1 : displayName.compareTo(other.displayName);
    }
}
