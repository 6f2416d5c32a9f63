/*
 * Declares two boolean feature flags from the shared server-token configuration, both defaulting
 * to false and created once when the class loads.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final FeatureFlag gbraidCampaignFlag;
    public static final FeatureFlag stopLgclidFlag;

    static {
        FlagFactory flagFactory = ServerTokenStore.configuration;
        gbraidCampaignFlag = flagFactory.booleanFlag("45753512", false);
        stopLgclidFlag = flagFactory.booleanFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
