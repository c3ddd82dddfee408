/*
 * Accepts a ResultData across a binder call, which may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** The remote service that takes results. */
public interface RemoteService {
    void sendResult(ResultData result) throws RemoteException;
}
