/*
 * Holds three unrelated static helpers next to the hooks of an activity result contract that opens
 * ForwardActivity. getFrameClock reads a MonotonicFrameClock from a coroutine context,
 * parseStatusLine splits a status line into protocol, code and message, and intersectRange adjusts
 * one packed int pair against another. createIntent and parseResult share no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.ProtocolException;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.MonotonicFrameClock;
import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;

import one.mixin.android.ui.forward.ForwardActivity;

public abstract class ForwardActivityContract {
    public static final MonotonicFrameClock getFrameClock(CoroutineContext coroutineContext) {
        MonotonicFrameClock monotonicFrameClock =
                coroutineContext.get(MonotonicFrameClock.Key);
        if (monotonicFrameClock != null) {
            return monotonicFrameClock;
        } else {
            // A missing clock is logged and null is returned, so callers must check for null.
            Logger3.error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
            return null;
        }
    }

    public static StatusLine parseStatusLine(String statusLine) {
        try {
            Protocol protocol;
            int codeStart;

            // For "HTTP/1.1 200 OK", index 7 holds the minor version, index 8 must be a space, and
            // the code begins at index 9.
            if (StringsKt.startsWith(statusLine, "HTTP/1.", false)) { // Regular HTTP response status line
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                int httpMinorVersion = statusLine.charAt(7) - '0';
                codeStart = 9;
                if (httpMinorVersion == 0) {
                    protocol = Protocol.HTTP_1_0;
                } else if (httpMinorVersion == 1) {
                    protocol = Protocol.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

            } else if (StringsKt.startsWith(statusLine, "", false)) {
                protocol = Protocol.HTTP_1_0;
                codeStart = 4;
            } else if (StringsKt.startsWith(statusLine, "SOURCETABLE ", false)) {
                // "SOURCETABLE " is 12 characters long, so the code begins right after it.
                protocol = Protocol.HTTP_1_1;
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
            // A line that ends right after the code gives an empty message; otherwise a space must
            // follow and the rest is the message, so "HTTP/1.1 404 Not Found" gives "Not Found".
            if (statusLine.length() <= codeStart + 3) {
                message = "";
            } else if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            } else {
                message = statusLine.substring(codeStart + 1 + 3);
            }

            return new StatusLine(protocol, code.intValue(), message);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; wrapping it in throw lets the checked ProtocolException
            // leave without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Shifts or shrinks the first range to account for removing the second one
    public static final long intersectRange(long range, long removedRange) {
        int start = t1j.f(range);
        int end = t1j.e(range);

        if ((t1j.f(removedRange) < t1j.e(range)) & (t1j.f(range) < t1j.e(removedRange))) {
            // Overlap cases are checked in this order. If removedRange's f and e enclose range's,
            // both ends collapse to t1j.f(removedRange). If range's enclose removedRange's, end
            // drops by t1j.d(removedRange). If start falls inside removedRange, start moves to
            // t1j.f(removedRange) and end drops. Otherwise end is cut to t1j.f(removedRange).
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
            // Without overlap, a range whose end lies past t1j.f(removedRange) shifts both ends
            // down by t1j.d(removedRange); any other range is left unchanged.
            start -= t1j.d(removedRange);
            end -= t1j.d(removedRange);
        }

        // Packs start into the high 32 bits and end into the low 32; the mask keeps a negative end
        // from filling the high bits, so start 2, end 5 gives 0x0000000200000005.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public Intent createIntent(Context context, Object obj) {
        ArrayList itemList = (ArrayList) obj;
        Intent forwardIntent = new Intent(context, ForwardActivity.class);
        // The list travels as a parcelable list extra, so its elements must be Parcelable; a
        // ConversationMessage.Combine built from nulls goes under "args_action".
        forwardIntent.putParcelableArrayListExtra("args_combine_messages", itemList);
        forwardIntent.putExtra("args_action", new ConversationMessage.Combine(null, null));

        return forwardIntent;
    }

    public Object parseResult(Intent intent, int resultCode) {
        // -1 is Activity.RESULT_OK; a missing intent or any other code gives null.
        if (intent != null && resultCode == -1) {
            return intent;
        }
        return null;
    }

    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        // Returning null means there is no immediate result, so the activity is always launched.
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as is,
        // whether checked or not.
        throw (T) thrown;
    }
}
