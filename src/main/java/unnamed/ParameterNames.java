/*
 * Constructs six ConfigKey objects when the class loads, one per listed parameter name, and keeps
 * none of them.
 */
package unnamed;

public final class ParameterNames {

    static {
        new ConfigKey("threadLocalEcImplicitlyCa");
        new ConfigKey("ecImplicitlyCa");
        new ConfigKey("threadLocalDhDefaultParams");
        new ConfigKey("DhDefaultParams");
        new ConfigKey("acceptableEcCurves");
        new ConfigKey("additionalEcParameters");
    }
}
