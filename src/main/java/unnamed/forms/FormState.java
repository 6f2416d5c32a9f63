package unnamed.forms;

/** Form state DispatchingInvoker hands its function (FormState names ~25 unrelated things in the tree). */
public interface FormState {
}
