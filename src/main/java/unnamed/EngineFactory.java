/*
 * Builds an Engine from a cache key, a map and engine options.
 */
package unnamed;

import java.util.Map;

public interface EngineFactory {
  Engine create(CacheKey2 key, Map map, EngineOptions options);
}
