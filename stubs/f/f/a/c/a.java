// Stand-in for ConvenientBanner's page holder creator, under the shrunk name the app's callers
// use (ConvenientBanner is not served): makes one Holder per page.
package f.f.a.c;

import com.bigkoo.convenientbanner.holder.Holder;

public interface a<T> {
    Holder<T> createViewHolder();
}
