// Stands in for the photo viewer library's loader holder under the library's own name
// (ZoomMediaLoader): BaseApp hands it the image loader that the viewer's pages load through.
package com.previewlibrary;

public class ZoomMediaLoader {
    /** The image loader the viewer uses. */
    public static Object loader;
}
