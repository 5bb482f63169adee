/*
 * Key-value store backed by one text file: load reads it and save rewrites it whole, either in
 * app-private internal storage or in a folder under external storage. Values live in five maps.
 * put and putString fill only untypedValues, while the typed maps are filled only when reading
 * encrypted files whose lines carry an i, f, b or s suffix. Encrypted files hold one separately
 * encrypted line per entry. put writes the file at once; putString changes memory only until save
 * runs.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.yodawnla.lib.YoActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SaveFile {
	String appFolder;
	String encryptionKey;
	boolean encrypted;
	/**
	 * False stores under external storage; true uses the activity's private file area.
	 */
	public boolean internalStorage;
	private String logTag;
	private String fileExtension;
	/**
	 * Filled by putString and by lines with no type suffix; getString reads only this map.
	 */
	private HashMap untypedValues;
	private HashMap intValues;
	private HashMap floatValues;
	private HashMap boolValues;
	private HashMap stringValues;
	private String fileName;
	private boolean dirty;

	public SaveFile(String fileName) {
		logTag = "YoSaveFile";
		fileExtension = ".sav";
		untypedValues = new HashMap();
		intValues = new HashMap();
		floatValues = new HashMap();
		boolValues = new HashMap();
		stringValues = new HashMap();
		encrypted = false;
		dirty = false;
		internalStorage = false;
		encryptionKey = "";
		initFile(fileName);
	}

	/**
	 * The extension replaces .sav and must carry its own dot: ".ifo" gives name.ifo.
	 */
	public SaveFile(String saveName, String extension) {
		logTag = "YoSaveFile";
		fileExtension = ".sav";
		untypedValues = new HashMap();
		intValues = new HashMap();
		floatValues = new HashMap();
		boolValues = new HashMap();
		stringValues = new HashMap();
		encrypted = false;
		dirty = false;
		internalStorage = false;
		encryptionKey = "";
		fileExtension = extension;
		initFile(saveName);
	}

	// Each line is "key:value"; encrypted files may add a type suffix (i, f, b or s) as a third field.
	private void readEntries(BufferedReader reader) {
		try {
			String buffer;
			if (!encrypted) {
				// In plain files the first field is the key and the second the value, and any
				// third field is dropped, so "score:12:i" stores "12" under score here. A value
				// containing a colon is cut at it. A line with no colon throws, which ends
				// reading.
				for(; (buffer = reader.readLine()) != null; untypedValues.put(buffer.split(":")[0], buffer.split(":")[1])) {
				}
			} else {
				// Runs once: the inner loop reads to the end of the file and then returns.
				while(true) {
					while((buffer = reader.readLine()) != null) {
						String decryptedLine = Utils.decrypt(buffer, encryptionKey);
						String[] split = decryptedLine.split(":");
						// Typed lines go to the matching map, and an unknown suffix drops the
						// line. Lines with two or more than three fields keep their first two
						// fields as untyped.
						if (split.length == 3) {
							if (split[2].equals("i")) {
								intValues.put(split[0], Integer.valueOf(split[1]));
							} else if (split[2].equals("f")) {
								floatValues.put(split[0], Float.valueOf(split[1]));
							} else if (split[2].equals("b")) {
								boolValues.put(split[0], Boolean.valueOf(split[1]));
							} else if (split[2].equals("s")) {
								stringValues.put(split[0], split[1]);
							}
						} else {
							untypedValues.put(split[0], split[1]);
						}
					}

					return;
				}
			}
		} catch (Exception e) {
			// Failures are logged under the file name; the maps keep what was read so far.
			Log.e(fileName, "[Exception] : " + e.getMessage());
		}
	}

	/**
	 * One line per entry, in the order untyped, int, float, bool, string; the order within each
	 * map follows HashMap iteration.
	 */
	private String buildContent() {
		String contents = "";
		if (!encrypted) {
			for (Map.Entry entry : (Set<Map.Entry>) untypedValues.entrySet()) {
				contents = contents + (String) entry.getKey() + ":" + (String) entry.getValue() + "\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) intValues.entrySet()) {
				contents = contents + (String) entry.getKey() + ":" + entry.getValue() + ":i\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) floatValues.entrySet()) {
				contents = contents + (String) entry.getKey() + ":" + entry.getValue() + ":f\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) boolValues.entrySet()) {
				contents = contents + (String) entry.getKey() + ":" + entry.getValue() + ":b\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) stringValues.entrySet()) {
				contents = contents + (String) entry.getKey() + ":" + (String) entry.getValue() + ":s\n";
			}
		} else {
			for (Map.Entry entry : (Set<Map.Entry>) untypedValues.entrySet()) {
				contents = contents + Utils.encrypt((String) entry.getKey() + ":" + (String) entry.getValue(), encryptionKey) + "\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) intValues.entrySet()) {
				contents = contents + Utils.encrypt((String) entry.getKey() + ":" + entry.getValue() + ":i", encryptionKey) + "\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) floatValues.entrySet()) {
				contents = contents + Utils.encrypt((String) entry.getKey() + ":" + entry.getValue() + ":f", encryptionKey) + "\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) boolValues.entrySet()) {
				contents = contents + Utils.encrypt((String) entry.getKey() + ":" + entry.getValue() + ":b", encryptionKey) + "\n";
			}

			for (Map.Entry entry : (Set<Map.Entry>) stringValues.entrySet()) {
				contents = contents + Utils.encrypt((String) entry.getKey() + ":" + (String) entry.getValue() + ":s", encryptionKey) + "\n";
			}
		}

		return contents;
	}

	/**
	 * SaveFileManager.create must have run, because the folder comes from its save name.
	 */
	private void initFile(String filePath) {
		Log.i(logTag, "create save file : " + filePath);
		appFolder = SaveFileManager.getInstance().getSaveName();
		fileName = filePath + fileExtension;
	}

	/**
	 * Merges the file into the current maps without clearing them, so a key present in both takes
	 * the file's value. Errors are logged, not thrown, and the same object is returned for
	 * chaining.
	 */
	public final SaveFile load() {
		try {
			String dirName;
			if (!internalStorage) {
				File f;
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
					Log.e(fileName, "No SD card avaliable");
					f = null;
				} else {
					f = Environment.getExternalStorageDirectory();
				}

				dirName = f.getPath() + "/Android/data/com.example.games/" + appFolder;
				f = new File(dirName);
				// If the folder is missing, this is logged and nothing is read.
				if (f.exists()) {
					FileReader stream = new FileReader(dirName + "/" + fileName);
					readEntries(new BufferedReader(stream));
					stream.close();
				} else {
					Log.e(fileName, "Path does not exist");
				}
			} else {
				FileInputStream stream_in = YoActivity.getInstance().openFileInput(fileName);
				DataInputStream in = new DataInputStream(stream_in);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				readEntries(br);
				stream_in.close();
			}
		} catch (Exception e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		}

		return this;
	}

	public final String getString(String key) {
		String returnStr = (String)untypedValues.get(key);
		// A missing key yields the string "null", not null.
		return returnStr == null ? "null" : returnStr;
	}

	public final void putString(String key, String value) {
		untypedValues.put(key, value);
	}

	public final String get(String key) {
		return getString(key);
	}

	public final void put(String key, String value) {
		setAndSave(key, value);
	}

	public final void save(boolean waitForData) {
		try {
			if (internalStorage) {
				// MODE_PRIVATE replaces any existing file.
				try (FileOutputStream stream_out = YoActivity.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE)) {
					byte[] buffer = buildContent().getBytes();
					stream_out.write(buffer);
				}
			} else {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
					return;
				}

				File f = Environment.getExternalStorageDirectory();
				String dirName = f.getPath();

				dirName = dirName + "/Android/data/com.example.games/" + appFolder;
				f = new File(dirName);
				if (!f.exists()) {
					f.mkdirs();
				}

				try (FileWriter fstream = new FileWriter(dirName + "/" + fileName, false)) {
					fstream.write(buildContent());
				}
			}

		} catch (Exception e) {
		}
	}

	public final void setAndSave(String key, String value) {
		putString(key, value);
		save(false);
	}
}
