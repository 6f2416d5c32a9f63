package unnamed;

/**
 * Callback interface in which only handleEvent must be implemented. The other methods give fixed
 * defaults: shared constant states, an enabled flag of true, and a dispatchEvent that forwards to
 * handleEvent.
 */
public interface DefaultUiCallbacks {

    void handleEvent(
            EventPayload event);

    default EmptyResult getLayoutState(
            final LayoutContext layoutContext,
            final int maxItems
    ) {
        return EmptyResult.a;
    }

    default RangeIndex getPageState(
            final int offset,
            final ItemContext itemContext
    ) {
        return RangeIndex.DEFAULT;
    }

    default UiState getIdleState() {
        return LoadingState.e;
    }

    default UiState getFailedState() {
        return ErrorState.f;
    }

    default UiState getDefaultValue() {
        // Unlike getIdleState, this builds a new LoadingState on each call.
        return new LoadingState(
                Boolean.valueOf(false));
    }

    default boolean isEnabled() {
        return true;
    }

    /**
     * The default ignores both source and critical.
     */
    default void dispatchEvent(
            final EventPayload event,
            final EventSource source,
            final boolean critical) {
        handleEvent(event);
    }

    default void onProgress(
            final int value) {
    }
}
