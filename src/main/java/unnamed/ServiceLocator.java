/*
 * Looks up services by qualified key. The default methods turn a class into an unqualified key and
 * read from the providers that the three abstract methods supply.
 */
package unnamed;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.Set;

public interface ServiceLocator {
    Provider findProvider(Qualified key);

    Provider getRequiredProvider(Qualified key);

    Deferred getRegistration(Qualified key);

    default Object getService(Class cls) {
        return getServiceByKey(Qualified.unqualified(cls));
    }

    default Object getServiceByKey(Qualified key) {
        Provider provider = findProvider(key);
        // A missing provider yields null instead of an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Set getSetOf(Qualified key) {
        return (Set) getRequiredProvider(key).get();
    }

    default Provider getProviderOf(Class cls) {
        return findProvider(Qualified.unqualified(cls));
    }
}
