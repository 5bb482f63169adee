/*
 * Declares a binder-based remote interface with two calls: report, taking a map, a long, a string
 * and a list, and flush. Both may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract interface AdServiceInterface extends IInterface {
	public abstract void report(@SuppressWarnings("rawtypes") Map map, long value,
			String text, @SuppressWarnings("rawtypes") List list) throws RemoteException;

	public abstract void flush() throws RemoteException;
}
