/*
 * Application subclass whose primary and secondary module setup hooks from BaseApp are both empty.
 */
package top.torrovio.neighbor;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class NeighborApp extends BaseApp
{

    @Override
    public void initPrimaryModule(Application application)
    {
    }

    @Override
    public void initSecondaryModule(Application application)
    {

    }
}
