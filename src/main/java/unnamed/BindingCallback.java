package unnamed;

/**
 * The callback ViewBinder.bindView receives; its users call no member of it.
 */
public interface BindingCallback {
}
