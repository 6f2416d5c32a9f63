package unnamed;

/**
 * The measure and place passes of a layout, with and without lookahead.
 */
public enum LayoutPass {
    /**
     * Lookahead measurement pass.
     */
    LookaheadMeasurement,
    /**
     * Lookahead placement pass.
     */
    LookaheadPlacement,
    /**
     * Measurement pass.
     */
    Measurement,
    /**
     * Placement pass.
     */
    Placement
}
