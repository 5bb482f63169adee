/*
 * A plain Binder subclass built from a KeepAliveService and adding no behavior.
 */
package unnamed;

import android.os.Binder;

import com.yodawnla.hey.KeepAliveService;

public final class KeepAliveBinder extends Binder
{
  public KeepAliveBinder(KeepAliveService service)
  {
  }
}
