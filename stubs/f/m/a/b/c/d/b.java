// Stands in for com.scwang.smart.refresh.layout.simple.SimpleMultiListener (SmartRefreshLayout)
// under the name the app's shrinker gave it: d is onLoadMore, f is onRefresh.
package f.m.a.b.c.d;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class b extends SimpleMultiListener {

    /** onLoadMore. */
    public void d(RefreshLayout refreshLayout) {
    }

    /** onRefresh. */
    public void f(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        d(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        f(refreshLayout);
    }
}
