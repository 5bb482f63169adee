/*
 * Holds a fixed name string and the BaseScene given at construction.
 */
package unnamed;

public final class PlacementInfo
{
  public String name = "CellPlacer";
  public BaseScene owner;

  public PlacementInfo(BaseScene owner, int x, int y)
  {
    this.owner = owner;
  }
}
