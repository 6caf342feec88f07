// Stands in for com.scwang.smart.refresh.layout.listener.OnLoadMoreListener (SmartRefreshLayout)
// under the name the app's shrinker gave it.
package f.m.a.b.c.c;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface e_2 extends OnLoadMoreListener {
}
