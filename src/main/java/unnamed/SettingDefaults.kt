/*
 * An object declaration with no members: a bare singleton.
 */
package unnamed

object SettingDefaults
