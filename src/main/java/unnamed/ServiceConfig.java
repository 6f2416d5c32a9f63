/*
 * Copies context, executor, name, delegate and cache store out of a ModelDetails, casting each; a
 * value of the wrong type makes the constructor throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class ServiceConfig {

    /**
     * The only field not set by the constructor and not final, so it stays null until assigned
     * elsewhere.
     */
    public SharedPreferences preferences;
    public final Context context;
    public final Executor executor;
    public final String name;
    public final TaggedDelegate tag;
    public final CacheStore cacheStore;

    public ServiceConfig(ModelDetails modelDetails) {
        this.context = (Context) modelDetails.context;
        this.executor = (Executor) modelDetails.executor;
        this.name = (String) modelDetails.name;
        this.tag = (TaggedDelegate) modelDetails.delegate;
        this.cacheStore = (CacheStore) modelDetails.cacheStore;
    }
}
