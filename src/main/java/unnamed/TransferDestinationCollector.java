/*
 * Collects Web3TokenItem values from a flow into one of two state holders on
 * TransferDestinationInputFragment, picked by the kind byte given at construction. Kind 0 writes
 * tokenState, and any other kind writes web3TokenState. Each emit returns Unit at once without
 * suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.address.TransferDestinationInputFragment;

public final class TransferDestinationCollector implements FlowCollector {
    public final byte kind;
    public final TransferDestinationInputFragment fragment;

    public TransferDestinationCollector(TransferDestinationInputFragment transferDestinationInputFragment,
            byte b) {
        this.kind = b;
        this.fragment = transferDestinationInputFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object item, Continuation continuation) {
        byte b = this.kind;
        TransferDestinationInputFragment fragment = this.fragment;
        // The kind is fixed per instance, so a collector built with kind 0 always targets
        // tokenState.
        switch (b) {
            case 0: {
                Web3TokenItem token = (Web3TokenItem) item;
                // A null emission is skipped, so the state keeps its last non-null token.
                if (token != null) {
                    FragmentCompanion companion = TransferDestinationInputFragment.Companion;
                    fragment.tokenState.setValue(token);
                }
                return Unit.INSTANCE;
            }
            default: {
                Web3TokenItem token = (Web3TokenItem) item;
                // As in kind 0, a null token leaves web3TokenState unchanged.
                if (token != null) {
                    FragmentCompanion companion = TransferDestinationInputFragment.Companion;
                    fragment.web3TokenState.setValue(token);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
