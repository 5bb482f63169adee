/*
 * Renderable that also exposes an isReady flag and a GL object.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL;

public interface GLDrawable extends Renderable {
	boolean isReady();

	GL getGL();
}
