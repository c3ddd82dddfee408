/*
 * Holds a result and, when called back, casts the service object to RemoteService and sends the
 * result through it.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackInvoker implements RemoteCallback {

  public final ResultData result;

  public RemoteCallbackInvoker(ResultData result) {
    this.result = result;
  }

  @Override
  public final void onResult(Object service) throws RemoteException {
    RemoteService remoteService = (RemoteService) service;

    remoteService.sendResult(result);
  }
}
