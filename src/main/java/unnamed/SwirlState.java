package unnamed;

/** What SwirlView shows; the order is the one of its swirl_state attribute's values. */
public enum SwirlState {
    OFF,
    ON,
    ERROR
}
