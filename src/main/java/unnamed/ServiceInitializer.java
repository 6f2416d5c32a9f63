/*
 * Registers service providers one by one with ServiceProvider.register. A failure while building
 * the provider iterator becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceInitializer extends ServiceInitializerBase {
    public ServiceInitializer() {
        super();
    }

    @Override
    public final void initialize() {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[0]).iterator();
        }
        catch(Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        while(iterator.hasNext()) {
            ServiceProvider provider = (ServiceProvider)iterator.next();
            try {
                ServiceProvider.register(provider);
            }
            catch(ServiceConfigurationError error) {
                // providers blocked by a SecurityException are skipped
                if(!(error.getCause() instanceof SecurityException)) {
                    // A ServiceConfigurationError with any other cause propagates here, so
                    // providers after it are not registered.
                    throw error;
                }
            }
        }
    }
}
