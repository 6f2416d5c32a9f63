/*
 * Hilt activity-retained component bound to a BaseJobInjector. The constructor builds three
 * ComponentSwitchingProviders, ids 0 to 2, each given the injector and this component.
 * getActivityRetainedLifecycle reads provider 0, and activityComponentBuilder creates builders
 * bound to the same injector and component.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class JobInjectorComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {

    public final BaseJobInjector context;
    /**
     * Instance field initializers run before the constructor body, so self is already set when it
     * is passed to each provider below.
     */
    public final JobInjectorComponent self = this;
    public final Provider dbProvider;
    public final Provider pendingProvider;
    public final Provider walletDbProvider;

    public JobInjectorComponent(BaseJobInjector context){

        this.context = context;
        // Factories 0 and 1 are wrapped by DoubleCheck.provider; factory 2 is kept unwrapped.
        // Id 0 (dbProvider) is the retained lifecycle, one for the component's life.
        this.dbProvider = DoubleCheck.provider( new ComponentSwitchingProvider(context, self, 0, (byte) 3) );
        this.pendingProvider = new ComponentSwitchingProvider(context, self, 2, (byte) 3);
        this.walletDbProvider = DoubleCheck.provider( new ComponentSwitchingProvider(context, self, 1, (byte) 3) );
    }

    @Override
    public ComponentBuilders.ActivityC activityComponentBuilder() {
        // Each call returns a new builder, but every builder shares this component's context and
        // providers.
        return new ComponentBuilders.ActivityC(context, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast depends on provider 0 yielding an ActivityRetainedLifecycle. Through
        // DoubleCheck, every call after the first returns the memoized object.
        return (ActivityRetainedLifecycle) dbProvider.get();
    }
}
