// Plain stand-in for the 2D game engine the scenes were built on: listener of an Animation's start and end.
package unnamed;

public interface AnimationListener {
	void onAnimationStarted(Animation animation, Object item);

	void onAnimationFinished(Animation animation, Object item);
}
