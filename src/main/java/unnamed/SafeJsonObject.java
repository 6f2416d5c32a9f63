/*
 * A JSONObject subclass that declares no members, so it behaves exactly like its parent.
 */
package unnamed;

import org.json.JSONObject;

public final class SafeJsonObject extends JSONObject {
}
