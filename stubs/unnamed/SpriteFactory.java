// Plain stand-in for the 2D game engine the scenes were built on: makes a region from an asset image placed in a texture.
package unnamed;

import com.yodawnla.lib.YoActivity;

public final class SpriteFactory {
	/** The region covers the texture from (x, y) on; its image is the asset at that path. */
	public static TextureRegion2 createRegion(Texture texture, YoActivity activity, String assetPath, int x, int y) {
		TextureRegion2 region = new TextureRegion2(assetPath, assetPath, 1, 1);
		region.mWidth = texture.mWidth - x;
		region.mHeight = texture.mHeight - y;
		return region;
	}
}
