// Plain stand-in for the 2D game engine the scenes were built on: thrown when multi-touch is unavailable.
package unnamed;

public class MultiTouchException extends Exception {
}
