/*
 * Holds a hex map cell's state and rules. A cell's owner, its CellGroup, its occupant and its
 * links to neighbours decide what a dragged villager, piece of ground or building may do when
 * dropped on it. connectNeighbors links cells through CellManager and joins same-owner neighbours
 * into groups. Every change of occupant recomputes levels here and on the neighbours, then updates
 * the group's income. Touches go through onAreaTouched, which keeps the held, hovered and focused
 * cells in CellManager and passes drops to receiveVillager or straight to putObject. The static
 * lastTouch is shared by all cells.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * One hex cell of the map. It has an owner (a player id, or -1 for nobody), the CellGroup it
 * belongs to (null while it is a lone cell), at most one object on it, and links to its up to six
 * neighbours. Its level (getLevel) is its protection: the highest level among its own object and
 * the objects on neighbours of the same owner. Tile 0 of the "Cell" texture is the plain cell,
 * tile 1 a cell of the selected group and tile 2 the touched cell; the owner shows as its colour.
 */
public final class GridCell extends CellObject {
	// the player colours of InfoPanel and GameScene.onGameOver, by player id
	private static final float[][] COLORS = {
		{0.93333334F, 0.92156863F, 0.7254902F}, {0.72156864F, 0.7294118F, 0.92941177F},
		{0.7137255F, 0.9372549F, 0.72156864F}, {0.7137255F, 0.9137255F, 0.92941177F},
		{0.6F, 0.42352942F, 0.2F}, {0.9490196F, 0.60784316F, 0.4627451F}};
	// Neighbouring cells overlap, so one touch can reach two cells; only the first acts on it.
	private static TouchEvent lastTouch;

	/**
	 * -1 means nobody; setPlayerId also sets the tint, and any id outside 0 to 5 gets grey (0.6,
	 * 0.6, 0.6).
	 */
	private int playerId;
	private CellGroup cellGroup;
	private CellObject object;
	/**
	 * Raw list of GridCell with at most six entries; connectNeighbors fills it in both directions
	 * and skips duplicates.
	 */
	private ArrayList linkedCells = new ArrayList();
	/**
	 * Filled only by collectNeighbors, so these two lists are stale until it is called again.
	 */
	private ArrayList enemyNeighbors = new ArrayList();
	private ArrayList emptyNeighbors = new ArrayList();
	/**
	 * Set by markGroupVisited; it is cleared only through setVisited(false).
	 */
	private boolean visited;
	/**
	 * Remembers the group highlight, so setTouched(false) can go back to tile 1 instead of 0.
	 */
	private boolean active;

	/**
	 * Neighbours are not linked here. Because connectNeighbors links in both directions through
	 * CellManager, a cell registered later still links to this one when its own connectNeighbors
	 * runs.
	 */
	public GridCell(MapTile tile) {
		super(tile);
		setGridPosition(tile.tileX, tile.tileY);
		setPlayerId(-1);
		setZIndex(-1); // beneath every object, whenever that object was made
		getScene().sceneNodes.registerTouchArea(this);
	}

	public final int getPlayerId() {
		return playerId;
	}

	/**
	 * Only the owner and tint change here; groups, borders and levels change when the caller then
	 * runs connectNeighbors. For example, id 2 takes COLORS[2] and -1 turns grey.
	 */
	public final void setPlayerId(int id) {
		playerId = id;
		if (id >= 0 && id < COLORS.length) {
			setColor(COLORS[id][0], COLORS[id][1], COLORS[id][2]);
		} else {
			setColor(0.6F, 0.6F, 0.6F);
		}
	}

	public final CellGroup getCellGroup() {
		return cellGroup;
	}

	public final void setCellGroup(CellGroup group) {
		cellGroup = group;
	}

	public final CellObject getObject() {
		return object;
	}

	/**
	 * A bare cell yields its tile's income, less 1 under a tree and plus 1 under a farm; the
	 * expense is the upkeep of a villager standing on it.
	 */
	@Override
	public int getIncome() {
		return data.income + (object != null ? object.getIncome() : 0);
	}

	@Override
	public int getExpense() {
		return object != null ? object.getExpense() : 0;
	}

