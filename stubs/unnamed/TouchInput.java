// Plain stand-in for the 2D game engine the scenes were built on: the touch event the engine creates.
package unnamed;

public class TouchInput extends TouchEvent {
	TouchInput(int action, float screenX, float screenY, long downTime) {
		super(action, screenX, screenY, downTime);
	}
}
