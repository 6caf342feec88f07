/*
 * Wraps a Baidu LocationClient that all instances share through a static field. The client is
 * created on the first construction, with options from createOption. startLocation and
 * stopLocation start or stop that shared client only when it is not already in the requested
 * state, so repeated calls have no extra effect.
 */
package o.a.a.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper
{

  /**
   * Because this field is static, every LocationHelper drives the same client, and that client
   * keeps the Context from the first construction.
   */
  public static LocationClient locationClient;
  public static LocationClientOption        locationOption;

  public  Object                    lock   = new Object();

  public LocationHelper(Context context)
  {
    synchronized (lock)
    {
      if (null == locationClient)
      {
        locationClient = new LocationClient(context);
        locationClient.setLocOption(createOption());
      }
    }
  }


  public LocationClientOption createOption()
  {
    if (locationOption == null)
    {
      locationOption = new LocationClientOption();
      locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      locationOption.setCoorType("bd09ll");
      // Once started, the client requests a location every 3000 ms, with the address, a location
      // description and a nearby POI list, GPS on and coordinates of type bd09ll.
      locationOption.setScanSpan(3000);
      locationOption.setIsNeedAddress(true);
      locationOption.setIsNeedLocationDescribe(true);
      locationOption.setNeedDeviceDirect(false);
      locationOption.setLocationNotify(false);
      locationOption.setIgnoreKillProcess(true);
      locationOption.setIsNeedLocationDescribe(true);
      locationOption.setIsNeedLocationPoiList(true);
      locationOption.SetIgnoreCacheException(false);
      locationOption.setOpenGps(true);
      locationOption.setIsNeedAltitude(false);
    }
    return locationOption;
  }

  public void startLocation()
  {
    synchronized (lock)
    {
      if (locationClient != null && !locationClient.isStarted())
      {
        locationClient.start();
      }
    }
  }

  public void stopLocation()
  {
    synchronized (lock)
    {
      if (locationClient != null && locationClient.isStarted())
      {
        locationClient.stop();
      }
    }
  }

}
