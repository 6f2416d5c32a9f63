/*
 * Continuation for KeyRepository.process that keeps source and name alive across suspension
 * points.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation3 extends ContinuationBase {
    public BackupSettings source;
    public String name;
    public final KeyRepository owner;

    public Object result;

    int label;

    public SuspendStateContinuation3(KeyRepository profileRepository, Continuation completion) {
        super(completion);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells process that it is being resumed with this object rather than
        // called fresh, so it reads result and continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
