/*
 * One call made against a bound service object; it may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** A call to make on a bound remote service. */
public interface RemoteCallback {
    void onResult(Object service) throws RemoteException;
}
