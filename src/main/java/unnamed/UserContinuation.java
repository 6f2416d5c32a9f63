/*
 * A continuation frame for the suspending O1 call on FragmentHost2. When resumed, it stores the
 * result, sets the sign bit of label and calls O1 again. That call passes null for all seven
 * leading arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import one.mixin.android.vo.User;

public final class UserContinuation extends ContinuationBase {
    public String avatarUrl;
    public String bio;
    public String conversationId;
    public ParcelPayload2 payload;
    int label;
    public User user;
    public String nickname;
    public String name;
    public Object result;
    public final FragmentHost2 repository;

    public UserContinuation(FragmentHost2 repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is forced on; the other bits of label are kept.
        this.label |= 0x80000000;
        return this.repository.O1(null, null, null, null, null, null, null, this);
    }
}
