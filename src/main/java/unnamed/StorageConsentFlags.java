/*
 * At class load, builds one LongPreference from a fixed key, the configuration's flag source cast
 * to ValueType, and a fixed long value.
 */
package unnamed;

public final class StorageConsentFlags {

  public static final LongPreference STORAGE_CONSENT_SUPPORT_VERSION;

  static {
    ValueType valueType = (ValueType) ServerTokenStore.configuration.flagSource;
    STORAGE_CONSENT_SUPPORT_VERSION = new LongPreference("measurement.service.storage_consent_support_version", valueType, 203600L);
  }
}
