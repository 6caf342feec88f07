// Stand-in for ZoomPreviewPicture's GPreviewBuilder (the library is not served): the indicator
// kinds a preview can show.
package com.previewlibrary;

public final class GPreviewBuilder {

    private GPreviewBuilder() {
    }

    public enum IndicatorType {
        Dot,
        Number
    }
}
