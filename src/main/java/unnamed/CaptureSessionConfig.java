/*
 * Bundles the settings for one camera capture session: groups of capture items, output surfaces,
 * state and camera callbacks, an input configuration, a template type and a nested ds2.
 * createDefault builds an instance with every list empty and a ds2 whose template value is -1.
 * getCaptureItems flattens the groups into one read-only list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CaptureSessionConfig {
    public final j6h config;
    public final List cameraCallbacks;
    /**
     * Kept as the caller's list and not wrapped, so getCaptureItems sees any later changes made to
     * it.
     */
    public final ArrayList groups;
    public final a81 groupConfig;
    public final InputConfiguration inputConfig;
    public final ds2 sessionConfig;
    public final List stateCallbacks;
    public final List surfaces;
    public final int templateType;
    public static final List SUPPORTED_SESSION_TYPES = Arrays.asList(1, 5, 3);

    public CaptureSessionConfig(ArrayList groups, ArrayList surfaces, ArrayList stateCallbacks, ArrayList cameraCallbacks, ds2 sessionConfig, j6h config, InputConfiguration inputConfiguration, int templateType, a81 groupConfig) {
        this.groups = groups;
        // Each list is wrapped as a read-only view. The caller's ArrayLists still back these
        // views, so edits made through the caller's lists show through.
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.stateCallbacks = Collections.unmodifiableList(stateCallbacks);
        this.cameraCallbacks = Collections.unmodifiableList(cameraCallbacks);
        this.config = config;
        this.sessionConfig = sessionConfig;
        this.inputConfig = inputConfiguration;
        this.templateType = templateType;
        this.groupConfig = groupConfig;
    }

    public static CaptureSessionConfig createDefault() {
        ArrayList groups = new ArrayList();
        ArrayList surfaces = new ArrayList(0);
        ArrayList stateCallbacks = new ArrayList(0);
        ArrayList cameraCallbacks = new ArrayList(0);
        Object state = ds2.f;
        ArrayList sessionTypes = new ArrayList(new HashSet());
        jfd config = jfd.b(mlc.g());
        ArrayList sessionConfigList = new ArrayList();
        lti map = emc.a();
        lti emptyMap = lti.b;
        // Copy the tag entries into a fresh map
        ArrayMap copy = new ArrayMap<>();
        ArrayMap source = map.a;
        for (String key : (Set<String>) source.keySet()) {
            copy.put(key, source.get(key));
        }
        // The ds2 gets an empty session-type list, the jfd built from mlc.g(), a template value of
        // -1, an empty list and the copied tag map. The outer config, input configuration and
        // group config stay null, with template type 0.
        ds2 sessionConfig = new ds2(sessionTypes, config, -1, sessionConfigList, new lti(copy));
        return new CaptureSessionConfig(groups, surfaces, stateCallbacks, cameraCallbacks, sessionConfig, null, null, 0, null);
    }

    /**
     * Walks the groups in order, adding each group's a item followed by every item in its b. For
     * example, groups (x, [y, z]) and (w, []) give [x, y, z, w]. The list is rebuilt on each call
     * and returned read-only.
     */
    public final List getCaptureItems() {
        ArrayList captureItems = new ArrayList();
        Iterator it = this.groups.iterator();
        while (it.hasNext()) {
            a81 group = (a81) it.next();
            captureItems.add(group.a);
            Iterator it2 = group.b.iterator();
            while (it2.hasNext()) {
                captureItems.add((s55) it2.next());
            }
        }
        return Collections.unmodifiableList(captureItems);
    }
}
