package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state DeviceOrientationListener keeps: the last orientation (-1 until one is known) and the
 * IntCallback listeners it tells of a change, read under {@code lock}.
 */
public final class OrientationState {
    public int orientation = -1;
    public final Object lock = new Object();
    public final Map listeners = new LinkedHashMap();
}
