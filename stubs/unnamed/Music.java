// Plain stand-in for the 2D game engine the scenes were built on: a music track that keeps its state and plays nothing.
package unnamed;

public class Music {
	public final String file;
	private boolean mPlaying;

	public Music(String file) {
		this.file = file;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
