// Plain stand-in for the 2D game engine the scenes were built on: a sound effect that keeps its state and plays nothing.
package unnamed;

public class Sound {
	public final String file;
	public boolean enabled = true;
	public float volume = 1;
	public int playCount;

	public Sound(String file) {
		this.file = file;
	}

	public void play() {
		if (enabled) {
			playCount++;
		}
	}
}
