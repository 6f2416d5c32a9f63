/*
 * Checked exception that carries only a message, passed up to Exception.
 */
package unnamed;

public final class ConfigException3 extends Exception {

    public ConfigException3(String str) {
        super(str);
    }
}
