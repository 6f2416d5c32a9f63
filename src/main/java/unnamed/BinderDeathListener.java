/*
 * Receives binder death notices and posts a DispatchRunnable6 tagged 22 to the owner's holder,
 * throwing NullPointerException if that holder is null.
 */
package unnamed;

import android.os.IBinder;

import java.util.Objects;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final ListenerOwner owner;

    @Override
    public final void binderDied() {
        ListenerHolder holder = this.owner.holder;
        Objects.requireNonNull(holder);
        holder.dispatch(new DispatchRunnable6((byte) 22, holder));
    }

    public BinderDeathListener(ListenerOwner owner) {
        this.owner = owner;
    }
}
