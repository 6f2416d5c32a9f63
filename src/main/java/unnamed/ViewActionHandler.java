/*
 * Callback for a TransactionFragment2 where the kind byte chooses one of three actions and each
 * one returns Unit. Kind 0 hands a SyncRequest and a lifecycle taken from the fragment to the
 * handler in handlerLazy. Kind 1 shows an item's text with the string in textLazy on the
 * fragment's activity. Any other kind passes the parameter, as a String, to addressCallback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.conversation.markdown.MarkdownActivity;

public final class ViewActionHandler implements Function1 {
    public final byte kind;
    public final TransactionFragment2 fragment;
    public ViewActionHandler(TransactionFragment2 fragment, byte kind) { this.kind = kind; this.fragment = fragment; }
    @Override
    public final Object invoke(Object param){
        TransactionFragment2 fragment = this.fragment;
        switch(kind){
            case 0: {
                SyncRequest request = (SyncRequest)param;
                FragmentCompanion companion = TransactionFragment2.Companion;

                SyncRequestHandler carouselAdapter = (ItemClickHandler) fragment.handlerLazy.getValue();
                androidx.fragment.app.h0 dV = fragment.T();
                // b() is called before v is read and passed along with the request.
                dV.b();
                ViewLifecycle lifecycle = dV.v;
                carouselAdapter.handleRequest(lifecycle, request);

                return Unit.INSTANCE;
            }
            case 1: {
                Item item = (Item)param;
                FragmentCompanion companion = TransactionFragment2.Companion;

                int w = MarkdownActivity.stability;
                androidx.fragment.app.v activity = fragment.S0();

                EmptyIterator.show(activity, item.getText(), (String)fragment.textLazy.getValue());

                return Unit.INSTANCE;
            }
            default: {
                String address = (String)param;
                MultiActionFunction1 function1 = fragment.addressCallback;
                // With no callback set, the address is dropped and Unit is still returned.
                if (function1 != null){

                  function1.invoke(address);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
