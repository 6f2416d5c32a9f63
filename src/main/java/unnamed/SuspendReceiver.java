package unnamed;

/** The receiver of the suspend blocks BiometricPromptHost.runSuspendBlocks runs (SuspendUnitStub is a no-op one); nothing reads a member of it. */
public interface SuspendReceiver {
}
