package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Kind decides how target is read: a consumer, a result callback, a request key, a Completable, or
 * a ResultHandler.
 */
public final class ConsumerDispatch implements Consumer {
    public final byte initializerKind;
    public Object target;

    public ConsumerDispatch(byte b, Object obj) {
        this.initializerKind = b;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.initializerKind) {
            case 0: {
                ((Consumer) this.target).getClass();
                ((Consumer) this.target).accept(obj);
                return;
            }
            case 1: {
                Status status = (Status) obj;
                // A null status becomes Status(-3), so the callback never receives null.
                Status result = status == null ? new Status(-3) : status;
                ((SuccessResultCallback) this.target).setResult(result);
                return;
            }
            case 2: {
                Status status = (Status) obj;
                ArrayList callbacks;
                // Callbacks are taken out and the key removed while holding the lock; they run
                // after it is released.
                synchronized (FontCache.lock) {
                    MenuItemCache menuItemCache = FontCache.fontRequestLock;
                    callbacks = (ArrayList) menuItemCache.get((String) this.target);
                    // With no callbacks registered for this key, nothing is delivered.
                    if (callbacks == null) {
                        return;
                    }
                    menuItemCache.remove((String) this.target);
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    ((Consumer) callbacks.get(i)).accept(status);
                }
                return;
            }
            case 3: {
                CompletionData completionData = (CompletionData) obj;
                ArrayList list = new ArrayList<>();
                ((Completable) this.target).future.complete(new PipelineResult(Objects.requireNonNull(completionData), list));
                return;
            }
            default:
                ((ResultHandler) this.target).handleResult((CompletionData) obj);
                return;
        }
    }

    /**
     * Leaves target null, so kind 0 throws NullPointerException at getClass on its first accept.
     */
    public ConsumerDispatch() {
        this.initializerKind = 0;
    }
}
