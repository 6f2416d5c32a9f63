/*
 * Three constants whose ordinals run from 0 to 2 in declaration order.
 */
package unnamed;

public enum SafeBackupCondition {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;
}
