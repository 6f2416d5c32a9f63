package unnamed;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

/**
 * One instance serves all of the listed interfaces. The host, the settings and both providers are
 * fixed at construction.
 */
// The compiled form also listed each activity's injector interface under a short name (k55, z08,
// d67, ..., RestoreComponent); they carry no members here and stand with their absent activities.
public final class FeatureFlagHub implements ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * Reference to this same instance, kept beside the host for callers that read fields.
     */
    public final FeatureFlagHub self = this;

    public final BaseJobInjector host;

    public final JobInjectorComponent settings;

    public final Provider firstProvider;

    public final Provider secondProvider;

    public FeatureFlagHub(BaseJobInjector host, JobInjectorComponent settings) {
        this.host = host;
        this.settings = settings;
        // Both providers share the host and differ only in the int passed, 0 or 1.
        firstProvider = new ComponentSwitchingProvider(host, this, 0, (byte) 4);
        secondProvider = new ComponentSwitchingProvider(host, this, 1, (byte) 4);
    }

    /**
     * Maps every listed key to {@code true}.
     */
    public final Map<Class<?>, Boolean> buildDefaultFlags() {
        // The capacity of 58 equals the number of keys put below. Keep the two in step when adding
        // or removing a key.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(58);
        // Every key maps to true, so a key's presence is all this map records. Keys are used
        // exactly as written.
        builder.put("oj", true);
        builder.put("xr", true);
        builder.put("ip0", true);
        builder.put("q01", true);
        builder.put("jy1", true);
        builder.put("l32", true);
        builder.put("k32", true);
        builder.put("h72", true);
        builder.put("kh2", true);
        builder.put("oe3", true);
        builder.put("gt3", true);
        builder.put("ox3", true);
        builder.put("ca4", true);
        builder.put("pc4", true);
        builder.put("zx5", true);
        builder.put("yh6", true);
        builder.put("lj6", true);
        builder.put("one.mixin.android.ui.wallet.fiatmoney.o", true);
        builder.put("ou7", true);
        builder.put("ya8", true);
        builder.put("y49", true);
        builder.put("mw9", true);
        builder.put("lia", true);
        builder.put("rma", true);
        builder.put("j4b", true);
        builder.put("h6b", true);
        builder.put("mnb", true);
        builder.put("dac", true);
        builder.put("okc", true);
        builder.put("rnc", true);
        builder.put("fuc", true);
        builder.put("nhd", true);
        builder.put("x6e", true);
        builder.put("zke", true);
        builder.put("etg", true);
        builder.put("n8h", true);
        builder.put("f9h", true);
        builder.put("nbh", true);
        builder.put("vch", true);
        builder.put("seh", true);
        builder.put("xeh", true);
        builder.put("ggh", true);
        builder.put("mjh", true);
        builder.put("g2i", true);
        builder.put("upi", true);
        builder.put("k1j", true);
        builder.put("wbj", true);
        builder.put("w2k", true);
        builder.put("rcl", true);
        builder.put("mdl", true);
        builder.put("uol", true);
        builder.put("tol", true);
        builder.put("v1m", true);
        builder.put("one.mixin.android.ui.conversation.ConversationViewModel", true);
        builder.put("unnamed.AccountRepository", true);
        builder.put("unnamed.AlertViewModel2", true);
        builder.put("one.mixin.android.ui.wallet.PerpsViewModel", true);
        builder.put("unnamed.ConversationRepositoryHolder", true);
        builder.put("unnamed.ChatProcessor", true);
        builder.put("unnamed.VerifyViewModel", true);
        builder.put("unnamed.ContactsViewModel", true);
        // Each call builds a fresh map and wraps it in a new LazyClassKeyMap, so callers never share an
        // instance.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public ComponentBuilders.FragmentC fragmentComponentBuilder() {
        return new ComponentBuilders.FragmentC(host, settings, self);
    }

    /**
     * Hilt's default view-model factories of this activity and its fragments: the view models of
     * the key set above are built by a ViewModelComponentImpl under the retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(buildDefaultFlags(),
                new ComponentBuilders.ViewModelC(host, settings));
    }

    /** The key set and builder that HiltViewModelFactory.createInternal (Compose's hiltViewModel) reads. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return buildDefaultFlags();
    }

    @Override
    public ComponentBuilders.ViewModelC getViewModelComponentBuilder() {
        return new ComponentBuilders.ViewModelC(host, settings);
    }
}
