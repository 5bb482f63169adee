package unnamed;

/**
 * 
 * Used in object factory to construct the object.
 * 
 */
public enum CellObjectType {
	HOUSE,
	CASTLE,
	FARM,
	GRANARY,
	TREE,
	FLAG,
	GROUND,
	/**
	 * Order of constants is not relied on by the switch in obtainByType, which matches by name.
	 */
	TOMB
}
