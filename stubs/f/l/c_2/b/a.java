// Stands in for the photo viewer library's loader holder under the name the app's shrinker gave it
// (f.l.c_2.b.a): BaseApp hands it the image loader that the viewer's pages load through.
package f.l.c_2.b;

public class a {
    /** The image loader the viewer uses. */
    public static Object a;
}
