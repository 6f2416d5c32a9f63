/*
 * Holds what one bridge needs: its context, an optional host, a listener that refers back to this
 * manager, a listener list, a session holder and a state built lazily on first use. The
 * constructor registers the listener with the host only when a host is given.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class BridgeManager {
   public static volatile BridgeManager instance;
   public static final ReentrantLock lock = new ReentrantLock();
   public final Context context;
   public final BridgeHost host;
   public final MultiRoleHolder2 listener;
   public final CopyOnWriteArrayList listeners;
   public final Holder2 sessions;
   public final Lazy lazyState;

   public BridgeManager(Context context, BridgeHost host) {
      this.context = context;
      this.host = host;
      // The listener is created before host registration because the host receives this exact
      // instance.
      this.listener = new MultiRoleHolder2(this);
      this.listeners = new CopyOnWriteArrayList();
      if (host != null) {
         host.register(this.listener);
      }

      this.sessions = new Holder2((byte)24);
      this.lazyState = LazyKt.lazy(new SwitchFunction((byte)4, this));
   }
}
