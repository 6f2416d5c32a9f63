/*
 * Holds one log tag, built through WorkManager's Logger.tagWithPrefix.
 */
package unnamed;

public abstract class BroadcastReceiverTags {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
}
