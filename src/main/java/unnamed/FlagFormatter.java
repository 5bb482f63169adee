package unnamed;

import com.google.analytics.tracking.android.MetaModel;

/**
 * Maps a string to "1" when Strings.isEmpty returns true for it and to "0" otherwise.
 */
final class FlagFormatter implements MetaModel.Formatter {
    @Override
    public final String format(String str) {
        return Strings.isEmpty(str) ? "1" : "0";
    }
}
