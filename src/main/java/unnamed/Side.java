package unnamed;

/**
 * Two-valued side constant, declared in the order RIGHT then LEFT, which sets their ordinals.
 */
public enum Side {
    RIGHT,
    LEFT
}
