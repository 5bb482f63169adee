// Plain stand-in for the 2D game engine the scenes were built on: a screen-space overlay, shown as a child scene.
package unnamed;

public class HudLayer extends SceneLayer {
	boolean mSoundEnabled;

	public HudLayer(ViewCamera camera) {
		super(camera);
	}

	public void setBackgroundEnabled(boolean enabled) {
		mBackgroundEnabled = enabled;
	}

	public void setBackground(ColorValue color) {
		mBackground = color;
	}

	public void setSoundEnabled(boolean enabled) {
		mSoundEnabled = enabled;
	}
}
