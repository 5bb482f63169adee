// Plain stand-in for the 2D game engine the scenes were built on: a single-image texture region.
package unnamed;

public class ButtonTexture extends TextureRegion2 {
	public ButtonTexture(String name, String src) {
		super(name, src, 1, 1);
	}

	private ButtonTexture(ButtonTexture from) {
		super(from);
	}

	public ButtonTexture copy() {
		return new ButtonTexture(this);
	}

	public ButtonTexture flipped() {
		ButtonTexture region = copy();
		region.mFlippedX = true;
		return region;
	}
}
