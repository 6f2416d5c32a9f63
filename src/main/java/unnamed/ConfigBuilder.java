/*
 * Final class that adds no members; all of its behavior comes from LogSite.
 */
package unnamed;

public final class ConfigBuilder extends LogSite {
}
