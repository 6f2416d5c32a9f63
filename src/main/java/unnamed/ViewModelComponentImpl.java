package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

/**
 * The view-model component: one per view model that Hilt's factory creates, built by
 * ComponentBuilders.ViewModelC under the activity-retained JobInjectorComponent with the view
 * model's SavedStateHandle and lifecycle. Its map gives the factory a provider per @HiltViewModel
 * class (keyed by class name, as the activity component's key set, FeatureFlagHub.buildDefaultFlags).
 * The compiled form had a provider for each of the key set's view models; only those whose classes
 * are in the build have an entry here.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final BaseJobInjector singleton;
    public final JobInjectorComponent retained;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;
    public final ViewModelComponentImpl self = this;
    public final Provider conversationViewModelProvider;
    public final Provider accountRepositoryProvider;
    public final Provider alertViewModelProvider;
    public final Provider perpsViewModelProvider;
    public final Provider conversationRepositoryHolderProvider;
    public final Provider chatProcessorProvider;
    public final Provider verifyViewModelProvider;
    public final Provider contactsViewModelProvider;

    public ViewModelComponentImpl(BaseJobInjector singleton, JobInjectorComponent retained,
            SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singleton = singleton;
        this.retained = retained;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
        this.conversationViewModelProvider = new ComponentSwitchingProvider(singleton, self, 0, (byte) 5);
        this.accountRepositoryProvider = new ComponentSwitchingProvider(singleton, self, 1, (byte) 5);
        this.alertViewModelProvider = new ComponentSwitchingProvider(singleton, self, 2, (byte) 5);
        this.perpsViewModelProvider = new ComponentSwitchingProvider(singleton, self, 3, (byte) 5);
        this.conversationRepositoryHolderProvider = new ComponentSwitchingProvider(singleton, self, 4, (byte) 5);
        this.chatProcessorProvider = new ComponentSwitchingProvider(singleton, self, 5, (byte) 5);
        this.verifyViewModelProvider = new ComponentSwitchingProvider(singleton, self, 6, (byte) 5);
        this.contactsViewModelProvider = new ComponentSwitchingProvider(singleton, self, 7, (byte) 5);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(
                "one.mixin.android.ui.conversation.ConversationViewModel", conversationViewModelProvider,
                "unnamed.AccountRepository", accountRepositoryProvider,
                "unnamed.AlertViewModel2", alertViewModelProvider,
                "one.mixin.android.ui.wallet.PerpsViewModel", perpsViewModelProvider,
                "unnamed.ConversationRepositoryHolder", conversationRepositoryHolderProvider,
                "unnamed.ChatProcessor", chatProcessorProvider,
                "unnamed.VerifyViewModel", verifyViewModelProvider,
                "unnamed.ContactsViewModel", contactsViewModelProvider));
    }

    /** No view model of the build is created through an assisted factory. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
