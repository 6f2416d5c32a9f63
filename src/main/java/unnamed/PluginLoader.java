/*
 * Plugin lifecycle: load into a MoeFlowSearchService, which may fail reflectively, then unload.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface PluginLoader {
    void load(MoeFlowSearchService application) throws  IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void unload();
}
