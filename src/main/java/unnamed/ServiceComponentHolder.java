package unnamed;

import android.app.Application;
import android.app.Service;

public final class ServiceComponentHolder implements dagger.hilt.internal.GeneratedComponentManager {
    public final Service service;
    public Object component;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        // The component is built on the first call and reused on later calls, so the application
        // check and cast below run only once per holder.
        if (this.component == null) {
            Application application = this.service.getApplication();
            // Fails unless the service's Application implements GeneratedComponentManager, because the
            // service component is built from the application's injector.
            dagger.hilt.internal.Preconditions.checkState(
                    application instanceof dagger.hilt.internal.GeneratedComponentManager,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                    new Object[] {application.getClass()});

            // The application's singleton component (BaseJobInjector) serves the services' injectors.
            this.component = ((dagger.hilt.internal.GeneratedComponentManager<?>) application).generatedComponent();
        }
        return this.component;
    }
}
