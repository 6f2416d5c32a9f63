package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

// Supplies dependencies to the Web3 detail fragments.
// The compiled form also listed each fragment's injector interface under a short name (l55, qt8,
// tg, ...); they carry no members here and stand with their absent fragments.
public final class Web3FragmentInjector implements FragmentComponent, GeneratedComponent, FragmentEntryPoint, FragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment_GeneratedInjector {

    public final BaseJobInjector component;
    public final JobInjectorComponent fragmentFactory;
    public final FeatureFlagHub moduleHelper;

    public Web3FragmentInjector(BaseJobInjector component, JobInjectorComponent fragmentFactory, FeatureFlagHub moduleHelper) {
        this.component = component;
        this.fragmentFactory = fragmentFactory;
        this.moduleHelper = moduleHelper;
    }

    // The compiled form went on with the injection of Web3TransactionFragment and
    // Web3BtcOutputsFragment (jobManager) and Web3TransactionsFragment (jobManager, tip), for
    // screens not built yet (the built Web3TransactionsFragment injects nothing); they return with
    // those screens.

    /** The transfer confirmation's TIP key maker and the repository that sends the transfer (the singleton graph's). */
    @Override
    public void injectTransferBottomSheetDialogFragment(one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment fragment) {
        fragment.tip = (SafeImportSource) component.safeImportSourceProvider.get();
        fragment.repository = component.chatRepository();
    }

    /** The activity component's view-model factories (Hilt's default factory of the fragment). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return moduleHelper.getHiltInternalFactoryFactory();
    }
}
