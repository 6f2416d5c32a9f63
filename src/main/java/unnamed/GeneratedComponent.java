package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's component-owner contract under the name the generated bases use: an entry-point screen
 * hands out its generated component through generatedComponent().
 */
public interface GeneratedComponent extends GeneratedComponentManager<Object> {
}
