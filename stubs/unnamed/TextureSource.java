// Plain stand-in for the 2D game engine the scenes were built on: something the texture manager can load.
package unnamed;

public interface TextureSource {
}
