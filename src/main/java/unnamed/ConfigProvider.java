/*
 * Exposes one shared default Config, built when the interface is initialized by touching
 * ConfigSources.instance and then returning DefaultConfigs.instance.
 */
package unnamed;

public interface ConfigProvider {
    Config DEFAULT = createConfig();

    static Config createConfig() {
        ConfigSources.instance.getClass();
        return DefaultConfigs.instance;
    }
}
