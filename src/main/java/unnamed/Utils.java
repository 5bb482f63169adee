/*
 * Static helpers: a repeating-key XOR cipher wrapped in Base64 for save text, and an error log
 * line under the GAV2 tag.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Two small helpers under one name: the save-file cipher (SaveFile, SaveFileManager) and the
 * analytics error log (OptOutTask).
 */
final class Utils {

	/**
	 * XORs the text with the key bytes, repeated, and gives the result as one line of Base64, so
	 * it never holds a newline or ':'. decrypt with the same key gives the text back.
	 */
	static String encrypt(String text, String key) {
		return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
	}

	static String decrypt(String line, String key) {
		// Base64.decode throws IllegalArgumentException on text that is not Base64, so a damaged
		// line fails here.
		return new String(xor(Base64.decode(line, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
	}

	// An empty key leaves the bytes as they are.
	private static byte[] xor(byte[] data, String key) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		// Data byte i uses key byte i % k.length; with a 3-byte key, data byte 4 takes key byte 1.
		// The length check also keeps % from dividing by zero.
		for (int i = 0; k.length > 0 && i < data.length; i++) {
			data[i] ^= k[i % k.length];
		}
		return data;
	}

	static void logError(String msg) {
		Log.e("GAV2", msg);
	}
}
