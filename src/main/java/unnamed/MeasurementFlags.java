/*
 * Declares one boolean feature flag, off by default, created through ServerTokenStore's shared
 * configuration.
 */
package unnamed;

public final class MeasurementFlags {
    public static final FeatureFlag removeConflictingFirstPartyApisFlag = ServerTokenStore.configuration.createBoolean("measurement.remove_conflicting_first_party_apis.dev", false);
}
