// Stand-in for ConvenientBanner's item click listener, under the shrunk name the app's callers
// use (ConvenientBanner is not served): told the position of a tapped page.
package f.f.a.d;

public interface b {
    void a(int position);
}
