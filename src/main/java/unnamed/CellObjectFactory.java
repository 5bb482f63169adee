/*
 * Keeps reusable cell objects in one pool per kind: villagers, houses, castles, farms, granaries,
 * trees and tombs. init must run once with the GameScene before getInstance returns anything other
 * than null. Each obtain method takes the head of the matching pool and shows it again, or, if
 * that pool is empty, builds new CellObjectData with that kind's level, price, income, frame and
 * flag bits. recycle files a returned object into a pool by its flag bits. reset schedules every
 * pooled object for removal and empties all pools.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * Object factroy to contain re usable object states.
 * 
 */
public final class CellObjectFactory {

	/**
	 * Stays null until init runs, so getInstance returns null before that.
	 */
	private static CellObjectFactory instance = null;

	private ArrayList villagerPool;
	private ArrayList housePool;
	private ArrayList castlePool;
	private ArrayList farmPool;
	private ArrayList granaryPool;
	private ArrayList treePool;
	private ArrayList tombPool;

	private GameScene scene;

	private CellObjectFactory(GameScene scene) {
		villagerPool = new ArrayList();
		housePool = new ArrayList();
		castlePool = new ArrayList();
		farmPool = new ArrayList();
		granaryPool = new ArrayList();
		treePool = new ArrayList();
		tombPool = new ArrayList();
		this.scene = scene;
	}

	public static CellObjectFactory getInstance() {
		return instance;
	}

	public static void init(GameScene scene) {
		// Later calls keep the first instance and the scene it was built with.
		if (instance == null) {
			instance = new CellObjectFactory(scene);
		}
	}

	public final CellObject obtainTree(int index) {
		CellObject obj;
		// Only a newly built object uses r: 0 selects the Grass texture and 1 selects Tree. A
		// pooled object keeps the texture it was built with.
		int r = RandomUtil.randomInt(0, 1); 	
		if (treePool.isEmpty()) {
			 CellObjectData data = null;
			switch (r) {
			case 0:
				data = new CellObjectData(scene, 0, 0, scene.loadTiledTexture("Grass").getRegion());
				 break;
			case 1:
				data = new CellObjectData(scene, 0, 0, scene.loadTiledTexture("Tree").getRegion());
				 break;
			}
			// New trees are keyed by index, so index 7 gives "Tree7"; a reused tree keeps the key
			// from when it was built.
			data.key = "Tree" + Integer.toString(index);
			data.level = 0;
			data.income = -1;
			data.offsetY = 20;
			// Bit 16 is the flag recycle checks to send an object to the tree pool.
			data.flags = 16;

			obj = new CellObject(data);

		} else {
			obj = ((CellObject) treePool.get(0));
			obj.setVisible(true);
			// A reused tree restarts its animation, and the scene's children are sorted again once
			// it is visible.
			obj.animate(500);
			scene.sceneNodes.sortChildren();
			treePool.remove(0);
		}
		return obj;
	}

	public final CellObject obtainHouse(CellGroup group) {
		CellObject obj;
		if (housePool.isEmpty()) {
			CellObjectData data = new CellObjectData(scene, 0, 0, scene.loadTiledTexture("House").getRegion());
			data.level = 1;
			data.tileIndex = 0;
			data.offsetY = 20;
			data.key = "House";
			// Only bit 8 is set, so recycle finds none of the 256, 64 or 128 bits and files it in
			// the house pool.
			data.flags = 8;

			obj = new HouseCellObject(this, data, group);

		} else {
			obj = ((CellObject) housePool.get(0));
			obj.setVisible(true);
			// A reused house is reset to frame 0.
			obj.setFrame(0);
			housePool.remove(0);
		}
		return obj;
	}

