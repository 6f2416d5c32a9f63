/*
 * A serialization error that names the fields missing for a serial name. The list constructor
 * builds a singular or plural message from the list size. The two-string constructor wraps one
 * field name in a list. Both delegate to the four-argument constructor, which stores the list and
 * serial name and passes the message and cause to the superclass.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends kotlinx.serialization.SerializationException {
    public final List missingFields;
    public final String serialName;

    public MissingFieldException(String str, ArrayList arrayList) {
        this(buildMessage(str, arrayList), null, arrayList, str);
    }

    public MissingFieldException(String str, MissingFieldException missingFieldException, List list, String str2) {
        super(str, missingFieldException);
        this.missingFields = list;
        this.serialName = str2;
    }

    public MissingFieldException(String str, String str2) {
        // The first string is the field name and the second is the serial name.
        this(buildMissingMessage(str, str2), null, CollectionsKt.listOf(str), str2);
    }

    private static String buildMessage(String str, ArrayList arrayList) {
        // Null-checks the serial name. An empty list reaches the plural branch and gives "Fields
        // [] are required…".
        str.getClass();
        if (arrayList.size() == 1) {
            String str2 = (String) arrayList.get(0);
            StringBuilder sb2 = new StringBuilder("Field '");
            return Helpers.buildString(str2, "' is required for type with serial name '", str, "', but it was missing", sb2);
        }
        // The list prints in ArrayList form, so ["a","b"] and "User" give "Fields [a, b] are
        // required for type with serial name 'User', but they were missing".
        return "Fields " + arrayList + " are required for type with serial name '" + str + "', but they were missing";
    }

    private static String buildMissingMessage(String str, String str2) {
        // Only the serial name is null-checked; the field name is not.
        str2.getClass();
        return StringHelpers.concatFive("Field '", str, "' is required for type with serial name '", str2, "', but it was missing");
    }
}
