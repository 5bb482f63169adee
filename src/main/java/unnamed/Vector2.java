/*
 * Mutable float pair used for touch points, scroll deltas and fling offsets.
 */
package unnamed;

public final class Vector2 {
	public float deltaX = 0f;
	public float deltaY = 0f;
}