	/**
	 * Puts o on this cell. A villager put onto a villager merges with it: the arriving one takes
	 * the other's levels and the other is recycled. A level-4 merge shown to a human waits for
	 * ConfirmButton on this (focused) cell; a merge above 4 sends o back. Any other occupant is
	 * recycled first.
	 */
	public final void putObject(CellObject o) {
		// Putting the same object again skips removal and merging, and only resets its scale,
		// position and visibility.
		if (object != null && object != o) {
			if (o.hasType(4) && object.hasType(4)) {
				Villager v = (Villager) o;
				// When addLevel refuses the merge, the cell keeps its old villager and nothing
				// further is done here.
				if (!v.addLevel(object.getLevel(), true)) {
					if (getScene().messageVisible && getScene().selectedUnit == v) {
						CellManager.getInstance().setFocusedCell(this);
					} else {
						v.revertPosition();
					}
					return;
				}
			}
			// After a successful merge the old villager is recycled; removeCurrentObject also
			// takes it off the starving list.
			removeCurrentObject();
		}
		object = o;
		o.setParentCell(this);
		o.setScale(1.0F);
		o.setGridPosition(data.tileX, data.tileY);
		o.setVisible(true);
		// Levels are recomputed before income, for this cell and for its neighbours.
		refreshLevels();
		if (cellGroup != null) {
			cellGroup.updateIncome();
		}
	}

	/**
	 * Takes the object off the cell without recycling it (it moves on, is dragged or dies).
	 */
	public final void pickObject() {
		// The cell drops its only reference, so the caller must put the object somewhere else or
		// recycle it.
		object = null;
		refreshLevels();
		if (cellGroup != null) {
			cellGroup.updateIncome();
		}
	}

	/**
	 * Takes the object off the cell and recycles it. A tree leaves TreeManager, a house leaves its
	 * group and a villager leaves its owner's starving list.
	 */
	public final void removeCurrentObject() {
		if (object == null) {
			return;
		}
		CellObject o = object;
		// Cleared before the clean-up steps, so refreshLevels below sees an empty cell.
		object = null;
		if (o.hasType(16)) {
			TreeManager.getInstance().removeObject(o);
		}
		// An unowned cell has no player to look up, which is why playerId is checked first.
		if (o.hasType(4) && playerId >= 0) {
			PlayerManager.getInstance().getPlayer(playerId).removeStarvingVillager((Villager) o);
		}
		if (cellGroup != null && cellGroup.house == o) {
			cellGroup.house = null;
		}
		o.recycle();
		refreshLevels();
		if (cellGroup != null) {
			cellGroup.updateIncome();
		}
	}

	public final void placeObject(CellObject o, boolean replace) {
		if (object == null || replace) {
			putObject(o);
		}
	}

	/**
	 * Villager v of the current turn's player arrives on this cell. On an own cell it moves there,
	 * cuts a tree or clears a tomb, merges with a villager or breaks a farm, granary or castle.
	 * Another player's or an unowned cell next to the player's selected group is captured when v's
	 * level is above the cell's. A move that is not allowed sends v back.
	 */
	public final void receiveVillager(Villager v) {
		// The player comes from TurnManager, while onAreaTouched gets it from PlayerManager.
		Player p = TurnManager.getInstance().getCurrentPlayer();
		GameScene scene = getScene();
		if (!canTake(v, p)) {
			v.revertPosition();
			return;
		}
		if (playerId == p.playerId) {
			// A villager occupant is not removed here; putObject merges with it instead.
			if (object != null && !object.hasType(4)) {
				scene.playSound(object.hasType(8) ? "SeBroke" : "SeGrass");
				removeCurrentObject();
				v.pause();
			}
			putObject(v);
			// a villager put on a lone cell (as a map may do) starves like one cut off
			if (cellGroup == null && object == v) {
				p.addStarvingVillager(v);
			}
			return;
		}

		Log.i("GridCell", getName() + " taken by " + p.name);
		// Kept because the cell leaves the group below, yet the group must still be split
		// afterwards.
		CellGroup oldGroup = cellGroup;
		if (object != null && object.hasType(4)) {
			scene.playSound("SeKill");
		}
		// Runs while the cell still has the loser as owner, so the loser's starving list and its
		// group's house reference are cleared.
		removeCurrentObject();
		if (oldGroup != null) {
			oldGroup.cells.remove(getName());
			setCellGroup(null);
		}
		setPlayerId(p.playerId);
		// Under the new owner the cell joins the capturer's adjacent group, which touchesGroup in
		// canTake guarantees exists.
		connectNeighbors();
		putObject(v);
		v.pause();
		scene.playSound(v.getLevel() > 2 ? "SeHey2" : "SeHey1");
		// the capture shows "Hey" over the cell for a second (GameSceneListener hides it)
		scene.heyLabel.setPosition(getX(), getY() - 40F);
		scene.heyLabel.setVisible(true);
		scene.engine.registerUpdateHandler(new GameEvent(1f, false, new GameSceneListener(scene)));
		// The loser's group is split only now that this cell has left it.
		if (oldGroup != null) {
			oldGroup.splitIfDisconnected();
		}
		// One player alone holding cells wins; no human holding any is a defeat.
		if (scene.sceneReady) {
			scene.infoPanel.updatePlayerCounts();
			Player winner = PlayerManager.getInstance().findPlayerWithCells();
			if (winner != null) {
				scene.onGameOver(winner);
			} else if (PlayerManager.getInstance().allHumanPlayersEmpty()) {
				scene.onGameOver(null);
			}
		}
	}

