package unnamed;

/**
 * The list controller a ViewState keeps; its users call no member of it.
 */
public interface ListController {
}
