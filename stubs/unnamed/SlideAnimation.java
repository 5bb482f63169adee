// Plain stand-in for the 2D game engine the scenes were built on: slides a node's x from one value to another.
package unnamed;

public class SlideAnimation extends Animation {
	private final float mFromX, mToX;

	public SlideAnimation(float duration, float fromX, float toX, AnimationListener listener) {
		super(duration, listener);
		mFromX = fromX;
		mToX = toX;
	}

	@Override
	void apply(Drawable node, float progress) {
		node.mX = mFromX + (mToX - mFromX) * progress;
	}
}
