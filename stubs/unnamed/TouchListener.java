// Plain stand-in for the 2D game engine the scenes were built on: an entity handle (every Drawable is one).
package unnamed;

public interface TouchListener {
}
