/*
 * Observes a lifecycle owner so that destory is called on ON_DESTROY; that method's body takes no
 * action.
 */
package top.torrovio.foundation.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class CountDownManager implements LifecycleObserver
{

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destory()
    {

    }
}
