/*
 * Base for several Android activities in which the constructor casts this to the concrete activity
 * named by kind and registers the matching context callback, while the remaining methods send
 * every kind to the same code. getDelegate creates one ComponentManager lazily with double-checked
 * locking. getComponent reads from that manager, and onCreate and onDestroy notify it after the
 * superclass call. getViewModelFactory wraps the superclass factory through
 * MatrixPenalty.wrapFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import one.mixin.android.ui.auth.AppAuthActivity;
import one.mixin.android.ui.call.CallActivity;
import one.mixin.android.ui.common.ReceiveQrActivity;
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity;
import one.mixin.android.ui.conversation.markdown.MarkdownActivity;
import one.mixin.android.ui.home.inscription.InscriptionActivity;
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;
import one.mixin.android.ui.tip.TipActivity;
import one.mixin.android.ui.tip.wc.WalletConnectActivity;
import one.mixin.android.ui.url.UrlInterpreterActivity;

// Shared base for several activities; kind selects which activity registers its context listener.
public abstract class TypedActivityBase extends BaseActivity implements ComponentManagerHolder {
    /**
     * Values 1 to 11 name a specific activity; 0 and every other byte value are treated as
     * AppAuthActivity.
     */
    public final byte kind;

    /**
     * Volatile so the unlocked first read in getDelegate sees a fully constructed manager
     * published by another thread.
     */
    public volatile ComponentManager delegate;
    /**
     * Monitor held only while the delegate is being created.
     */
    public final Object lock = new Object();
    public boolean registered = false;

    public TypedActivityBase(byte kind) {
        this.kind = kind;

        // Each cast throws ClassCastException unless the object really is that class, so a
        // subclass must pass the kind that names it; for example kind 4 works only on a
        // MarkdownActivity.
        switch (kind) {
	        case 1:
		        addContextAvailableListener(new ContextAvailableCallback((CallActivity) this, (byte) 3));
		        return;
	        case 2:
		        addContextAvailableListener(new ContextAvailableCallback((ChatHistoryActivity) this, (byte) 5));
		        return;
	        case 3:
		        addContextAvailableListener(new ContextAvailableCallback((InscriptionActivity) this, (byte) 11));
		        return;
	        case 4:
		        addContextAvailableListener(new ContextAvailableCallback((MarkdownActivity) this, (byte) 16));
		        return;
	        case 5:
		        addContextAvailableListener(new ContextAvailableCallback((MediaPagerActivity) this, (byte) 17));
		        return;
            case 6:
                addContextAvailableListener(new ContextAvailableCallback((PerpsActivity) this, (byte) 19));
                return;
            case 7:
                addContextAvailableListener(new ContextAvailableCallback((ReceiveQrActivity) this, (byte) 20));
                return;
	        case 8:
		        addContextAvailableListener(new ContextAvailableCallback((TipActivity) this, (byte) 28));
		        return;
	        case 9:
		        addContextAvailableListener(new ContextAvailableCallback((TranscriptMediaPagerActivity) this, (byte) 29));
		        return;
	        case 10:
		        // Kinds 10 and 11 register ContextReadyCallback rather than
		        // ContextAvailableCallback.
		        addContextAvailableListener(new ContextReadyCallback((UrlInterpreterActivity) this, (byte) 0));
		        return;
	        case 11:
		        addContextAvailableListener(new ContextReadyCallback((WalletConnectActivity) this, (byte) 1));
		        return;

            // Kind 0 and unlisted values, such as 12 or any negative byte, end here.
            case 0:
            default:
                addContextAvailableListener(new ContextAvailableCallback((AppAuthActivity) this, (byte) 1));
                return;
        }
    }

    public final ComponentManager getDelegate() {
	    switch (kind) {

		    case 0:
            case 1:
            case 2:
	        case 3:
	        case 4:
	        case 5:
	        case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			default: {
				// The first check avoids locking once the manager exists; the second, inside the
				// lock, stops two threads that both saw null from each building one.
				if (delegate == null) {
					synchronized (lock) {
						if (delegate == null) {
							delegate = new ComponentManager(this);
						}
					}
				}
				return delegate;
			}

	    }
    }

	@Override
	public final Object getComponent() {
        switch (kind) {
	        case 0:
			case 1:
			case 2:
            case 3:
            case 4:
            case 5:
            case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			default:
                return getDelegate().getComponent();
        }
    }

	@Override
	public void onCreate(Bundle bundle) {
        switch (kind) {
	        case 0:
			case 1:
			case 2:
            case 3:
            case 4:
            case 5:
            case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			default: {
				// The superclass finishes creation before the manager hears of it; onDestroy keeps
				// the same order for teardown.
				super.onCreate(bundle);
				getDelegate().onHostCreated();
				return;
			}
        }
    }

	@Override
	public void onDestroy() {
        switch (kind) {
	        case 0:
			case 1:
			case 2:
            case 3:
            case 4:
            case 5:
            case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			default: {
				super.onDestroy();
				getDelegate().onHostDestroyed();
				return;
			}
        }
    }

	@Override
	public final ViewModelProvider.Factory getViewModelFactory() {
        switch (kind) {
	        case 0:
			case 1:
			case 2:
            case 3:
            case 4:
            case 5:
            case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			default:
                // Every kind wraps the inherited factory rather than replacing it.
                return MatrixPenalty.wrapFactory(this, super.getViewModelFactory());
        }
    }

}
