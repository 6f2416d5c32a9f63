package unnamed;

/** An action run to report; DeferredRunner is built with one. */
public interface ReportAction {
}
