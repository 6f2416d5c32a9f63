/*
 * Moshi options for five JSON names; selectName returns each name's index, 0 to 4, in the listed
 * order.
 */
package unnamed;

import com.squareup.moshi.JsonReader;

public abstract class SettingsKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
