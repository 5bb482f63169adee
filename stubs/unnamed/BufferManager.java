// Plain stand-in for the 2D game engine the scenes were built on: the vertex buffer manager (nothing to manage here).
package unnamed;

public final class BufferManager {
}
