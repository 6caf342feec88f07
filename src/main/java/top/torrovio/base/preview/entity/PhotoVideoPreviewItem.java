package top.torrovio.base.preview.entity;

/**
 * One page of the preview: its address, whether that is a file on this device, and its type (1
 * image, 2 video).
 */
public class PhotoVideoPreviewItem {
    public String url;
    /**
     * False until set, so by default the url is not treated as a file on this device.
     */
    public boolean local;
    /**
     * 1 for image and 2 for video; 0 until set, which is neither.
     */
    public int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