	// Own cells of the selected group (any own cell while none is selected, as when the map
	// loads), except the house and merges above level 4; or weaker cells next to that group.
	private boolean canTake(Villager v, Player p) {
		// Example: a level-2 villager may join an own level-2 villager (total 4) but not a level-3
		// one (5). A foreign cell protected at level 2 needs a villager of level 3 or more. An
		// object whose type is exactly 8 blocks the move, while other objects are cleared by
		// receiveVillager.
		CellGroup group = p.currentCellGroup;
		if (playerId == p.playerId) {
			if (group != null && cellGroup != group) {
				return false;
			}
			if (object == null) {
				return true;
			}
			if (object.hasType(4)) {
				return v.getLevel() + object.getLevel() <= 4;
			}
			return object.getType() != 8;
		}
		return v.getLevel() > getLevel() && touchesGroup(group);
	}

	/**
	 * With no group selected this always returns false, so no foreign cell can be taken.
	 */
	private boolean touchesGroup(CellGroup group) {
		for (Object o : linkedCells) {
			if (group != null && ((GridCell) o).cellGroup == group) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Links this cell and its neighbours both ways, found through CellManager (columns are 60 px
	 * apart and odd columns are shifted down by half a cell). Same-owner neighbours join one group:
	 * two lone cells form a new one (with a house once the game runs), a lone cell joins the other's
	 * group and two groups merge, the smaller into the larger. Then the borders, levels and income
	 * are brought up to date.
	 */
	public final void connectNeighbors() {
		CellManager manager = CellManager.getInstance();
		int x = data.tileX;
		int y = data.tileY;
		// Example: odd column x=3, y=5 links (3,4), (3,6), (2,5), (2,6), (4,5) and (4,6). Even
		// column x=2, y=5 links (2,4), (2,6), (1,4), (1,5), (3,4) and (3,5).
		int side = x % 2 == 0 ? -1 : 0;
		int[][] steps = {{0, -1}, {0, 1}, {-1, side}, {-1, side + 1}, {1, side}, {1, side + 1}};
		for (int[] step : steps) {
			GridCell n = manager.getCellAt(x + step[0], y + step[1]);
			if (n != null) {
				if (!linkedCells.contains(n)) {
					linkedCells.add(n);
				}
				if (!n.linkedCells.contains(this)) {
					n.linkedCells.add(this);
				}
			}
		}
		if (playerId >= 0) {
			for (Object o : linkedCells) {
				GridCell n = (GridCell) o;
				// cellGroup can change inside this loop, so neighbours seen after the first join
				// go to the group this cell has just joined.
				if (n.playerId != playerId || n.cellGroup == cellGroup && cellGroup != null) {
					continue;
				}
				if (cellGroup == null && n.cellGroup == null) {
					CellGroup group = PlayerManager.getInstance().getPlayer(playerId).createCellGroup();
					n.joinGroup(group);
					joinGroup(group);
					// Houses are placed only while the game runs, so groups formed while a map
					// loads get none here.
					if (getScene().sceneReady) {
						group.placeHouse();
					}
				} else if (cellGroup == null) {
					joinGroup(n.cellGroup);
				} else if (n.cellGroup == null) {
					n.joinGroup(cellGroup);
				} else if (n.cellGroup.cells.size() < cellGroup.cells.size()) {
					n.cellGroup.mergeWith(cellGroup);
				} else {
					cellGroup.mergeWith(n.cellGroup);
				}
			}
		}
		// Run after grouping so borders are recorded against the final group, and levels and
		// income are recomputed before the counts in the panel.
		registerBorders();
		refreshLevels();
		if (cellGroup != null) {
			cellGroup.updateIncome();
		}
		if (getScene().sceneReady) {
			getScene().infoPanel.updatePlayerCounts();
		}
	}

	private void joinGroup(CellGroup group) {
		group.addCell(this);
		// The cell may have been listed as a sea cell of this group while it was unowned, as when
		// ground is dropped on it.
		group.removeSeaCell(this);
		registerBorders();
		if (object != null && object.hasType(4)) {
			// A villager inside a group is fed by that group, so it leaves the starving list.
			group.player.removeStarvingVillager((Villager) object);
		}
	}

	// Other-owner neighbours are wild cells of this cell's group and unowned ones sea cells; the
	// neighbours' groups get this cell the same way.
	private void registerBorders() {
		// Same-owner neighbours are skipped; wild and sea entries are added here and never
		// removed.
		for (Object o : linkedCells) {
			GridCell n = (GridCell) o;
			if (n.playerId == playerId) {
				continue;
			}
			if (cellGroup != null) {
				if (n.playerId == -1) {
					cellGroup.addSeaCell(n);
				} else {
					cellGroup.addWildCell(n);
				}
			}
			if (n.cellGroup != null) {
				if (playerId == -1) {
					n.cellGroup.addSeaCell(this);
				} else {
					n.cellGroup.addWildCell(this);
				}
			}
		}
	}

	/**
	 * Back links are removed as well, so no neighbour still reaches this cell.
	 */
	public final void clearLinkedCells() {
		for (Object o : linkedCells) {
			((GridCell) o).linkedCells.remove(this);
		}
		linkedCells.clear();
	}

	/**
	 * Must be called before getEnemyNeighbors or getEmptyNeighbors, which return these same reused
	 * lists.
	 */
	public final void collectNeighbors() {
		enemyNeighbors.clear();
		emptyNeighbors.clear();
		for (Object o : linkedCells) {
			GridCell n = (GridCell) o;
			if (n.playerId == -1) {
				emptyNeighbors.add(n);
			} else if (n.playerId != playerId) {
				enemyNeighbors.add(n);
			}
		}
	}

	public final ArrayList getEnemyNeighbors() {
		return enemyNeighbors;
	}

	public final ArrayList getEmptyNeighbors() {
		return emptyNeighbors;
	}

	/**
	 * The first neighbour of the same group with nothing on it, or null.
	 */
	public final GridCell findFreeNeighbor() {
		// Neighbours are checked in the order they were linked.
		for (Object o : linkedCells) {
			GridCell n = (GridCell) o;
			if (n.playerId == playerId && n.cellGroup == cellGroup && n.object == null) {
				return n;
			}
		}
		return null;
	}

	public final void setVisited(boolean value) {
		visited = value;
	}

	public final boolean isVisited() {
		return visited;
	}

	/**
	 * Flood mark for CellGroup.splitIfDisconnected: every cell reached through neighbours of the
	 * same owner and the same group.
	 */
	public final void markGroupVisited() {
		// The caller must clear the visited flags first, because a cell already marked is never
		// entered again; recursion depth can reach the group's size.
		visited = true;
		for (Object o : linkedCells) {
			GridCell n = (GridCell) o;
			if (!n.visited && n.playerId == playerId && n.cellGroup == cellGroup) {
				n.markGroupVisited();
			}
		}
	}

	/**
	 * A tree now and then seeds a free owned neighbour; the new tree waits in TreeManager until
	 * this spreading pass is over.
	 */
	public final void trySpread() {
		// Goes on only when randomInt returns 0, which is one value of the range 0 to 29; any
		// owned empty neighbour can receive the seed, whoever owns it.
		if (RandomUtil.randomInt(0, 29) != 0) {
			return;
		}
		ArrayList free = new ArrayList();
		for (Object o : linkedCells) {
			GridCell n = (GridCell) o;
			if (n.playerId >= 0 && n.object == null) {
				free.add(n);
			}
		}
		if (!free.isEmpty()) {
			GridCell n = (GridCell) free.get(RandomUtil.randomInt(0, free.size() - 1));
			n.putObject(TreeManager.getInstance().createPending());
		}
	}

	/**
	 * A lone cell holds no house: its house becomes a tree.
	 */
	public final void growTreeOnHouse() {
		if (object != null && object.getType() == 8) {
			removeCurrentObject();
			putObject(TreeManager.getInstance().createObject());
		}
	}

	public final void activate() {
		active = true;
		setCurrentTileIndex(1);
	}

	public final void deactivate() {
		active = false;
		setCurrentTileIndex(0);
	}

	public final void setTouched(boolean touched) {
		// Example: untouched and active gives tile 1; untouched and inactive gives 0; touched
		// always gives 2.
		setCurrentTileIndex(touched ? 2 : active ? 1 : 0);
	}

	/**
	 * Neighbours are refreshed as well, because this cell's object counts toward their levels.
	 */
	private void refreshLevels() {
		refreshLevel();
		for (Object o : linkedCells) {
			((GridCell) o).refreshLevel();
		}
	}

	/**
	 * Example: an empty own object (level 0) next to a same-owner neighbour holding a level-3
	 * object gives 3; objects on neighbours of other owners never count.
	 */
	private void refreshLevel() {
		int level = object != null ? object.getLevel() : 0;
		for (Object o : linkedCells) {
			GridCell n = (GridCell) o;
			if (n.playerId == playerId && n.object != null && n.object.getLevel() > level) {
				level = n.object.getLevel();
			}
		}
		setLevel(level);
	}

	/**
	 * The human's input on the map, during a human turn only. Down on an idle own villager picks
	 * it up to be dragged (GameScene.moveCursor moves it); a move marks the cell under a dragged
	 * object; up drops the dragged object here, or with nothing dragged a tap selects the group.
	 * A drop that fails is left to GameScene.onTouch, which sends the object back and warns.
	 * Returns false, so the scene still pans and zooms.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		Player p = PlayerManager.getInstance().getCurrentPlayer();
		// The lastTouch identity check lets only the first of two overlapping cells act on one
		// event; AI turns and unready scenes ignore touches.
		if (event == lastTouch || !getScene().sceneReady || p == null || p.ai) {
			return false;
		}
		lastTouch = event;
		CellManager manager = CellManager.getInstance();
		CellObject held = manager.getHeldObject();
		if (event.isActionDown()) {
			// Stored for isInRange on release, which tells a tap from a pan.
			manager.setTouchPosition(event.getX(), event.getY());
			if (held == null && playerId == p.playerId && cellGroup != null && object != null
					&& object.hasType(4) && ((Villager) object).isIdle()) {
				Villager v = (Villager) object;
				select(p);
				pickObject();
				// Remembered so revertPosition can send the villager back if the drop fails.
				v.setRememberedCell(this);
				manager.setHeldObject(v);
				getScene().playSound("SeUp");
			}
		} else if (event.isActionUp()) {
			if (held != null) {
				// over the trash can (overTrashCan) the purchase is thrown away, not dropped
				if (!getScene().overTrashCan && drop(held, p)) {
					manager.clearHeldObject();
					getScene().playSound("SeDown");
					// a drop that ended the game leaves the end layer alone on screen
					if (getScene().sceneReady) {
						select(p);
					}
				}
			} else if (playerId == p.playerId && cellGroup != null
					&& manager.isInRange(getScene().getCamera().getZoomFactor(), event.getX(), event.getY())) {
				select(p);
			}
		} else if (held != null) {
			// The previously hovered cell is released before this one becomes the hovered cell.
			manager.clearHoveredCell();
			manager.setHoveredCell(this);
			setTouched(true);
		}
		return false;
	}

	// A villager goes through receiveVillager; ground claims an unowned cell next to the selected
	// group; a farm, granary or castle needs an empty cell of that group.
	private boolean drop(CellObject held, Player p) {
		CellGroup group = p.currentCellGroup;
		if (held.hasType(4)) {
			Villager v = (Villager) held;
			if (!canTake(v, p)) {
				return false;
			}
			receiveVillager(v);
			// A refused level-4 merge shown to a human counts as success while messageVisible,
			// since the villager waits for ConfirmButton.
			return object == v || getScene().messageVisible;
		}
		if (held.hasType(32)) {
			if (playerId != -1 || !touchesGroup(group)) {
				return false;
			}
			// The held ground is scheduled for removal before the cell is claimed and linked into
			// the player's group.
			held.scheduleRemoval();
			setPlayerId(p.playerId);
			connectNeighbors();
			return true;
		}
		// A building needs an empty own cell inside the selected group.
		if (playerId != p.playerId || cellGroup != group || object != null) {
			return false;
		}
		putObject(held);
		return true;
	}

	private void select(Player p) {
		// Dereferences cellGroup, so it must be called only on a cell that belongs to a group.
		p.setCurrentCellGroup(cellGroup);
		CellManager.getInstance().setFocusedCell(this);
		cellGroup.setCellsActive(true);
		setTouched(true);
		getScene().showBuilding(cellGroup);
	}
}
