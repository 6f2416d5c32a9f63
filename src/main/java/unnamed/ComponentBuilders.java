/*
 * Each nested builder is created with the parent components already in hand, receives its own
 * bound instance through a fluent setter that rejects null, and on build() verifies that setter
 * ran before constructing the child. Retained, ActivityC and FragmentC pass only their parents on
 * to the new component; ViewModelC also passes the handle and lifecycle it was given.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Preconditions;

/**
 * The builders Hilt's component managers call to go down the chain: the application's
 * BaseJobInjector builds the activity-retained JobInjectorComponent, that one an activity's
 * FeatureFlagHub, and that one a fragment's Web3FragmentInjector; the activity-retained one also
 * builds, for Hilt's view-model factory, each view model's ViewModelComponentImpl. Each takes its bound instance
 * (required, as Dagger's builders check) and hands the parents to the new component.
 */
public final class ComponentBuilders {
    /**
     * Private so the class serves only as a namespace for the nested builders.
     */
    private ComponentBuilders() {
    }

    public static final class Retained implements ActivityRetainedComponentBuilder {
        public final BaseJobInjector singleton;
        /**
         * Null until savedStateHandleHolder() runs; build() refuses to proceed while it is null.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public Retained(BaseJobInjector singleton) {
            this.singleton = singleton;
        }

        @Override
        public Retained savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Dagger's checkNotNull throws NullPointerException on null, so a null holder fails
            // here rather than at build time; returning the same builder allows chaining.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public JobInjectorComponent build() {
            // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never
            // called, so callers must set the holder before build().
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new JobInjectorComponent(singleton);
        }
    }

    public static final class ActivityC implements ActivityComponentBuilder {
        public final BaseJobInjector singleton;
        public final JobInjectorComponent retained;
        /**
         * Set by activity(); a later call replaces the earlier value, and only the last one is
         * checked in build().
         */
        public Activity activity;

        public ActivityC(BaseJobInjector singleton, JobInjectorComponent retained) {
            this.singleton = singleton;
            this.retained = retained;
        }

        @Override
        public ActivityC activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public FeatureFlagHub build() {
            // Fails with IllegalStateException when activity() was skipped; the activity is
            // checked, but the new FeatureFlagHub is built from the two parents alone.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new FeatureFlagHub(singleton, retained);
        }
    }

    public static final class FragmentC implements FragmentComponentBuilder {
        public final BaseJobInjector singleton;
        public final JobInjectorComponent retained;
        public final FeatureFlagHub activityComponent;
        public Fragment fragment;

        public FragmentC(BaseJobInjector singleton, JobInjectorComponent retained, FeatureFlagHub activityComponent) {
            this.singleton = singleton;
            this.retained = retained;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentC fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public Web3FragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The fragment is required here, but the Web3FragmentInjector receives just the three
            // parent components passed to the constructor.
            return new Web3FragmentInjector(singleton, retained, activityComponent);
        }
    }

    /** Built by HiltViewModelFactory for each @HiltViewModel it creates, under the retained component. */
    public static final class ViewModelC implements ViewModelComponentBuilder {
        public final BaseJobInjector singleton;
        public final JobInjectorComponent retained;
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelC(BaseJobInjector singleton, JobInjectorComponent retained) {
            this.singleton = singleton;
            this.retained = retained;
        }

        @Override
        public ViewModelC savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelC viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            // Checked in this order, so a builder missing both values reports SavedStateHandle
            // first, as an IllegalStateException.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Unlike the other builders, the bound handle and lifecycle travel into the new
            // component alongside the two parents.
            return new ViewModelComponentImpl(singleton, retained, savedStateHandle, viewModelLifecycle);
        }
    }
}
