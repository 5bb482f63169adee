// Plain stand-in for the 2D game engine the scenes were built on: listener of a ProgressBar.
package unnamed;

public interface ProgressListener {
	void onProgressChanged(float progress);
}
