/*
 * Stands for a media session command: either a predefined command identified by a nonzero code, or
 * a custom command identified by an action string plus extras, with code 0. toBundle writes the
 * code, action and extras under the keys "0", "1" and "2", and fromBundle reads them back under
 * the same keys. A nonzero code in the bundle wins, and the action and extras are then ignored.
 * Equality and hashing use only the code and the action, so two custom commands whose extras
 * differ are equal.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class SessionCommand {
    public static final ImmutableObjectList2 DEFAULT_RESULT;
    public static final ImmutableObjectList2 CUSTOM_RESULT;
    public static final ImmutableObjectList2 CUSTOM_RESULTS;
    public static final ImmutableObjectList2 FALLBACK_RESULT;
    public static final String KEY_COMMAND_CODE;
    public static final String KEY_CUSTOM_ACTION;
    public static final String KEY_EXTRAS;
    public final int commandCode;
    public final String customAction;
    public final Bundle extras;

    static {
        ImmutableListIterator emptyIterator = CueGroup.EMPTY_ITERATOR;
        DEFAULT_RESULT = ImmutableObjectList2.EMPTY;
        // The result lists are built once here as immutable lists of codes; the seven-code list
        // has its elements checked for null first.
        CUSTOM_RESULT = CueGroup.of(40010);
        Object[] codes = {50000, 50001, 50002, 50003, 50004, 50005, 50006};
        ArrayChecks.checkElementsNotNull(7, codes);
        CUSTOM_RESULTS = CueGroup.asImmutableList(7, codes);
        FALLBACK_RESULT = DEFAULT_RESULT;
        String searchText = BinarySearch.TEXT;
        KEY_COMMAND_CODE = "0";
        KEY_CUSTOM_ACTION = "1";
        KEY_EXTRAS = "2";
    }

    public SessionCommand(int commandCode) {
        // Code 0 is reserved for custom commands, so this constructor rejects it.
        Assertions.checkArgument("commandCode shouldn't be COMMAND_CODE_CUSTOM", commandCode != 0);
        this.commandCode = commandCode;
        // A predefined command carries an empty action and empty extras, and toBundle writes these
        // as they are.
        this.customAction = "";
        this.extras = Bundle.EMPTY;
    }

    public SessionCommand(String customAction, Bundle extras) {
        this.commandCode = 0;
        customAction.getClass();
        this.customAction = customAction;
        // Copies the caller's extras into a new Bundle, so keys added to or removed from the
        // original later do not show up here; a null extras throws.
        this.extras = new Bundle(Objects.requireNonNull(extras));
    }

    public static SessionCommand fromBundle(Bundle bundle) {
        // A missing code reads as 0, so a bundle without the code key is treated as custom. For
        // example, a bundle holding "0" → 5 yields new SessionCommand(5).
        int commandCode = bundle.getInt(KEY_COMMAND_CODE, 0);
        if(commandCode != 0) {
            return new SessionCommand(commandCode);
        }
        String customAction = bundle.getString(SessionCommand.KEY_CUSTOM_ACTION);
        // A custom command bundle must contain an action; a null action throws here.
        customAction.getClass();
        Bundle extras = BinarySearch.readBundle(bundle.getBundle(KEY_EXTRAS));
        // Missing extras become Bundle.EMPTY, so the custom constructor never gets null.
        return new SessionCommand(customAction, (extras == null ? Bundle.EMPTY : extras));
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof SessionCommand)) {
            return false;
        }
        // TextUtils.equals treats two null actions as equal, though both constructors always set a
        // non-null action.
        return this.commandCode == ((SessionCommand)obj).commandCode && TextUtils.equals(this.customAction, ((SessionCommand)obj).customAction);
    }

    @Override
    public final int hashCode() {
        Object[] values = {this.customAction, this.commandCode};
        return Objects.hash(values);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(SessionCommand.KEY_COMMAND_CODE, this.commandCode);
        bundle.putString(SessionCommand.KEY_CUSTOM_ACTION, this.customAction);
        bundle.putBundle(SessionCommand.KEY_EXTRAS, this.extras);
        return bundle;
    }
}
