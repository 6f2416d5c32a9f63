package unnamed;

/**
 * The view-binding source ViewBinder.bindView receives; its users call no member of it.
 */
public interface BindingSource {
}
