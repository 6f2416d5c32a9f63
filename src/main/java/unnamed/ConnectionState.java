package unnamed;

import android.os.Parcelable;

/**
 * The step a TIP PIN flow is at (TipBundle's tipStep), carried in the flow's bundle; TryConnectingState is
 * the step its openers start with (AppHelper.openTip).
 */
public abstract class ConnectionState implements Parcelable {
}
