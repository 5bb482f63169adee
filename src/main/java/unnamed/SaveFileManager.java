/*
 * Single registry that caches SaveFile objects by name, so repeated requests share one instance.
 * create must run first: getInstance returns null before it, and every SaveFile reads its folder
 * name from here.
 */
package unnamed;

import com.yodawnla.lib.YoActivity;

import java.util.HashMap;

public final class SaveFileManager {
	private static SaveFileManager instance = null;
	private SaveFile currentFile;
	private String saveName;
	private HashMap files;

	private SaveFileManager(String saveName) {
		files = new HashMap();
		this.saveName = saveName;
	}

	public static SaveFileManager getInstance() {
		return instance;
	}

	/**
	 * Later calls return the first instance and ignore their saveName.
	 */
	public static SaveFileManager create(String saveName) {
		if (instance == null) {
			instance = new SaveFileManager(saveName);
		}

		return instance;
	}

	/**
	 * Cached by fileName only, so a later call with another extension returns the file first
	 * created.
	 */
	public final synchronized SaveFile getOrCreateFile(String fileName, String fileExtension) {
		SaveFile file;
		if (files.containsKey(fileName)) {
			file = (SaveFile)files.get(fileName);
		} else {
			file = new SaveFile(fileName, fileExtension);
			files.put(fileName, file);
		}

		return file;
	}

	public final synchronized SaveFile openFile(String fileName) {
		SaveFile file;
		if (files.containsKey(fileName)) {
			file = (SaveFile)files.get(fileName);
		} else {
			file = new SaveFile(fileName);
			files.put(fileName, file);
		}

		return file;
	}

	public final synchronized void initCurrentFile() {
		currentFile = getOrCreateFile(saveName, ".ifo");
		currentFile.encrypted = true;
		// The key is derived from the save name and YoActivity.androidId, with hyphens removed.
		currentFile.encryptionKey = Utils.encrypt(saveName, YoActivity.androidId).replaceAll("-", "");
		currentFile.appFolder = "YoWallet";
		// Read back what earlier runs wrote, so the next save keeps the markers already there.
		currentFile.load();
	}

	/**
	 * Returns null until the file has been opened through this manager.
	 */
	public final SaveFile getFile(String fileName) {
		return (SaveFile)files.get(fileName);
	}

	/**
	 * Needs initCurrentFile first; before that, currentFile is null.
	 */
	public final synchronized void markInstalled() {
		currentFile.setAndSave("install", "true");
	}

	public final synchronized void markCleared() {
		currentFile.setAndSave("clear", "true");
	}

	public final String getSaveName() {
		return saveName;
	}
}
