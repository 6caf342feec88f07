/*
 * Holds the parsed preview request: the zero-based page to open first and the items to show,
 * filled by Gson from matching field names.
 */
package top.torrovio.base.preview.entity;

import java.util.List;

public class PhotoVideoPreviewEntity {
    public int index;
    public List<PhotoVideoPreviewItem> sources;

    public int getIndex() {
        return index;
    }

    public List<PhotoVideoPreviewItem> getSources() {
        return sources;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSources(List<PhotoVideoPreviewItem> sources) {
        this.sources = sources;
    }

}
