/*
 * Draws from one shared java.util.Random held in a static field.
 */
package unnamed;

import java.util.Random;

/**
 * Uniform random integers that include both ends: randomInt(0, 1) gives 0 or 1, and
 * nextInt(-1, 2) gives -1, 0, 1 or 2. The two names are the same draw.
 */
public final class RandomUtil {
	private static final Random random = new Random();

	public static int randomInt(int min, int max) {
		// Adding 1 makes max reachable; max must be at least min, or nextInt gets a non-positive
		// bound and throws.
		return min + random.nextInt(max - min + 1);
	}

	public static int nextInt(int min, int max) {
		return randomInt(min, max);
	}
}
