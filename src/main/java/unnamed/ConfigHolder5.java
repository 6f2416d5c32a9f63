/*
 * Immutable holder for one ConfigData reference set at construction.
 */
package unnamed;

public final class ConfigHolder5
{
    public final ConfigData config;

    public ConfigHolder5(ConfigData configData)
    {
        this.config = configData;
    }
}
