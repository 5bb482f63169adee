/*
 * Tracks trees by name as a singleton that is created on first use. The constructor takes the
 * factory from CellObjectFactory.getInstance, so CellObjectFactory.init must run before the first
 * getInstance call here. createObject registers a tree at once, while createPending holds one
 * back. flushPending first asks each registered tree's parent cell to spread, and only then moves
 * the pending trees in, so trees made pending during a flush are not asked to spread until the
 * next one. clearAll schedules removal of every tree held in either collection.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * Object manager
 * 
 */
public final class TreeManager {

	private static TreeManager instance = null;
	private CellObjectFactory factory;
	private HashMap objectsByName;
	private ArrayList pendingObjects;
	/**
	 * Both create methods share this counter, so each tree this manager requests gets a different
	 * index.
	 */
	private int nextIndex = 0;

	private TreeManager() {
		this.factory = CellObjectFactory.getInstance();
		this.objectsByName = new HashMap();
		this.pendingObjects = new ArrayList();
	}

	public static TreeManager getInstance() {
		if (instance == null)
			instance = new TreeManager();

		return instance;
	}

	public final void removeObject(CellObject object) {
		// Only removes the tree from the map; it is neither recycled nor removed from the scene.
		objectsByName.remove(object.getName());

	}

	public final void removeObjectByName(String name) {
		objectsByName.remove(name);
	}

	public final CellObject createObject() {
		CellObject obj = factory.obtainTree(nextIndex++);
		objectsByName.put(obj.getName(), obj);
		return obj;
	}

	public final void clearAll() {
		Iterator i;

		for (i = objectsByName.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			CellObject obj = (CellObject) entry.getValue();
			obj.scheduleRemoval();
		}

		objectsByName.clear();

		for (i = pendingObjects.iterator(); i.hasNext();) {
			CellObject obj1 = (CellObject) i.next();
			obj1.scheduleRemoval();
		}

		pendingObjects.clear();
	}

	/**
	 * Creates a tree that is held back as "pending" until flushPending()
	 * moves it into the managed objects.
	 * 
	 * */
	public final CellObject createPending() {
		CellObject obj1 = factory.obtainTree(nextIndex++);
		pendingObjects.add(obj1);
		return obj1;
	}

	public final void flushPending() {
		// Every registered tree must have a parent cell when this runs, because its name is logged
		// and trySpread is called on it.
		for (Iterator i = objectsByName.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			CellObject obj2 = (CellObject) entry.getValue();
			Log.d("TreeManager", "tree : " + obj2.getName() + " check grow tree on :" + obj2.getParentCell().getName());
			obj2.getParentCell().trySpread();
		}


		for (Iterator i = pendingObjects.iterator(); i.hasNext();) {
			CellObject obj = (CellObject) i.next();
			// Pending trees are keyed by name, so a tree whose name is already in the map replaces
			// the earlier entry.
			objectsByName.put(obj.getName(), obj);
		}

		pendingObjects.clear();
	}

}
