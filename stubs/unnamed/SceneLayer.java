// Plain stand-in for the 2D game engine the scenes were built on: a layer drawn and touched in screen (camera) space.
package unnamed;

public class SceneLayer extends RootScene {
	final ViewCamera mCamera;

	public SceneLayer(ViewCamera camera) {
		mCamera = camera;
	}

	@Override
	void toSceneSpace(TouchEvent event, ViewCamera camera) {
		event.mX = event.mScreenX;
		event.mY = event.mScreenY;
	}
}
