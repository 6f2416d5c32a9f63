package unnamed;

import java.util.Set;

public interface ServiceLocator {
    ServiceProvider findProvider(ServiceKey key);

    ServiceProvider getRequiredProvider(ServiceKey key);

    DeferredProvider getRegistration(ServiceKey key);

    default Object getService(Class cls) {
        return getServiceByKey(ServiceKey.of(cls));
    }

    default Object getServiceByKey(ServiceKey key) {
        ServiceProvider provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Set getSetOf(ServiceKey key) {
        return (Set) getRequiredProvider(key).get();
    }

    default ServiceProvider getProviderOf(Class cls) {
        return findProvider(ServiceKey.of(cls));
    }
}
