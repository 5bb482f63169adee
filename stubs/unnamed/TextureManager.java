// Plain stand-in for the 2D game engine the scenes were built on: keeps the set of loaded textures.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TextureManager {
	private final Set<TextureSource> mLoaded = Collections.newSetFromMap(new ConcurrentHashMap<>());

	/**
	 * This stub only records the texture and sends no pixels to the GPU, unlike a real engine's
	 * texture manager.
	 */
	public void loadTexture(TextureSource texture) {
		mLoaded.add(texture);
	}

	public void loadTextures(TextureSource... textures) {
		mLoaded.addAll(Arrays.asList(textures));
	}

	public void unloadTexture(TextureSource texture) {
		mLoaded.remove(texture);
	}
}
