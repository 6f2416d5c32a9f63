/*
 * Keeps a static shared list and one GURLUtils.Natives reference as plain public fields.
 */
package unnamed;

import java.util.ArrayList;

import org.chromium.net.GURLUtils;

public final class GurlNativesHolder {
    public static ArrayList sharedList;
    public GURLUtils.Natives natives;
}
