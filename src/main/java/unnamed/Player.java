/*
 * Holds one player's holdings: cell groups and villagers keyed by their names, a building list and
 * a list of villagers short of food. startNewTurn and endTurn frame each turn. The start flushes
 * pending resources, swaps buildings for resource objects, refreshes group stock, kills starving
 * villagers and resumes the rest. The end pauses villagers, rewinds house frames and drops the
 * selected group. Both read each group's house, so houses must be placed first.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// 玩家类
public class Player {
	private ArrayList starvingVillagers;			// 缺粮村民
	private CellManager gameState;
	private TreeManager resourceManager;
	public HashMap cellGroups;						// 此玩家拥有的格子组
	public HashMap villagers;						// 此玩家拥有的村民
	public ArrayList buildings;						// 当前建筑	
	public String name;	
	public int playerId;
	public CellGroup currentCellGroup;
	public boolean ai;
	/**
	 * Set to true whenever a group or villager is added or removed.
	 */
	boolean cellGroupsChanged, villagersChanged;
	/**
	 * These number new groups and villagers. They only grow, and reset leaves them as they are, so
	 * numbering continues after a reset.
	 */
	private int cellGroupCount, villagerCount;
	
	public Player(int id) {
		ai = false;
		gameState = CellManager.getInstance();
		starvingVillagers = new ArrayList();
		cellGroups = new HashMap();
		villagers = new HashMap();
		buildings = new ArrayList();
		name = "Player" + Integer.toString(id);
		cellGroupCount = 0;
		villagerCount = 0;
		cellGroupsChanged = villagersChanged =false;
		resourceManager = TreeManager.getInstance();
		playerId = id;
	}
	
	// 从工厂实例抽取建筑
	public static CellObject createBuilding(CellObjectType type) {
		return CellObjectFactory.getInstance().obtainByType(type);
	}
	
	// 挨饿村民变村民之墓
	private void convertStarvingVillagersToTombs() {
		Log.d(name, "changeStarveVillagerToTomb");
		for (Object o: starvingVillagers) {
			Villager v = (Villager)o;
			v.die();
		}
		starvingVillagers.clear();
	}
	
	// 清空所有建筑
	private void clearBuildings() {
		for (Object b: buildings) {
			CellObject building = (CellObject)b;
			GridCell parent = building.getParentCell();
			// A building whose cell now holds another object is only dropped from the list; its
			// cell is left as it is.
			if (parent.getObject() == building) {
				parent.removeCurrentObject();
				parent.putObject(this.resourceManager.createObject());
			}				
		}
		buildings.clear();
	}

	// 移除格子组
	public final void removeCellGroup (CellGroup target) {
		Log.i("Player", name + " remove cell group : " + target.groupName);		
		cellGroupsChanged = true;
		cellGroups.remove(target.groupName);
	}
	
	// 移除村民
	public final void removeVillager (Villager target) {
		if (target != null) {
			villagersChanged = true;
			Log.i(name, "remove villager : " + target.getName());
			villagers.remove(target.getName());
		}
	}
	
	// 选取格子组，同时清除焦点格子
	public final void setCurrentCellGroup (CellGroup target) {		
		if (target == null) {
			CellManager.getInstance().clearFocusedCell();
		}
		// Focus is cleared on every call, not only when the selection is emptied.
		gameState.clearFocusedCell();
		currentCellGroup = target;
	}
	
	// 添加缺粮村民
	public final void addStarvingVillager(Villager v) {
		Log.d(name, "addStarveVillager");
		starvingVillagers.add(v);
	}
	
	// 移除缺粮村民
	public final void removeStarvingVillager(Villager v) {
		for (Object o: starvingVillagers) {
			if (o == v) {
				Log.d(name, "removeStarveVillager");
				starvingVillagers.remove(v);
				
				// Breaking right after the removal matters, since continuing a for-each over an
				// ArrayList that has just been changed throws ConcurrentModificationException.
				break;
			}
		}
	}

	public void reset() {
		for (Map.Entry entry: (Set<Map.Entry>) cellGroups.entrySet()) {
			CellGroup value = (CellGroup) entry.getValue();
			
			value.cells.clear();
			value.wildCells.clear();
			value.seaCells.clear();
			value.tempCells.clear();
			value.isolatedCells.clear();
			value.newGroupCells1.clear();
			value.newGroupCells2.clear();
			value.stableCells.clear();
		}
		cellGroups.clear();
		
		villagers.clear();
		starvingVillagers.clear();
		buildings.clear();
		
		// TreeManager is a shared singleton, so resetting any one player clears resources for all
		// of them.
		resourceManager.clearAll();
	}

	public final CellGroup createCellGroup() {
		cellGroupsChanged = true;
		CellGroup result = new CellGroup(this, cellGroupCount);
		Log.i("Player: " + name, "create new cell group : " + result.groupName);
		cellGroups.put(result.groupName, result);
		cellGroupCount++;
		return result;
	}
	
	// 为自己添加村民
	public final Villager createVillager() {
		villagersChanged = true;
		Villager result = CellObjectFactory.getInstance().obtainVillager(villagerCount, this);
		result.setOwner(this);
		Log.i("Player", name + " create villager : " + result.getName());
		villagers.put(result.getName(), result);
		villagerCount++;
		return result;
	}

	public final boolean hasRipeCellGroup() {
		for (Map.Entry entry: (Set<Map.Entry>) cellGroups.entrySet()) {
			// Ripe means stock above 10, so a group at exactly 10 animates its house in
			// startNewTurn but does not count here.
			if (((CellGroup) entry.getValue()).stock > 10) {
				return true;
			}
		}
		return false;
	}
	
	// 开始新回合
	public final void startNewTurn() {
		Log.d("Player", name + " start new turn");		
		resourceManager.flushPending();
		
		// 清理建筑，原处放回资源物件
		clearBuildings();

		// 判断能否建设村庄
		for (Map.Entry entry: (Set<Map.Entry>) cellGroups.entrySet()) {
			CellGroup cellGroup = (CellGroup) entry.getValue();
			cellGroup.refreshStock();
			
			// cellGroup.house must be non-null; startGame places a house for every group before
			// turns begin.
			if (cellGroup.stock >= 10) {
				Log.d("Player", name + " start " + cellGroup.house.getName() + "house ani in " + cellGroup.groupName);
				cellGroup.house.animate(new long[]{200L, 200L}, 1, 2, true);
			}
		}
		
		// Villagers on the starving list die here, before the rest resume.
		convertStarvingVillagersToTombs();

		// 恢复所有村民
		for (Map.Entry entry: (Set<Map.Entry>) villagers.entrySet()) {
			((Villager) entry.getValue()).resume();
		}
	}
	
	// 结束回合：暂停所有村民，停止房子动画
	public final void endTurn() {
		for (Map.Entry entry: (Set<Map.Entry>) villagers.entrySet()) {
			((Villager) entry.getValue()).pause();
		}
		for (Map.Entry entry: (Set<Map.Entry>) cellGroups.entrySet()) {
			((CellGroup) entry.getValue()).house.setFrame(0);
		}
		setCurrentCellGroup(null);
	}
}
