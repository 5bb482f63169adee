/*
 * Base updatable timer that reads the engine from YoActivity.engine. Subclasses override onTick,
 * and callers use done to track whether it is registered with the engine.
 */
package unnamed;

import com.yodawnla.lib.YoActivity;

public class TimedAction implements Updatable {
	public GameEngine engine;
	public boolean done;
	private boolean enabled;
	private boolean repeating;
	private float interval;
	private float elapsed;
	private float totalTime;
	private boolean fired;

	public TimedAction(float delay, boolean repeat) {
		engine = YoActivity.engine;
		done = false;
		enabled = false;
		interval = delay;
		repeating = repeat;
	}

	public void onTick() {
	}

	// Repeating actions tick once per elapsed interval; others tick only once until reset.
	@Override
	public final void onUpdate(float elapsed) {
		totalTime += elapsed;
		float timeDelta;
		if (repeating) {
			// Leftover time carries over: with interval 0.5, a carry of 0.4 and an update of 0.7,
			// the total is 1.1, giving two ticks with 0.1 kept.
			for(this.elapsed += elapsed; this.elapsed >= interval; onTick()) {
				timeDelta = this.elapsed;
				this.elapsed = timeDelta - interval;
			}
		} else if (!fired) {
			this.elapsed += elapsed;
			if (this.elapsed >= interval) {
				fired = true;
				onTick();
			}
		}

	}

	@Override
	public final void reset() {
		fired = false;
		elapsed = 0f;
		totalTime = 0f;
	}
}
