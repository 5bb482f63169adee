// Plain stand-in for the SDK's parcelable record that landed in package unnamed: only the type and its parcel constructor are used.
package unnamed;

import android.os.Parcel;

final class ParcelableRecord {

    /**
     * This stub reads nothing from the parcel, while a parcelable record's parcel constructor
     * restores its fields from it.
     */
    ParcelableRecord(Parcel in, byte unused) {
    }
}
