// Plain stand-in for the 2D game engine the scenes were built on: a camera HUD, drawn on top and touched first (Camera.setHUD).
package unnamed;

public class Hud extends HudLayer {
	public Hud(ViewCamera camera) {
		super(camera);
	}
}
