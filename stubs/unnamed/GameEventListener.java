// Plain stand-in for the 2D game engine the scenes were built on: listener of a repeating GameEvent.
package unnamed;

public interface GameEventListener {
	default void update(GameEvent event) {
	}

	default void onSceneEvent(GameEvent event) {
	}
}
