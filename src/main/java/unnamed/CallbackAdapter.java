/*
 * Pairs a kind byte with one delegate object and implements several callback interfaces over that
 * pair. Each callback casts the delegate to the type it needs and forwards the call. Where one
 * method serves several uses (accept, f, c and dispose), kind picks the cast and the forwarding
 * path. The other callbacks always use a single delegate type. Both fields are final and set once
 * by a constructor, so a caller must pair each kind with a delegate of the matching type, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.appsflyer.share.SessionReadyListener;

import java.util.Objects;

import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.widget.MaterialSearchView;

import org.webrtc.MediaSource;
import org.webrtc.MediaStream;
import org.webrtc.NativeLifecycleLock;

// Holds one delegate and forwards each callback to it; kind selects how the delegate is used.
public final class CallbackAdapter
  implements nw3, mr6, ieb, vib, tkb, qkb, NativeLifecycleLock.NativeDisposer, il8, SessionReadyListener
{
  /**
   * Set to 16 by the d6h constructor, to 11 by the PendingIntent constructor, and to any value by
   * the general constructor.
   */
  public final byte kind;
  public final Object delegate;
  
  /**
   * Always uses kind 16; the Bundle.EMPTY local is never read.
   */
  public CallbackAdapter(final d6h delegate) {
    this.kind = 16;
    final Bundle empty = Bundle.EMPTY;
    this.delegate = delegate;
  }

  @Override
  public final void accept(final Object o) {
    byte kind = this.kind;
    Object delegate = this.delegate;
    // The default label sits between cases, but Java still takes it only when no label matches, so
    // kinds such as 4, 8, 9, 10, 11 and 16 all reach the MultiActionLambda cast.
    switch (kind) {
        case 7: {
            ViewLambda callback = (ViewLambda) delegate;
            int ignored = MaterialSearchView.v1;
            callback.invoke(o);
            break;
        }
        // Kinds 12 and 14 expect a MediaPagerLambda, while 13 and 15 expect a ViewLambda, although
        // all four read the same static field.
        case 12, 14: {
            MediaPagerLambda callback = (MediaPagerLambda) delegate;
            int ignored = MediaPagerActivity.$stable;
            callback.invoke(o);
            break;
        }
        case 13, 15: {
            ViewLambda callback = (ViewLambda) delegate;
            int ignored = MediaPagerActivity.$stable;
            callback.invoke(o);
            break;
        }
        case 24:
            ((EventLambda) delegate).invoke(o);
            break;
        case 25:
            ((ResultLambda) delegate).invoke(o);
            break;
        // Kinds 26 to 28 share one branch and differ only in what created them.
        case 26, 27, 28: {
            ItemLambda callback = (ItemLambda) delegate;
            CallbackOwnerCompanion companion = CallbackOwner.Companion;
            callback.invoke(o);
            break;
        }
        default:
            ((MultiActionLambda) delegate).invoke(o);
            break;

        case 5, 6: {
            SearchViewLambda c = (SearchViewLambda) delegate;
            int resultBtnId = MaterialSearchView.v1;
            c.invoke(o);
            break;
        }

        // Kinds 0, 1 and 2 do the same cast and call under separate labels; kind 3, the last case,
        // needs no break.
        case 0:
            ((SubscribeLambda) delegate).invoke(o);
            break;
        case 1:
            ((SubscribeLambda) delegate).invoke(o);
            break;
        case 2:
            ((SubscribeLambda) delegate).invoke(o);
            break;
        case 3:
            ((ActionLambda) delegate).invoke(o);
      }
    }

    @Override
    public final void a(yhb target, int n) throws RemoteException {
        final Bundle empty = Bundle.EMPTY;
        target.a(n, (d6h)this.delegate);
    }

    @Override
    public final void b(final cse event2, final zhb eventContext) {
        ((mw3) this.delegate).accept(event2);
    }

    @Override
    public final Object f(wib session, zhb eventContext, int n) {
      byte kind = this.kind;
      Object delegate = this.delegate;
      // Kind 17 treats the delegate as a qkb; every other kind treats it as a tfb and delegates to
      // session.r.
      switch (kind) {
        case 17:
          qkb callback = (qkb) delegate;
          wm8 invoke;
          // When session.k() is true, nothing else runs and wm8.e is returned. Otherwise
          // session.w() runs first, then the callback, then wkb.U0, and wm8.e is returned on both
          // paths.
          if (session.k()) {
            invoke = wm8.e;
            return invoke;
          } else {
            session.w();
            callback.b(session.t, eventContext);
            wkb.U0(session, eventContext, n,  new g9h(0));
            invoke = wm8.e;
            return invoke;
          }
        default:
          return session.r(eventContext, xn8.B((tfb) delegate), -1, -9223372036854775807L);
      }
    }

    @Override
    public final void g(final float n) {
        final gdb player = (gdb)this.delegate;
        final t0l estimator = player.W2.b;
        if (estimator.f != n) {
            estimator.f = n;
            estimator.c(false);
        }
        player.D0(player.W1);
    }

    @Override
    public final void h(final jl8 item) {
        final jzb reader = (jzb)this.delegate;
        synchronized (reader.d) {
            ++reader.i;
        }
        reader.g(item);
    }
    @Override
    public final void dispose(final long n) {
        final byte b = this.kind;
        Object o = this.delegate;
        switch (b) {
            case 20:
                MediaSource.a((MediaSource)o, n);
                break;
            default:
                MediaStream.h((MediaStream)o, n);
                break;
        }
    }
    @Override
    public final void c(final deb controller) {
        final byte b = this.kind;
        final Object delegate = this.delegate;
        switch (b) {
            case 10: {
                final c8h update = (c8h)delegate;
                // The update applies only when controller.l() is true, k is empty, the update's c
                // is newer and zlb.a accepts it. For example, current c=3 and update c=5 replaces
                // p via h, while update c=3 leaves p unchanged.
                if (controller.l() && controller.k.isEmpty()) {
                    final c8h current = controller.p.c;
                    if (current.c < update.c && zlb.a(update, current)) {
                        controller.p = controller.p.h(update);
                    }
                }
                return;
            }
            case 9: {
                final at3 connection = (at3)delegate;
                final nf8 session = connection.c;
                final t9h previousToken = controller.e;
                final idb owner = controller.a;
                // A non-null C means a connection result was already applied, so a second one
                // calls owner.b() and changes no field.
                if (controller.C != null) {
                    noo.d("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    owner.b();
                    return;
                }
                final zuf buttons = connection.n;
                final Bundle extras = connection.i;
                // The order matters: commands are computed from f and g before y is set, t uses v
                // and commands, and u reads controller.t and controller.y, so these must already
                // be assigned.
                controller.C = session;
                controller.p = connection.j;
                controller.q = connection.d;
                controller.v = connection.e;
                controller.x = connection.g;
                controller.w = connection.f;
                final bre commands = controller.a(connection.f, connection.g);
                controller.y = commands;
                controller.r = connection.k;
                controller.t = deb.t(connection.l, connection.k, controller.v, commands, connection.i);
                controller.s = connection.l;
                controller.u = deb.s(controller.t, connection.k, connection.i, controller.v, controller.y, connection.b);
                final o0 builder = new o0(4);
                // Only buttons whose command is non-null with a == 0 are added to the builder,
                // keyed by command.b.
                for (int j = 0; j < buttons.s; ++j) {
                    final mg3 button = (mg3)buttons.get(j);
                    final d6h command = button.a;
                    if (command != null && command.a == 0) {
                        builder.I(command.b,  button);
                    }
                }
              builder.h(true);
                MediaSession.Token token;
                // When the connection carries no token, the previous token's one is used, and a
                // MediaController is created only if a token exists.
                if ((token = connection.m) == null) {
                    token = previousToken.a.h;
                }
                if (token != null) {
                    controller.D = new MediaController(controller.d, token);
                }
                // If linkToDeath throws, owner.b() runs and the method returns before n, H and
                // owner.g are set, though the fields assigned above stay changed.
                try {
                    session.asBinder().linkToDeath(controller.g, 0);
                }
                catch (RemoteException ex) {
                    owner.b();
                    return;
                }
                controller.n = new t9h(previousToken.a.a, connection.a, connection.b, previousToken.a.d, connection.c, connection.h, token, connection.o);
                controller.H = extras;
                owner.getClass();
                // Passes to peo.u whether this runs on the owner's looper thread and whether g is
                // still false; setting g to true afterwards makes that second check fail on any
                // later pass.
                peo.u((Looper.myLooper() == owner.e.getLooper()) ? true : false);
                peo.u(!owner.g);
                owner.g = true;
                final ndb dispatcher = owner.h;
                // Flags the dispatcher, then passes it any pending idb held in C.
                dispatcher.X = true;
                final idb pending = dispatcher.C;
                if (pending != null) {
                    dispatcher.l(pending);
                }
                return;
            }

            default:
                PendingIntent sessionActivity = (PendingIntent) delegate;
                // Objects.equals handles null on either side, so q changes only while l() is true
                // and the activity actually differs.
                if (controller.l() && !Objects.equals(controller.q, sessionActivity)) {
                    controller.q = sessionActivity;
                    idb listenerHolder = controller.a;
                    listenerHolder.getClass();
                    peo.u((Looper.myLooper() == listenerHolder.e.getLooper()) ? true : false);
                    listenerHolder.d.getClass();
                }
                break;
        }
    }
    @Override
    public final void onSessionReady() {
        AppContext.handleSessionReady((AppContext)this.delegate);
    }

    /**
     * The int argument is ignored; kind 11 sends c to its PendingIntent default branch.
     */
    public CallbackAdapter(int i, PendingIntent delegate) {
        this.kind = 11;
        this.delegate = delegate;
    }

    /**
     * The caller supplies kind directly and must match it to the delegate's type.
     */
    public CallbackAdapter(byte kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