	public final CellObject obtainByType(CellObjectType type) {
		CellObject obj = null;
		switch (type) {
		case CASTLE:
			if (castlePool.isEmpty()) {
				CellObjectData data = new CellObjectData(scene, 0, 0, scene.loadTiledTexture("Castle").getRegion());
				data.level = 2;
				data.price = 20;
				data.tileIndex = 3;
				data.offsetY = 20;
				data.key = "Castle";
				// 264 = 256 + 8: recycle enters its bit 8 branch and matches 256, so the object
				// goes to the castle pool.
				data.flags = 264;
				obj = new CellObject(data);

			} else {
				obj = ((CellObject) castlePool.get(0));
				obj.setVisible(true);
				castlePool.remove(0);
			}
			break;

		case FARM:
			if (farmPool.isEmpty()) {
				CellObjectData data = new CellObjectData(scene,0, 0,scene.loadTiledTexture("Farm").getRegion());
				data.level = 0;
				data.price = 11;
				data.income = 1;
				data.tileIndex = 4;
				data.offsetY = 20;
				data.key = "Farm";
				// 72 = 64 + 8, which recycle sends to the farm pool.
				data.flags = 72;

				obj = new CellObject(data);

			} else {
				obj = ((CellObject) farmPool.get(0));
				obj.setVisible(true);
				farmPool.remove(0);
			}
			break;

		case GRANARY:
			if (granaryPool.isEmpty()) {
				CellObjectData data = new CellObjectData(scene,0, 0,scene.loadTiledTexture("Granary").getRegion());
				data.level = 1;
				data.price = 22;
				data.tileIndex = 5;
				data.offsetY = 20;
				data.key = "Granary";
				// 136 = 128 + 8, which recycle sends to the granary pool.
				data.flags = 136;

				obj = new CellObject(data);

			} else {
				obj = ((CellObject) granaryPool.get(0));
				obj.setVisible(true);
				granaryPool.remove(0);
			}
			break;

		case GROUND:
			// Ground is never pooled: every call builds a new one, and recycle matches no pool for
			// its flag 32.
			CellObjectData data = new CellObjectData(scene,0, 0,scene.loadTiledTexture("Ground").getRegion());
			data.level = 0;
			data.price = 10;
			data.tileIndex = 0;
			data.key = "Ground";
			data.flags = 32;

			obj = new CellObject(data);

			break;
		case TOMB:
			if (tombPool.isEmpty()) {
				CellObjectData tombData = new CellObjectData(scene,0, 0,scene.loadTiledTexture("Tomb").getRegion());
				tombData.level = 0;
				tombData.income = 0;
				tombData.tileIndex = 1;
				tombData.offsetY = 20;
				tombData.key = "Tomb";
				// Bit 512 is what recycle checks for the tomb pool.
				tombData.flags = 512;

				obj = new CellObject(tombData);

			} else {
				obj = ((CellObject) tombPool.get(0));
				obj.setVisible(true);
				tombPool.remove(0);
			}
			break;

		// HOUSE, TREE and FLAG return null here; houses and trees come from obtainHouse and
		// obtainTree instead.
		default:
			obj = null;
			break;
		}

		return obj;
	}

	public final Villager obtainVillager(int index, Player player) {
		Villager obj;
		if (villagerPool.isEmpty()) {
			CellObjectData data = new CellObjectData(scene,0, 0,scene.loadTiledTexture("Villager").getRegion());
			data.level = 1;
			data.price = 10;
			data.offsetY = 20;
			data.offsetX = -1;
			// The key includes the player id, so player id "p1" with index 3 gives "p1_Villager3".
			data.key = player.playerId + "_Villager"
					+ Integer.toString(index);
			data.flags = 4;

			obj = new Villager(data);
			// A new villager is placed at -10000,-10000 until something positions it.
			obj.setPosition(-10000.0F, -10000.0F);
			// Loops frames 0 and 1 at 200 ms each, which is the level 1 animation.
			obj.animate(new long[] { 200, 200 }, 0, 1, true);
		} else {
			obj =  ((Villager) villagerPool.get(0));
			// resetAs also resets a reused villager to level 1 and its first animation frames.
			obj.resetAs(player.playerId + "_Villager"
					+ Integer.toString(index));
			villagerPool.remove(0);
		}

		Log.i("CellObjectFactory",
				new StringBuilder().append(player.name)
						.append(" create villager").append(" : ")
						.append(obj.getName()).toString());
		return obj;
	}

	/**
	 * The order of the checks matters. Castles, farms and granaries also carry bit 8, so their own
	 * bits are tested inside the 8 branch before the house fallback. An object with none of these
	 * bits, such as ground, is not pooled.
	 */
	public final void recycle(CellObject obj) {
		if (obj.hasType(4))
			villagerPool.add(obj);
		else if (obj.hasType(16)) {
			treePool.add(obj);
		} else if (obj.hasType(8)) {
			if (obj.hasType(256)) {
				castlePool.add(obj);
			} else if (obj.hasType(64)) {
				farmPool.add(obj);
			} else if (obj.hasType(128)) {
				granaryPool.add(obj);
			} else {
				housePool.add(obj);
			}
		} else if (obj.hasType(512)) {
			tombPool.add(obj);
		}
	}

	/**
	 * After this, every obtain call builds a new object until objects are recycled again.
	 */
	public final void reset() {
		Iterator i;

		for (i = villagerPool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		villagerPool.clear();

		for (i = housePool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		housePool.clear();

		for (i = castlePool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		castlePool.clear();

		for (i = farmPool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		farmPool.clear();

		for (i = granaryPool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		granaryPool.clear();

		for (i = treePool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		treePool.clear();

		for (i = tombPool.iterator(); i.hasNext();) {
			CellObject tmp = (CellObject) i.next();
			tmp.scheduleRemoval();
		}
		tombPool.clear();
	}
}
