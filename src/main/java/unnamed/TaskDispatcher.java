/*
 * One class implements several unrelated callback interfaces, and the type byte fixed at
 * construction picks each method's behaviour. An instance is therefore meaningful only for the
 * interface its type was chosen for. accept drives Event2 playback commands or ignores a
 * Throwable, call turns a native pointer into a WebRTC object, and process answers a session
 * command. apply, applyInsets, test and createExtractors ignore the type.
 */
package unnamed;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.Unit;

import org.webrtc.MediaSource;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.NativeLifecycleLock;

public final class TaskDispatcher implements RemoteCallback2, ActionCallback3, NativeLifecycleLock.NativePointerCallable, ValueMapper, Listener, ConfigurationListener, IntQuintPredicate, ExtractorSupplier {
    public final byte type;

    public TaskDispatcher(byte b) {
        this.type = b;
    }

    /**
     * Joins both values into the message, so ("a", 1) gives "a1".
     */
    public static void throwIllegalArgument(Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    @Override
    public final boolean test(int i, int i2, int i3, int i4, int i5) {
        // True when i2, i3 and i4 match one of two fixed triples and i5 matches that triple's
        // fourth value, or i is 2; for example, test(2, 67, 79, 77, 0) is true.
        if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
            return true;
        }
        return i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((Event2) obj).play();
                return;
            case 2:
                // Calls verifyThread before touching the player, then removes items from index 0
                // through Integer.MAX_VALUE, which covers every item.
                Event2 event = (Event2) obj;
                event.verifyThread();
                ((ServiceImpl) event.player).removeItems(0, Integer.MAX_VALUE);
                return;
            case 4:
                ((Event2) obj).pause();
                return;
            case 5:
                ((Event2) obj).prepare();
                return;
            case 6:
                ((Event2) obj).seekToNext();
                return;
            case 7:
                ((Event2) obj).seekToPrevious();
                return;
            case 8:
                ((Event2) obj).seekToDefaultPosition();
                return;
            case 9:
                ((Event2) obj).stop();
                return;
            case 20:
                // The error cases only cast obj, so anything other than a Throwable or null throws
                // ClassCastException; nothing else happens.
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            case 25:
                Throwable error2 = (Throwable) obj;
                Unit unit2 = Unit.INSTANCE;
                return;
            case 26:
                Throwable error3 = (Throwable) obj;
                Unit unit3 = Unit.INSTANCE;
                return;
            case 27:
                Throwable error4 = (Throwable) obj;
                Unit unit4 = Unit.INSTANCE;
                return;
            case 28:
                Throwable error5 = (Throwable) obj;
                Unit unit5 = Unit.INSTANCE;
                return;
            default:
                Throwable error6 = (Throwable) obj;
                Unit unit6 = Unit.INSTANCE;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Serialises the state into a byte array; an IOException is dropped, and the bytes written
        // before it are returned.
        StateHolder7 state = (StateHolder7) obj;
        state.getClass();
        MessageSerializer serializer = SerializerHolder.serializer;
        serializer.getClass();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            serializer.writeTo(state, stream);
        } catch (IOException unused) {
        }
        return stream.toByteArray();
    }

    @Override
    public final WindowInsets2 applyInsets(View view, WindowInsets2 insets, MarginSpec spec) {
        // The bottom padding becomes spec.bottom plus the bottom inset of type 2, for example 16 +
        // 48 = 64; the other sides keep their padding, and the insets are returned unchanged.
        int bottom = insets.impl.getInsets(2).bottom;
        view.getClass();
        int padding = spec.bottom + bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
        return insets;
    }

    @Override
    public final Object call(long j) {
        // Types 12 to 16 each pick a factory, and any other type falls through to
        // MediaStreamTrack.a.
        switch (this.type) {
            case 12:
                return MediaSource.c(j);
            case 13:
                return MediaStream.d(j);
            case 14:
                return MediaStreamTrack.c(j);
            case 15:
                return MediaStreamTrack.b(j);
            case 16:
                return MediaStreamTrack.e(j);
            default:
                return MediaStreamTrack.a(j);
        }
    }

    @Override
    public final Object process(Session session, EventContext eventContext, int i) {
        switch (this.type) {
            case 1:
                // Types 1 and 3 dereference session, so a null session gives NullPointerException;
                // otherwise they throw ClassCastException.
                session.getClass();
                throw new ClassCastException();
            case 3:
                session.getClass();
                throw new ClassCastException();
            default:
                // Other types notify the controller and return InteropUtils.completed wrapping a
                // new CommandResult(-6).
                AppFlagSource flags = session.flagSource;
                session.notifyController(eventContext);
                flags.getClass();
                return InteropUtils.completed(new CommandResult(-6));
        }
    }

    /**
     * obj is ignored, and only the type is kept.
     */
    public TaskDispatcher(byte b, Object obj) {
        this.type = b;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call builds a fresh one-element array with a new adapter.
        return new Extractor[]{new ExtractorAdapter(TokenHandler.DEFAULT, 16)};
    }
}
