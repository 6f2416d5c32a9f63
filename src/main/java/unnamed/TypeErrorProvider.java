/*
 * Answers every reentry with a new RenderState(null, true, 8), ignoring the key and the name.
 */
package unnamed;

public final class TypeErrorProvider extends TypeParameterOwner {

    public TypeErrorProvider(String debugName, FailureHandler debugTasks) {
        super(debugName, debugTasks);
    }

    @Override
    public final RenderState onReentry(Object key, String debugName) {
        return new RenderState(null, true, (byte) 8);
    }
}
