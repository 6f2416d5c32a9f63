/*
 * Defines one boolean configuration flag for the background-engagement sessions setting, with a
 * default of true.
 */
package unnamed;

public final class MeasurementFlags3 {
    public static final BooleanFlag fixBackgroundEngagementFlag = ServerTokenStore.configuration.defineBooleanFlag("measurement.client.sessions.enable_fix_background_engagement", true);
}
