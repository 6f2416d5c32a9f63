/*
 * Groups unrelated static helpers with a few instance methods that act as empty metadata.
 * AlertContent builds a Compose row for a wallet alert type and uses withBorder for its bordered
 * background. getMonotonicFrameClock fetches a frame clock from a coroutine context, and readBytes
 * and readFully drain an InputStream into memory. throwAlreadySubscribed builds an error for a
 * repeated subscription. The instance methods report size 0, throw on every indexed read, return
 * null on lookup, and share no state with the static helpers.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.ui.wallet.alert.vo.AlertType;

public abstract class StreamUtils {

    // Clickable card row showing the alert type, with an arrow icon at the end.
    public static final void AlertContent(AlertType type, Function0 viewAlerts, xi7 composer, int changed) {
        composer.startRestartGroup(-2098210369);
        // dirty merges the caller's changed bits with 4 or 2, for whether type's ordinal changed,
        // and 32 or 16, for whether viewAlerts changed as an instance. If shouldExecute rejects
        // the body, skipToGroupEnd runs instead.
        int dirty = changed | (composer.changed(type.ordinal()) ? 4 : 2) | (composer.changedInstance(viewAlerts) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(tz.b);
            bgc modifier = bgc.d;
            egc fillWidth = nxh.c(modifier, 1.0F);
            hr5 localColors = AppThemeKt.LocalColors;
            // Passes defaults 12, which sets both flag bits, so the border is 0.8 wide with corner
            // 8, and the 0.0F corner argument is ignored.
            egc bordered = withBorder(fillWidth, ((AppColors) composer.consume(localColors)).background, ((AppColors) composer.consume(localColors)).border, 0.0F, 12);
            // The click handler is rebuilt only when the 0x70 bits of dirty equal 32 or the
            // remembered slot holds up3.a; otherwise the remembered handler is reused.
            boolean invalid = (dirty & 0x70) == 32;
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == up3.a) {
                onClick = new Listener2(viewAlerts, (byte) 11);
                composer.updateRememberedValue(onClick);
            }
            egc clickable = u3d.e(bordered, false, null, null, (Function0) onClick, 15);
            ndb boxPolicy = o52.c(xoa.i, false);
            int boxHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe boxLocals = composer.getCurrentCompositionLocalMap();
            egc boxModifier = t3p.i(composer, clickable);
            // Three nested nodes follow: box, row and column. Each is created when inserting and
            // reused otherwise, then given its measure policy, locals, compound hash and modifier
            // through the mu5 setters. Each startReusableNode is matched by one of the three
            // endNode calls.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            sx7 constructor = nz9.a2;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            oo3 setMeasurePolicy = mu5.y;
            mlo.h(composer, boxPolicy, setMeasurePolicy);
            oo3 setLocals = mu5.x;
            mlo.h(composer, boxLocals, setLocals);
            Integer boxHashValue = boxHash;
            oo3 setHash = mu5.C;
            mlo.h(composer, boxHashValue, setHash);
            mlo.e(composer);
            oo3 setModifier = mu5.w;
            mlo.h(composer, boxModifier, setModifier);
            egc rowPadding = nxh.c(t0p.o(t0p.m(modifier, 16.0F, 0.0F, 2), 0.0F, 19.0F, 0.0F, 22.0F, 5), 1.0F);
            ar1 verticalAlignment = xoa.b0;
            zeg rowPolicy = xeg.a(gl0.g, verticalAlignment, composer, 54);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe rowLocals = composer.getCurrentCompositionLocalMap();
            egc rowModifier = t3p.i(composer, rowPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            mlo.h(composer, rowPolicy, setMeasurePolicy);
            mlo.h(composer, rowLocals, setLocals);
            xq2.q(rowHash, composer, setHash, composer);
            mlo.h(composer, rowModifier, setModifier);
            ei3 columnPolicy = di3.a(gl0.c, xoa.v1, composer, 0);
            int columnHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe columnLocals = composer.getCurrentCompositionLocalMap();
            egc columnModifier = t3p.i(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            mlo.h(composer, columnPolicy, setMeasurePolicy);
            mlo.h(composer, columnLocals, setLocals);
            xq2.q(columnHash, composer, setHash, composer);
            mlo.h(composer, columnModifier, setModifier);
            String title = gxk.r(R.string.Alert, composer);
            long titleSize = uen.h(12);
            u6j.b(title, null, ((AppColors) composer.consume(localColors)).textPrimary, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            hmp.a(composer, nxh.e(modifier, 6.0F));
            u6j.b(gxk.r(type.getStringResId(), composer), null, ((AppColors) composer.consume(localColors)).textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            // Closes the column, so the arrow icon is placed in the row after the texts; the next
            // two calls close the row and then the box.
            composer.endNode();
            vlo.a(efo.f(R.drawable.ic_arrow_right, 0, composer), null, null, null, null, 0.0F, null, composer, 56, 124);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ntf endRestartGroup = composer.endRestartGroup();
        // When a restart scope is returned, it gets a Listener3 that holds the same three
        // arguments.
        if (endRestartGroup != null) {
            endRestartGroup.d = new Listener3(type, viewAlerts, changed, (byte) 9);
        }
    }

    // Bit 4 of defaults selects the default border width, bit 8 the default corner radius.
    public static egc withBorder(egc modifier, long bgColor, long borderColor, float corner, int defaults) {
        float borderWidth = (defaults & 4) != 0 ? 0.8F : 1.0F;
        if ((defaults & 8) != 0) {
            corner = 8.0F;
        }
        // Each of the three nested calls gets deg.a(corner), built from the same corner value.
        return ujo.b(df5.f(bzo.a(modifier, deg.a(corner)), bgColor, deg.a(corner)), borderWidth, borderColor, deg.a(corner));
    }

    public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext coroutineContext) {
        MonotonicFrameClock monotonicFrameClock = (MonotonicFrameClock) coroutineContext.get(b7p.y);
        if (monotonicFrameClock == null) {
            // If no element is stored under b7p.y, the message goes to k02.l, and null is returned
            // if that call returns.
            k02.l("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
            return null;
        }
        return monotonicFrameClock;
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns a negative count; a zero-byte read writes
        // nothing and loops. Example: a 10000-byte stream that fills each request is read as 4096,
        // 4096 and 1808, then -1, giving 10000 bytes.
        byte[] buffer = new byte[4096];
        while (true) {
            int readN = input.read(buffer, 0, buffer.length);
            int readN2 = readN;
            if (!(readN >= 0)) {
                return result.toByteArray();
            }
            result.write(buffer, 0, readN2);
        }
    }

    // Reads up to length bytes into the start of buffer; returns the count read before end of stream.
    public static int readFully(InputStream input, byte[] buffer, int length) throws IOException {
        int total = 0;
        // Each read continues at offset total, asking for the bytes still missing. Example: length
        // 10 with reads of 6 then -1 returns 6 and leaves buffer[6..9] untouched. A length of 0 or
        // less returns 0 without reading.
        while (total < length) {
            int readN = input.read(buffer, total, length - total);
            if (readN < 0) {
                break;
            }
            total += readN;
        }
        return total;
    }

    public static void throwAlreadySubscribed(Class consumerClass) {
        String name = consumerClass.getName();
        // The class name appears twice in the message, and the built nq5 is handed to kdp.f.
        kdp.f(new nq5(fkg.n("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
    }

    /**
     * Empty metadata: there are no entries, so every indexed access below throws
     * IndexOutOfBoundsException, and indexOf returns null for any key.
     */
    public int size() {
        return 0;
    }

    public nrp getEntry(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object getValue(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object indexOf(nrp key) {
        return null;
    }
}
