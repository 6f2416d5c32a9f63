/*
 * Builds a comma-separated list of module names, seeded with one fixed entry. The set ignores
 * repeated names, and both methods lock on the class.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet names = new HashSet();
    public static String moduleList;

    public static synchronized void register(String simpleName) {
        if (names.add(simpleName)) {
            moduleList = moduleList + ", " + simpleName;
        }

    }

    public static synchronized String getModules() {
        return moduleList;
    }

    static {
        moduleList = "media3.common";
    }
}
