package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-layer string lookup: put writes overrides, putFallback writes fallbacks, and get returns the
 * override unless it is null. Both maps are public HashMaps that start empty.
 */
public final class StringMap {
    public Map<String, String> fallbacks;
    public Map<String, String> overrides;

    private StringMap() {
        this.overrides = new HashMap();
        this.fallbacks = new HashMap();
    }

    /**
     * The byte argument is ignored; construction delegates to the private constructor.
     */
    public StringMap(byte b) {
        this();
    }

    // Overrides take precedence; fallbacks are used only when no override is set.
    public final String get(String str) {
        String str2 = (String) this.overrides.get(str);
        return str2 == null ? (String) this.fallbacks.get(str) : str2;
    }

    public final void put(String str, String str2) {
        this.overrides.put(str, str2);
    }

    public final void putFallback(String str, String str2) {
        this.fallbacks.put(str, str2);
    }
}
