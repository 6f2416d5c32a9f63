package unnamed;

import dagger.hilt.internal.GeneratedComponent;

import one.mixin.android.job.BaseJob;
import one.mixin.android.job.Injector;

/**
 * The base of the app's singleton component (BaseJobInjector): the injections it offers. The job
 * queue reaches it as a BaseJob.JobEntryPoint, whose inject is the component's injectBaseJob; the
 * service component holder reaches it as a ServiceEntryPoint.
 */
public abstract class SingletonComponentBase implements GeneratedComponent, BaseJob.JobEntryPoint, ServiceEntryPoint {

    /** Fills an Injector's dependencies. */
    public abstract void injectInjector(Injector injector);

    /** Fills a job's dependencies when the queue takes it. */
    public abstract void injectBaseJob(BaseJob baseJob);

    @Override
    public final void inject(BaseJob job) {
        injectBaseJob(job);
    }
}
