/*
 * Gathers six unrelated callbacks into one class; each interface method casts target and extra to
 * the types it needs, so an instance works only through the method its creator pairs with those
 * objects. The kind byte picks the variant in c and y, while accept, apply, invoke and s ignore
 * it. The callbacks record cue entries, start a picture request, run database updates, forward a
 * provider to a video-conversion listener, turn window insets into padding and set up
 * completer-based asynchronous work.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.job.ConvertVideoJob$onRun$1$listener$1;

public final class MultiListener implements fy3, xi2, cfd, iha, uvi, ns0 {
    public final byte kind;
    public final Object target;
    public final Object extra;

    public MultiListener(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object object) {
        toi output = (toi) this.target;
        AtomicLong atomicLong = (AtomicLong) this.extra;
        uk4 cues = (uk4) object;
        soi entry = new soi(cues.b, t8g.u(cues.a, cues.c));

        output.c.add(entry);
        long positionUs = cues.d;
        // -9223372036854775807 is treated as an unset marker: such positions leave the AtomicLong
        // alone; otherwise it keeps the largest position seen, e.g. stored 500 and new 300 stays
        // 500, and a stored marker is simply replaced.
        if (positionUs != -9223372036854775807L) {
            long maxPositionUs =
                atomicLong.get() == -9223372036854775807L ? positionUs : Math.max(atomicLong.get(), positionUs);
            atomicLong.set(maxPositionUs);
        }

        long durationUs = output.l;
        // The entry goes to output.g when output.l is the marker or the position has reached it,
        // e.g. l = 1000 and position 1200.
        if (durationUs == -9223372036854775807L || positionUs >= durationUs) {
            output.g(entry);
        }
    }

    @Override
    public final zga apply(Object unused) {
        td holder = (td) this.target;
        ArrayList arrayList = (ArrayList) this.extra;
        Void ignored = (Void) unused;
        sqf session = (sqf) holder.d;
        // Quality defaults to 100 and rotation to 0 when the first configuration lacks them; the
        // list must not be empty, or get(0) throws.
        Integer quality = (Integer) ((ku2) arrayList.get(0)).b.a(ku2.g, Integer.valueOf((int) 100));
        Objects.requireNonNull(quality);
        int intValue = quality;
        Integer rotation = (Integer) ((ku2) arrayList.get(0)).b.a(ku2.f, Integer.valueOf((int) 0));
        Objects.requireNonNull(rotation);
        int intValue2 = rotation;

        na9 pipeline = ((nki) session.e).z;
        if (pipeline != null) {
            j45 handler = (j45) pipeline.d;
            wi2 completer = new wi2();
            completer.c = new s6g();
            zi2 future = new zi2(completer);
            completer.b = future;
            completer.a = jf4.class;
            // If submitting the request throws, the exception fails the future, so the caller
            // still receives a future instead of an exception from apply.
            try {
                r61 request = new r61(intValue, intValue2, completer);
                handler.d(new jw3(handler, request, (byte) 10), new vq2((byte) 14, completer));
                completer.a = "";
            } catch (Exception exc) {
                future.a(exc);
            }
            return qqo.j(future);
        } else {
            return new ho8((byte) 1, new Exception("Failed to take picture: pipeline is not ready."));
        }
    }

    @Override
    public final Object c() {
        byte kind = this.kind;
        Object extra = this.extra;
        q71 target = (q71) this.target;
        switch (kind) {
            case 6:
                Iterable collection = (Iterable) extra;
                rhg store = (rhg) target.c;
                store.getClass();
                // An empty collection skips the statement, so no DELETE with an empty IN list is
                // built.
                if (collection.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in ".concat(rhg.R(collection));
                    store.d().compileStatement(str).execute();
                    break;
                }
                break;
            default:
                // Each entry pairs a key string with an integer count, both passed to store2.D
                // with hoa.INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) extra).entrySet()) {
                    rhg store2 = (rhg) target.i;
                    long count = ((Integer) entry.getValue()).intValue();
                    String str2 = (String) entry.getKey();
                    store2.D(count, hoa.INVALID_PAYLOD, str2);
                }
                break;
        }
        return null;
    }

    @Override
    public final void invoke(Object object) {
        e0g source = (e0g) this.target;
        vd6 result = (vd6) this.extra;

        ConvertVideoJob$onRun$1$listener$1 listener = (ConvertVideoJob$onRun$1$listener$1) object;
        nq3 provider = ((oak) source.e).p;
        provider.getClass();
        listener.a(provider, result);
    }

    @Override
    public final wgm s(View view, wgm insets) {
        Window window = (Window) this.target;
        View content = (View) this.extra;
        view.getClass();

        Context context = window.getContext();
        context.getClass();
        boolean landscape = LandscapeUtil.isLandscape(context);
        Context context2 = window.getContext();
        context2.getClass();
        // sidesCleared is 1 only on a tablet in portrait; then side padding is zero and the status
        // insets are read with argument 1 instead of 129.
        int sidesCleared = LandscapeUtil.isTablet(context2) && !landscape ? 1 : 0;
        tgm impl = insets.a;
        b09 statusInsets = impl.i(sidesCleared == 0 ? 129 : 1);
        statusInsets.getClass();
        b09 navigationInsets = impl.i(2);
        navigationInsets.getClass();

        // Side padding takes the larger of the status and navigation insets, e.g. status left 0
        // and navigation left 48 give 48; top comes from the status insets, bottom from the
        // navigation insets.
        content.setPadding(
            sidesCleared != 0 ? 0 : Math.max(statusInsets.a, navigationInsets.a),
            statusInsets.b,
            sidesCleared != 0 ? 0 : Math.max(statusInsets.c, navigationInsets.c),
            navigationInsets.d);
        // In landscape the decor view loses its own padding unless it is the content view, and the
        // result comes from impl.r with the content's side padding and zero top and bottom.
        if (landscape) {
            if (content != window.getDecorView()) {
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
            return impl.r(content.getPaddingLeft(), 0, content.getPaddingRight(), 0);
        }
        return insets;
    }

    @Override
    public final Object y(wi2 completer) {
        byte kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 1:
                ori request = (ori) target;
                ((AtomicReference) extra).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 4:
                j9j impl = (j9j) target;
                Surface surface = (Surface) extra;
                rgp.b("TextureViewImpl", "Surface set on Preview.");
                df0 callback = new df0((byte) 7, completer);
                // The surface goes to impl.h with a callback wrapping the completer, so the
                // completer is settled through that callback.
                impl.h.a(surface, hh5.a(), callback);
                return "provideSurface[request=" + impl.h + " surface=" + surface + "]";
            default:
                Executor executor = (Executor) target;
                Function0 function0 = (Function0) extra;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                fc0 cancelFlag = new fc0(atomicBoolean, (byte) 2);
                fh5 directExecutor = fh5.INSTANCE;

                // The flag-backed listener is registered on the completer before the task is
                // submitted, so it is in place before function0 can run.
                completer.a(cancelFlag, directExecutor);
                executor.execute(new x16(atomicBoolean, completer, function0, (byte) 28));
                return Unit.INSTANCE;
        }
    }
}
