/*
 * A suspending function value that ignores its receiver and returns Unit.
 */
package unnamed

class SuspendUnitStub : suspend (SuspendReceiver) -> Unit {
    override suspend fun invoke(receiver: SuspendReceiver) = Unit
}
