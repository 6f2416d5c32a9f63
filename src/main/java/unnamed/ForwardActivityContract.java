package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.ProtocolException;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import one.mixin.android.ui.forward.ForwardActivity;

public abstract class ForwardActivityContract {
    public static final rbc getFrameClock(CoroutineContext coroutineContext) {
        rbc monotonicFrameClock =
                (rbc) coroutineContext.get(FrameClockKey.TYPE_SIX);
        if (monotonicFrameClock != null) {
            return monotonicFrameClock;
        } else {
            Logger3.error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
            return null;
        }
    }

    public static Holder parseStatusLine(String statusLine) {
        try {
            HttpVersion protocol;
            int codeStart;

            if (kotlin.text.a.s(statusLine, "HTTP/1.", false)) { // Regular HTTP response status line
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                int httpMinorVersion = statusLine.charAt(7) - '0';
                codeStart = 9;
                if (httpMinorVersion == 0) {
                    protocol = HttpVersion.HTTP_1_0;
                } else if (httpMinorVersion == 1) {
                    protocol = HttpVersion.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

            } else if (kotlin.text.a.s(statusLine, "", false)) {
                protocol = HttpVersion.HTTP_1_0;
                codeStart = 4;
            } else if (kotlin.text.a.s(statusLine, "SOURCETABLE ", false)) {
                protocol = HttpVersion.HTTP_1_1;
                codeStart = 12;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            if (statusLine.length() < codeStart + 3) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            Integer code = StringsKt.toIntOrNull(statusLine.substring(codeStart, codeStart + 3));
            if (code == null) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            String message;
            if (statusLine.length() <= codeStart + 3) {
                message = "";
            } else if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            } else {
                message = statusLine.substring(codeStart + 1 + 3);
            }

            return new Holder(protocol, code.intValue(), message, (byte) 28);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Shifts or shrinks the first range to account for removing the second one
    public static final long intersectRange(long range, long removedRange) {
        int start = t1j.f(range);
        int end = t1j.e(range);

        if ((t1j.f(removedRange) < t1j.e(range)) & (t1j.f(range) < t1j.e(removedRange))) {
            if ((t1j.f(removedRange) <= t1j.f(range)) & (t1j.e(range) <= t1j.e(removedRange))) {
                start = t1j.f(removedRange);
                end = start;
            } else if ((t1j.f(range) <= t1j.f(removedRange)) & (t1j.e(removedRange) <= t1j.e(range))) {
                end -= t1j.d(removedRange);
            } else if (t1j.f(removedRange) <= start && start < t1j.e(removedRange)) {
                start = t1j.f(removedRange);
                end -= t1j.d(removedRange);
            } else {
                end = t1j.f(removedRange);
            }
        } else if (end > t1j.f(removedRange)) {
            start -= t1j.d(removedRange);
            end -= t1j.d(removedRange);
        }

        return ViewHelpers.packRange(start, end);
    }

    public Intent createIntent(Context context, Object obj) {
        ArrayList itemList = (ArrayList) obj;
        Intent forwardIntent = new Intent(context, ForwardActivity.class);
        forwardIntent.putParcelableArrayListExtra("args_combine_messages", itemList);
        forwardIntent.putExtra("args_action", new ConversationMessage.Combine(null, null, 3, null));

        return forwardIntent;
    }

    public Object parseResult(Intent intent, int resultCode) {
        if (intent != null && resultCode == -1) {
            return intent;
        }
        return null;
    }

    public Clock3 getSynchronousResult(Context context, Object input) {
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
