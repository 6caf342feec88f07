// Stand-in for ZXingLite's capture result callback, under the shrunk name the app's callers use
// (ZXingLite is not served): given each decoded text; true means the app has taken it.
package f.j.a;

public interface i_2 {
    boolean j(String result);
}
