/*
 * Parcelable creator for ParcelableRecord: builds one from a Parcel through its (Parcel, byte)
 * constructor, passing 0, and allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel in)
  {
    return new ParcelableRecord(in, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new ParcelableRecord[size];
  }
}
