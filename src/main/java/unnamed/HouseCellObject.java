/*
 * A cell object keyed as "House", then its group's name, then three spaces.
 */
package unnamed;

/**
 * 
 * House cell object 
 * 
 */
public final class HouseCellObject extends CellObject {
	public HouseCellObject(CellObjectFactory factory, CellObjectData data,
			CellGroup cellGroup) {
		super(data);
		super.data.key = "House" + cellGroup.groupName + "   ";
	}

}
