// Plain stand-in for the 2D game engine the scenes were built on: marker for drawable things.
package unnamed;

public interface Renderable {
}
