/*
 * Holds the suspended state of ChatRepository.execute as a continuation. On each resume,
 * invokeSuspend stores the incoming result, sets a flag bit in label and calls execute again. That
 * call passes null or zero for every ordinary argument and this holder last. The public fields
 * keep the values execute must carry across a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import java.util.List;

import kernel.Tx;

/**
 * ContinuationImpl for coroutine state machine holding local state of execute().
 */
public final class CoroutineStateHolder extends ContinuationBase {

    public final ChatRepository delegate;
    public Object result;

    public CoroutineStateHolder(ChatRepository delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 (0x80000000) of label on every resume and leaves the other bits unchanged.
        label |= 0x80000000;
        return delegate.execute(null, null, null, 0, null, null, null, null, this);
    }

    // spills
    public Context context;
    public String version;
    public String webUrl;
    public String name;
    public SignResult pendingState;
    public int stateIndex;
    public String versionName;
    public String path;
    public String tag;
    public byte[] payload;
    public String email;
    public String host;
    public String secret;
    public List items;
    public Object firstValue;
    public Tx txContext;
    public Object secondValue;
    public String token;
    int label;
}
