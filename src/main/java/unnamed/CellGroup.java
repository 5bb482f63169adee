/*
 * Tracks one connected territory of a player: its owned cells, the neighboring cells of other
 * owners (wildCells), unowned neighbors (seaCells), one house object and a stock of money. Cells
 * enter through addCell and mergeWith. splitIfDisconnected flood-fills from the house and turns
 * any cut-off part into a new group or a lone released cell. pay, refund, placeHouse and
 * setCellsActive call updateIncome, which recomputes income and expense but adds net income to the
 * stock only once after each refreshStock; refreshStock also kills villagers when the stock goes
 * negative. The find methods scan these maps for targets and drop entries whose owner no longer
 * fits the map.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CellGroup
{
	public String groupName;
	public Player player;
	/**
	 * Used only by notifyIfReady, to check whether this group's player is the one whose turn it
	 * is.
	 */
	private TurnManager gameState = TurnManager.getInstance();
	
	/**
	 * Null until placeHouse runs; mergeWith removes it, and splitIfDisconnected replaces it when
	 * it has no parent cell.
	 */
	public CellObject house;
	
	/**
	 * Owned cells keyed by GridCell name. HashMap iteration order is unspecified, so every "first
	 * match" search below returns an arbitrary matching cell, not a stable one.
	 */
	public HashMap cells = new HashMap();
	/**
	 * Neighbor cells held by other players, keyed by name; splitIfDisconnected rebuilds it, and
	 * the find methods delete entries that turn out to belong to this group's own player.
	 */
	public HashMap wildCells = new HashMap();
	/**
	 * Neighbor cells with no owner (player id -1 in findSeaCell), keyed by name.
	 */
	public HashMap seaCells = new HashMap();
	/**
	 * These five lists are scratch space for splitIfDisconnected only. They are appended to, not
	 * replaced, so every exit of that method must clear them or the next call would see stale
	 * cells.
	 */
	public ArrayList tempCells = new ArrayList();
	public ArrayList isolatedCells = new ArrayList();
	public ArrayList newGroupCells1 = new ArrayList();
	public ArrayList newGroupCells2 = new ArrayList();	
	public ArrayList stableCells = new ArrayList();
	
	/**
	 * Stock before the last net income was applied; only read by the log line in updateIncome.
	 */
	private int savedStock = 0;
	public int income = 0;
	public int expense = 0;
	public int netIncome = 0;
	public int stock = 0;
	/**
	 * Set once updateIncome has added net income to the stock; refreshStock clears it so the next
	 * call adds it again.
	 */
	private boolean stockSaved = false;
	
	public CellGroup(Player player, int index)
	{
		this.player = player;
		// For a player named "Red" and index 2 this gives "Red_Group2"; it serves as a log tag.
		this.groupName = this.player.name + "_Group" + Integer.toString(index);
		this.stock = 0;
	}
	
	private void removeWildCell(GridCell cell)
	{
		// A cell that joins this group must not stay listed as a border cell.
		this.wildCells.remove(cell.getName());
	}
	
	/**
	 * Unlike addStock, the house animation here runs only when this group's player is the current
	 * player.
	 */
	private void addStockAndNotify(int amount)
	{
		this.stock += amount;
		this.notifyIfReady();
	}
	
	private GameScene getFirstScene()
	{
		Iterator iterator = this.cells.entrySet().iterator();
		// Requires at least one cell: next() on an empty map throws NoSuchElementException. The
		// scene of an arbitrary cell stands for the whole group.
		return ((GridCell)((Map.Entry)iterator.next()).getValue()).getScene();
	}
	
	public final void placeHouse()
	{
		// The tech hint is shown only when the scene reports ready and is skipped otherwise.
		if(this.getFirstScene().sceneReady)
		{
			this.getFirstScene().triggerTech(3, this.getFirstScene().getResString(com.yodawnla.hey.R.string.text_3tech1), 
					this.getFirstScene().getResString(com.yodawnla.hey.R.string.text_3tech2));
		}

		// The house comes from the factory and belongs to this group until mergeWith removes it.
		this.house = CellObjectFactory.getInstance().obtainHouse(this);
		Iterator ite = this.cells.entrySet().iterator();
		GridCell villagerCell = null;
		GridCell treeCell = null;
		GridCell tombCell = null;
		GridCell farmCell = null;
		GridCell granaryCell = null;
		GridCell castleCell = null;
		boolean house_placed = false;
		
		// The loop stops at the first empty cell, so if any empty cell exists it always gets the
		// house. Object candidates are recorded only from cells seen before that point.
		while(ite.hasNext())
		{
			GridCell cell = (GridCell)((Map.Entry)ite.next()).getValue();
			CellObject cellobject = cell.getObject();
			if(cellobject == null)
			{
				cell.putObject(this.house);
				house_placed = true;
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + "on ground");
				break;
			}

			// object type flags: 4 villager, 16 tree, 512 tomb, 64 farm, 128 granary, 256 castle
			if(cellobject.hasType(4) && villagerCell == null) villagerCell = cell;
			// Each slot keeps the first cell seen of that type. A cell whose object carries
			// several flags can fill several slots.
			if(cellobject.hasType(16) && treeCell == null) treeCell = cell;
			if(cellobject.hasType(512) && tombCell == null) tombCell = cell;
			if(cellobject.hasType(64) && farmCell == null) farmCell = cell;
			if(cellobject.hasType(128) && granaryCell == null) granaryCell = cell;
			if(cellobject.hasType(256) && castleCell == null) castleCell = cell;
			
		}
		
		// no empty cell: replace an object, in this order of preference
		if(!house_placed)
		{
			if (treeCell != null)
			{
				treeCell.putObject(this.house);
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + " on tree");
			}
			else if (villagerCell != null)
			{
				villagerCell.putObject(this.house);
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + " on villager");
			}
			else if (tombCell != null)
			{
				tombCell.putObject(this.house);
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + "on tomb");
			}
			else if (farmCell != null)
			{
				farmCell.putObject(this.house);
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + "on farm");
			}
			else if (granaryCell != null)
			{
				granaryCell.putObject(this.house);
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + "on granary");
			}
			else if (castleCell != null)
			{
				castleCell.putObject(this.house);
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + "on Castle");
			}
			else
			{
				Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName() + "on no where, big error");
			}
			
		}

		Log.d("CellGroup : " + this.groupName, "place house at " + this.house.getParentCell().getName());
		// Includes the new house in the totals. For a fresh group stockSaved is still false, so
		// this first call also adds the net income to the stock.
		this.updateIncome();
		// May start the house animation if the stock already reaches 10 and it is this player's
		// turn.
		this.notifyIfReady();
	}
	
	public final void addStock(int amount)
	{
		// No turn check here, unlike addStockAndNotify: the animation starts whenever the stock
		// reaches 10 and a house exists.
		this.stock += amount;

		if(this.stock >= 10 && this.house != null)
		{
			this.house.animate(new long[]{200, 200}, 1, 2, true);
		}
	}
	
	public final void addCell(GridCell cell)
	{
		Log.w("CellGroup", this.groupName + " add cell : " + cell.getName());
		// put replaces an entry with the same name, so adding a cell twice keeps one entry.
		this.cells.put(cell.getName(), cell);
		cell.setCellGroup(this);
		this.removeWildCell(cell);
	}
	
	public final void mergeWith(CellGroup other)
	{
		Log.w("CellGroup", this.groupName + " merge with " + other.groupName);
		// Border sets are copied before the cells move. addCell then removes each moved cell from
		// other.wildCells, so none of them stays listed as a border of the merged group.
		HashMap source = this.wildCells;
		other.wildCells.putAll(source);
		source = this.seaCells;
		other.seaCells.putAll(source);
		Iterator iterator = this.cells.entrySet().iterator();
		
		while(iterator.hasNext())
		{
			// addCell changes the cell's group and other's maps but not this.cells, so this
			// iteration is not disturbed.
			other.addCell((GridCell)((Map.Entry)iterator.next()).getValue());
		}

		// The whole stock moves across. The animation can start if other belongs to the current
		// player and now holds 10 or more.
		other.addStockAndNotify(this.stock);
		// After this the group is empty; removeCellGroup drops it from the player, and callers
		// must not use it again.
		this.cells.clear();
		this.wildCells.clear();
		this.seaCells.clear();
		if(this.house != null)
		{
			if(this.house.getParentCell() == null)
			{
				Log.i("CellGroup : " + this.groupName, this.house.getName() + " has null parent cell");
			}

			Log.w("CellGroup", this.groupName + " remove house " + this.house.getName());
			// The house sits on a cell that now belongs to other, so removing it leaves the merged
			// territory with only other's house.
			if(this.house.getParentCell() != null)
				this.house.getParentCell().removeCurrentObject();
			this.house = null;
		}

		this.player.removeCellGroup(this);
	}
	
	public final void setCellsActive(boolean active)
	{
		Iterator iterator = this.cells.entrySet().iterator();
		
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			if(active) {
				cell.activate();
			}
			else {
				cell.deactivate();
			}
		}

		// Recomputes totals after toggling. Unless refreshStock has just cleared stockSaved, this
		// does not change the stock.
		this.updateIncome();
	}
	
	// Splits the group into up to three groups when its cells are no longer connected.
	void splitIfDisconnected()
	{
		// Visited flags are cleared so the flood fill below marks only cells it actually reaches
		// from the start cell.
		Iterator i = this.cells.entrySet().iterator();
    	while(i.hasNext())
		{
    		GridCell cell = (GridCell)((Map.Entry)i.next()).getValue();
    		cell.setVisited(false);
    		this.tempCells.add(cell);
    	}
    	
    	int cellCount = this.tempCells.size();
    	// Nothing to split; clears the scratch lists and returns.
    	if(cellCount == 0) {
			Log.i("CellGroup", "no cell left");
			this.tempCells.clear();
    		this.isolatedCells.clear();
			this.newGroupCells1.clear();
			this.newGroupCells2.clear();
			this.stableCells.clear();
    		return;
    	}
    	
		// One cell cannot form a group. The cell is released and reconnected to its neighbors,
		// growTreeOnHouse is applied, the group is dropped from the player, and a villager
		// standing there is added to the player's starving villagers.
		if(cellCount == 1) {
			GridCell lastCell = (GridCell)this.tempCells.get(0);
			Log.w(this.groupName, "has one cell : " + lastCell.getName());
			lastCell.setCellGroup(null);
			lastCell.connectNeighbors();
			lastCell.growTreeOnHouse();
			this.player.removeCellGroup(this);
			CellObject object = lastCell.getObject();
			if(object != null && object.hasType(4)) {
				Log.i("CellGroup", "Cell : " + lastCell.getName() + " has villager " +
						object.getName() + " starve to death");
				this.player.addStarvingVillager(((Villager)object));
			}

			this.tempCells.clear();
    		this.isolatedCells.clear();
			this.newGroupCells1.clear();
			this.newGroupCells2.clear();
			this.stableCells.clear();
			return;
		}

		// mark every cell still connected to the house (or to the first cell)
		if(this.house == null)
		{
			// Without a house, the flood starts from an arbitrary cell.
			GridCell startCell = (GridCell)this.tempCells.get(0);
			startCell.markGroupVisited();
		}
		else
		{
			if(this.house.getParentCell() == null)
			{
				Log.e("CellGroup", "[Error] : " + this.house.getName() + 
						" has no parent gorup");
				try
				{
					throw new Exception("house has no parent gorup");
				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
				// A house off the map is lost: the flood starts from the first cell and the
				// stable part places a new house.
				this.house = null;
			}

			((GridCell)(this.house == null ? this.tempCells.get(0) : this.house.getParentCell())).markGroupVisited();
		}

		// Reached cells stay as stableCells; unreached cells leave this.cells and become
		// isolatedCells. Example: 7 cells, flood from the house reaches 4, so 4 stay and 3 are
		// isolated.
		Iterator cellIterator = this.tempCells.iterator();

		while(cellIterator.hasNext())
		{
			GridCell cell = (GridCell)cellIterator.next();
			if(!cell.isVisited())
			{
				this.cells.remove(cell.getName());
				this.isolatedCells.add(cell);
			}
			else
			{
				this.stableCells.add(cell);
			}
		}

		// The first flood left isolated cells unvisited, but resetting keeps the second flood
		// independent of any earlier marks.
		cellIterator = this.isolatedCells.iterator();

		while(cellIterator.hasNext())
		{
			GridCell cell = (GridCell)cellIterator.next();
			cell.setVisited(false);
		}

		if(!this.isolatedCells.isEmpty())
		{
			GridCell startCell = (GridCell)this.isolatedCells.get(0);
			// Second flood inside the cut-off cells. Cells it reaches form newGroupCells1.
			// Everything else goes to newGroupCells2, so if three or more pieces were cut off, the
			// remaining ones are lumped together there.
			startCell.markGroupVisited();
		}

		cellIterator = this.isolatedCells.iterator();

		while(cellIterator.hasNext())
		{
			GridCell cell = (GridCell)cellIterator.next();
			if(!cell.isVisited())
			{
				Log.w("CellGroup", "new group 2 add cell :" + cell.getName());
				this.newGroupCells2.add(cell);
			}
			else
			{
				Log.w("CellGroup", "new group 1 add cell : " + cell.getName());
				this.newGroupCells1.add(cell);
			}
		}

		// The reached part keeps this group. It gets a new house if the old one was lost, and its
		// border sets are rebuilt from the current neighbors of the remaining cells.
		if(this.stableCells.size() > 1)
		{
			if(this.house == null)
			{
				Log.i(this.groupName, "house gone");
				this.placeHouse();
			}

			ArrayList enemyNeighbors = new ArrayList();
			ArrayList emptyNeighbors = new ArrayList();
			Iterator stableIterator = this.stableCells.iterator();

			while(stableIterator.hasNext())
			{
				GridCell cell = (GridCell)stableIterator.next();
				cell.collectNeighbors();
				enemyNeighbors.addAll(cell.getEnemyNeighbors());
				emptyNeighbors.addAll(cell.getEmptyNeighbors());
			}

			// Clearing before refilling drops cells that are no longer adjacent. A neighbor shared
			// by several cells collapses to one entry by name.
			this.wildCells.clear();
			stableIterator = enemyNeighbors.iterator();

			while(stableIterator.hasNext())
			{
				GridCell cell = (GridCell)stableIterator.next();
				this.wildCells.put(cell.getName(), cell);
			}

			this.seaCells.clear();
			stableIterator = emptyNeighbors.iterator();

			while(stableIterator.hasNext())
			{
				GridCell cell = (GridCell)stableIterator.next();
				this.seaCells.put(cell.getName(), cell);
			}
		}
		else
		{
			// The reached part is a single cell, so the group is dissolved as in the one-cell case
			// above. This branch does not return, so the cut-off parts are still handled below.
			GridCell lastCell = (GridCell)this.stableCells.get(0);
			Log.w(this.groupName, " *** old group has one cell : " + lastCell.getName());
			lastCell.setCellGroup(null);
			lastCell.connectNeighbors();
			lastCell.growTreeOnHouse();
			this.player.removeCellGroup(this);
			CellObject object = lastCell.getObject();
			if(object != null && object.hasType(4))
			{
				Log.i(lastCell.getName(), "villager starve to death");
				this.player.addStarvingVillager(((Villager)object));
			}
		}

		int group1Size = this.newGroupCells1.size();

		// No cut-off cells, so the group stays intact apart from any change above.
		if(group1Size == 0)
		{
			Log.i("CellGroup", "**no cell left");
			this.tempCells.clear();
    		this.isolatedCells.clear();
			this.newGroupCells1.clear();
			this.newGroupCells2.clear();
			this.stableCells.clear();
			return;
		}

		if(group1Size == 1)
		{
			GridCell lastCell = (GridCell)this.newGroupCells1.get(0);
			Log.w(lastCell.getName(), "** one  cell left");
			lastCell.setCellGroup(null);
			lastCell.connectNeighbors();
			lastCell.growTreeOnHouse();
			CellObject cellobject = lastCell.getObject();
			if(cellobject != null && cellobject.hasType(4))
			{
				Log.i(lastCell.getName(), "villager starve to death");
				this.player.addStarvingVillager(((Villager)cellobject));
			}

			// With one cell this subtracts 2 from the stock. It is not clamped here, so the stock
			// can go negative; a negative stock at the next refreshStock kills the group's
			// villagers.
			this.stock -= group1Size + 1;
			this.removeWildCell(lastCell);
		}
		else
		{
			// Cells are moved first because placeHouse needs a non-empty cells map and scans it
			// for a spot.
			CellGroup newGroup = this.player.createCellGroup();
			Log.i(newGroup.groupName, "$$ new group");
			ArrayList enemyNeighbors = new ArrayList();
			ArrayList emptyNeighbors = new ArrayList();
			Iterator groupIterator = this.newGroupCells1.iterator();
			
			int movedCount = 0;
			while(groupIterator.hasNext())
			{
				GridCell cell = (GridCell)groupIterator.next();
				++movedCount;
				newGroup.addCell(cell);
				cell.collectNeighbors();
				enemyNeighbors.addAll(cell.getEnemyNeighbors());
				emptyNeighbors.addAll(cell.getEmptyNeighbors());
			}

			// placeHouse runs updateIncome on the fresh group, setting its stock to 0 plus its net
			// income; addStockAndNotify then adds one per moved cell. Example: 3 cells with net
			// income 2 give a stock of 2, then 5, and an old stock of 10 drops to 6.
			newGroup.placeHouse();

			groupIterator = enemyNeighbors.iterator();
			while(groupIterator.hasNext())
			{
				newGroup.addWildCell((GridCell)groupIterator.next());
			}

			Iterator emptyIterator = emptyNeighbors.iterator();
			while(emptyIterator.hasNext())
			{
				newGroup.addSeaCell((GridCell)emptyIterator.next());
			}

			newGroup.addStockAndNotify(movedCount);
			this.stock -= movedCount + 1;
			// Clamped here, unlike the one-cell branch above.
			if(this.stock < 0)
			{
				this.stock = 0;
			}
		}

		int group2Size = this.newGroupCells2.size();

		// The second piece is empty, so only one part was cut off.
		if(group2Size == 0)
		{
			Log.i("CellGroup", "**no cell left");
			this.tempCells.clear();
    		this.isolatedCells.clear();
			this.newGroupCells1.clear();
			this.newGroupCells2.clear();
			this.stableCells.clear();
			return;
		}

		if(group2Size == 1)
		{
			GridCell lastCell = (GridCell)this.newGroupCells2.get(0);
			Log.w(lastCell.getName(), "** one  cell left");
			lastCell.setCellGroup(null);
			lastCell.connectNeighbors();
			lastCell.growTreeOnHouse();
			CellObject cellobject = lastCell.getObject();
			if(cellobject != null && cellobject.hasType(4))
			{
				Log.i(lastCell.getName(), "villager starve to death");
				this.player.addStarvingVillager(((Villager)cellobject));
			}

			// Same cost as the single-cell case of the first piece: 2 taken from the stock, not
			// clamped.
			this.stock -= group2Size + 1;
			this.removeWildCell(lastCell);
		}
		else
		{
			// Built the same way as the first cut-off group: cells first, then the house, borders
			// and stock.
			CellGroup newGroup = this.player.createCellGroup();
			Log.i(newGroup.groupName, "$$ new group");
			ArrayList enemyNeighbors = new ArrayList();
			ArrayList emptyNeighbors = new ArrayList();
			Iterator groupIterator = this.newGroupCells2.iterator();
			
			int movedCount = 0;
			while(groupIterator.hasNext())
			{
				GridCell cell = (GridCell)groupIterator.next();
				++movedCount;
				newGroup.addCell(cell);
				cell.collectNeighbors();
				enemyNeighbors.addAll(cell.getEnemyNeighbors());
				emptyNeighbors.addAll(cell.getEmptyNeighbors());
			}

			newGroup.placeHouse();
			Iterator neighborIterator = enemyNeighbors.iterator();

			while(neighborIterator.hasNext())
			{
				newGroup.addWildCell((GridCell)neighborIterator.next());
			}

			neighborIterator = emptyNeighbors.iterator();

			while(neighborIterator.hasNext())
			{
		    	newGroup.addSeaCell(((GridCell)neighborIterator.next()));
			}

			newGroup.addStockAndNotify(movedCount);
			this.stock -= movedCount + 1;
			if(this.stock < 0)
			{
				this.stock = 0;
			}
		}

		// Leaves the scratch lists empty for the next call.
		this.tempCells.clear();
		this.isolatedCells.clear();
		this.newGroupCells1.clear();
		this.newGroupCells2.clear();
		this.stableCells.clear();
	}
	
	/**
	 * A purchase: the price is taken only when the stock covers it.
	 */
	public final boolean pay(int price)
	{
		// Example: stock 8 and price 10 give false with the stock unchanged. updateIncome runs
		// either way, so net income may still be added if it is pending.
		boolean paid = this.consumeStock(price);
		this.updateIncome();
		return paid;
	}
	
	/**
	 * A refund of the given amount.
	 */
	public final void refund(int amount)
	{
		// Goes through addStock, so the house animation can start without a turn check.
		this.addStock(amount);
		this.updateIncome();
	}
	
	public final void addWildCell(GridCell cell)
	{
		this.wildCells.put(cell.getName(), cell);
	}
	
	public final boolean consumeStock(int amount)
	{
		boolean consumed;
		// A failed payment changes nothing.
		if(this.stock < amount) {
			consumed = false;
		}
		else {
			this.stock -= amount;
			if(this.stock < 10 && this.house != null)
			{
				// Tile 0 is set whenever the stock falls below 10, pairing with the animation
				// started at 10 or more.
				this.house.setCurrentTileIndex(0);
			}
			
			consumed = true;
		}

		return consumed;
	}
	
	/**
	 * Returns an empty cell whose level is strictly below the argument. Example: level 2 accepts
	 * cells at level 0 or 1. Returns null if none is found.
	 */
	public final GridCell findEmptyCellBelow(int level)
	{
		GridCell result;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			if(cell.getObject() == null) {
				if(cell.getLevel() >= level) {
					continue;
				}

				result = cell;
				return result;
			}
		}

		result = null;
		return result;
	}
	
	public final void updateIncome()
	{
		this.income = 0;
		this.expense = 0;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext())
		{
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			// Totals are summed over all owned cells each time, so the results never accumulate
			// across calls.
			this.income += cell.getIncome();
			this.expense += cell.getExpense();
		}
		
		Log.i("CellGroup", this.groupName + " : income = " + Integer.toString(this.income) + 
				", expense = " + Integer.toString(this.expense));
		this.netIncome = this.income - this.expense;
		// the net income is added to the stock only once per turn
		if(this.stockSaved) return;
		// Example: stock 12, income 5, expense 3 gives a net income of 2 and a stock of 14. Later
		// calls in the same turn leave 14 untouched.
		this.savedStock = this.stock;
		this.stock = this.savedStock + this.netIncome;
		this.stockSaved = true;
		Log.i("CellGroup", this.groupName + " : stack = " + Integer.toString(this.savedStock) + 
				" ,netImcone = " + Integer.toString(this.netIncome) + ", total = " + Integer.toString(this.stock));
	}
	
	public final void addSeaCell(GridCell cell)
	{
		this.seaCells.put(cell.getName(), cell);
	}
	
	public final GridCell findFreeNeighborOfType(int type)
	{
		GridCell result;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext())
		{
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();

			// Stops at the first cell holding that type. If that cell has no free neighbor the
			// result is null, even when another matching cell might have one.
			if(cell.getObject() != null && cell.getObject().hasType(type))
			{
				result = cell.findFreeNeighbor();
				return result;
			}
		}

		result = null;
		return result;
	}

	public void notifyIfReady()
	{
		// The house animates only during this group's player's turn and only at a stock of 10 or
		// more.
		if(this.gameState.getCurrentPlayer() == this.player && this.house != null
				&& this.stock >= 10)
		{
			this.house.animate(new long[]{200, 200}, 1, 2, true);
		}
	}
	
	public final void removeSeaCell(GridCell cell)
	{
		this.seaCells.remove(cell.getName());
	}
	
	/**
	 * Returns an arbitrary empty owned cell, or null when every cell holds an object.
	 */
	public final GridCell findUnoccupiedCell()
	{
		GridCell cell;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext()) {
			cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			if(cell.getObject() == null) {
				return cell;
			}
		}

		cell = null;
		return cell;
	}
	
	public final GridCell findVillager(int level) {
		GridCell cell;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext()) {
			cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			CellObject object = cell.getObject();
			if(object != null && object.hasType(4)) {
				Villager villager = (Villager)object;
				// The level must match exactly and the villager must be idle; other villagers are
				// skipped.
				if(villager.getLevel() == level && villager.isIdle()) {
					return cell;
				}
			}
		}

		cell = null;
		return cell;
	}
	
	public final boolean containsCell(GridCell cell)
	{		
		boolean contained;
		String name = cell.getName();
		// Checks only by name, so the answer is true for owned cells and for listed border cells
		// alike.
		if(this.cells.get(name) == null) {
			if(this.wildCells.get(name) == null) {
				contained = false;
			}
			else {
				contained = true;
			}
		}
		else {
			contained = true;
		}

		return contained;
	}
	
	/**
	 * Same search as findUnoccupiedCell.
	 */
	public final GridCell findVacantCell()
	{
		GridCell cell;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext()) {
			cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			if(cell.getObject() == null) {
				return cell;
			}
		}

		cell = null;
		return cell;
	}
	
	public final int countVillagers(int level)
	{
		int count = 0;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext()) {
			CellObject object = ((GridCell)((Map.Entry)iterator.next()).getValue()).getObject();
			// Counts villagers of exactly this level, whether idle or not.
			if(object != null && object.hasType(4) && ((Villager)object).getLevel() == level) {
				++count;
			}
		}

		return count;
	}
	
	public final GridCell findFarmCell()
	{
		GridCell cell;
		Iterator iterator = this.cells.entrySet().iterator();
		while(iterator.hasNext()) {
			cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			CellObject object = cell.getObject();
			if(object != null && object.hasType(64)) {
				return cell;
			}
		}

		cell = null;
		return cell;
	}
	
	public final GridCell findWildCellOfSmallestGroup(int level)
	{
		GridCell result = null;
		Iterator iterator = this.wildCells.entrySet().iterator();
    	ArrayList wrongCells = new ArrayList();
		ArrayList candidates = new ArrayList();
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			// Cells of this group's own player are collected and removed after the loop; removing
			// them from the map during the entrySet iteration would throw
			// ConcurrentModificationException.
			if(cell.getPlayerId() != this.player.playerId) {
				// A target must have a level strictly below the given one.
				if(level <= cell.getLevel()) continue;
				if(!this.containsCell(cell)) continue;
				candidates.add(cell);
			}
			else {
				wrongCells.add(cell);
			}
		}

		Iterator wrongIterator = wrongCells.iterator();
		while(wrongIterator.hasNext()) {
			GridCell cell = (GridCell)wrongIterator.next();
			this.wildCells.remove(cell.getName());
			Log.d("CellGroup", "Fix wrong cell (Hostile cell): " + cell.getName() + " in group : " + this.groupName);
		}


		wrongCells.clear();
		if(candidates.size() == 0) {
			return result;
		}

		// prefer the candidate whose owning group is the smallest
		Iterator candidateIterator = candidates.iterator();
		// Keeps the candidate whose owning group has the fewest cells, and the earliest one on
		// ties. Example: group sizes 5, 3, 3 pick the first candidate of size 3. A candidate
		// without a group is never chosen over the first, and a first candidate without a group is
		// never replaced.
		while(candidateIterator.hasNext()) {
			GridCell candidate = (GridCell)candidateIterator.next();
			if(result == null) {
				result = candidate;
			}

			if(candidate.getCellGroup() == null || result.getCellGroup() == null ||
					candidate.getCellGroup().cells.size() >= result.getCellGroup().cells.size()) {
				continue;
			}

			result = candidate;
		}
		
		candidates.clear();
		return result;
	}
	
	public final GridCell findTreeCell() {
		GridCell result;
		Iterator iterator = this.cells.entrySet().iterator();
    	ArrayList wrongCells = new ArrayList();

		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			// Owned cells that now report another player are dropped from cells, but only when no
			// tree is found: the early return skips the purge.
			if(cell.getPlayerId() != this.player.playerId) {
				wrongCells.add(cell);
				continue;
			}
			
			if(cell.getObject() == null || !cell.getObject().hasType(16)) {
				continue;
			}

			result = cell;
			return result;
		}

		Iterator wrongIterator = wrongCells.iterator();
		while(wrongIterator.hasNext()) {
			GridCell cell = (GridCell)wrongIterator.next();
			this.cells.remove(cell.getName());
			Log.d("CellGroup", "Fix wrong self cell (tree cell): " + cell.getName() + " with ID " + cell.getPlayerId() +
					" in group : " + this.groupName + " with player id + " + this.player.playerId);
		}

		result = null;
		return result;
	}
	
	public final GridCell findWildCellAtLevel(int level)
	{
		Iterator iterator = this.wildCells.entrySet().iterator();
    	ArrayList wrongCells = new ArrayList();
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			if(cell.getPlayerId() == this.player.playerId) {
				wrongCells.add(cell);
				continue;
			}
			
			// Needs an exact level match, unlike findWildCellOfSmallestGroup, which needs a
			// strictly lower level.
			if(level != cell.getLevel() || !this.containsCell(cell)) {
				continue;
			}

			return cell;
		}

		Iterator wrongIterator = wrongCells.iterator();
		while(wrongIterator.hasNext()) {
			GridCell cell = (GridCell)wrongIterator.next();
			this.wildCells.remove(cell.getName());
			Log.d("CellGroup", "Fix wrong cell (Hostile cell): " + cell.getName() + " in group : " + this.groupName);
		}

		wrongCells.clear();
		return null;
	}
	
	public final GridCell findWildCell()
	{
		GridCell cell;
		Iterator iterator = this.wildCells.entrySet().iterator();
    	ArrayList wrongCells = new ArrayList();
		while(iterator.hasNext()) {
			cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			// Returns the first border cell of another player. Own-player entries are purged only
			// when no such cell exists.
			if(cell.getPlayerId() != this.player.playerId) {
				return cell;
			}

			wrongCells.add(cell);
		}

		Iterator wrongIterator = wrongCells.iterator();
		while(wrongIterator.hasNext()) {
			cell = (GridCell)wrongIterator.next();
			this.wildCells.remove(cell.getName());
			Log.d("CellGroup", "Fix wrong cell (Hostile cell): " + cell.getName() + " in group : " + this.groupName);
		}

		cell = null;
		wrongCells.clear();
		return cell;
	}
	
	public final GridCell findWeakerHumanCell(int level)
	{
		Iterator iterator = this.wildCells.entrySet().iterator();
    	ArrayList wrongCells = new ArrayList();
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			// Ungrouped cells are skipped before the own-player test, so they are never purged.
			if(cell.getCellGroup() == null) {
				continue;
			}

			if(cell.getPlayerId() == this.player.playerId) {
				wrongCells.add(cell);
				continue;
			}
			
			// The target's level must be below the given level, and its owner must be a player
			// whose ai flag is false.
			if(level <= cell.getLevel() || !this.containsCell(cell) || cell.getCellGroup().player.ai) {
				continue;
			}

			return cell;
		}

		Iterator wrongIterator = wrongCells.iterator();
		while(wrongIterator.hasNext()) {
			GridCell cell = (GridCell)wrongIterator.next();
			this.wildCells.remove(cell.getName());
			Log.d("CellGroup", "Fix wrong cell (Hostile cell): " + cell.getName() + " in group : " + this.groupName);
		}

		wrongCells.clear();
		return null;
	}
	
	public final int getExpansionLimit()
	{
		// Integer division with a floor of 1. Example: 9 cells give 0, raised to 1; 25 cells give
		// 2.
		int limit = this.cells.size() / 10;
		if(limit <= 1) {
			limit = 1;
		}

		return limit;
	}
	
	public final GridCell findSeaCell()
	{
		Iterator iterator = this.seaCells.entrySet().iterator();

		// Logs every sea cell's coordinates before searching.
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			if(cell != null) {
				cell.logCoordinates();
			}
		}

		iterator = this.seaCells.entrySet().iterator();
    	ArrayList wrongCells = new ArrayList();
		while(iterator.hasNext()) {
			GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
			// sea cells have no owner
			if(cell.getPlayerId() == -1) {
				return cell;
			}
			
			wrongCells.add(cell);
		}

		// Entries that are now owned are removed only when no unowned cell was found, since the
		// return above skips this.
		Iterator wrongIterator = wrongCells.iterator();
		while(wrongIterator.hasNext()) {
			GridCell cell = (GridCell)wrongIterator.next();
			this.seaCells.remove(cell.getName());
			Log.d("CellGroup", "Fix wrong cell (Sea cell): " + cell.getName() + " in group : " + this.groupName);
		}

		return null;
	}
	
	public final void refreshStock()
	{
		// Clearing the flag makes the following updateIncome add this turn's net income.
		this.stockSaved = false;
		this.updateIncome();
		// Example: stock 2 with a net income of -4 becomes -2. Every villager on the group's cells
		// then dies and the stock is reset to 0.
		if(this.stock < 0) {
			// out of stock: every villager of the group dies
			Iterator iterator = this.cells.entrySet().iterator();
			while(iterator.hasNext()) {
				GridCell cell = (GridCell)((Map.Entry)iterator.next()).getValue();
				if(cell == null) {
					Log.e("CellGroup : " + this.groupName, "[Error] cell can not be null");
					continue;
				}

				if(cell.getObject() != null && cell.getObject().hasType(4)) {
					Log.w("CellGroup", "cell object type = " +
							Integer.toString(cell.getObject().getType()));
					((Villager)cell.getObject()).die();
				}
			}

			this.stock = 0;
		}

	}
}
