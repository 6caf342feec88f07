// Stands in for com.scwang.smart.refresh.layout.listener.OnRefreshListener (SmartRefreshLayout)
// under the name the app's shrinker gave it.
package f.m.a.b.c.c;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface g_2 extends OnRefreshListener {
}
