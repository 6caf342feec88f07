/*
 * Adapts one image URL to NineGridView.ImageInfo and returns the same string as both original and
 * display URL; the ServiceHome argument is not stored.
 */
package complaint.photo;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.complaintservice.ServiceHome;

public class PhotoItem implements NineGridView.ImageInfo {

    private final String url;

    public PhotoItem(ServiceHome serviceHome, String url) {
        this.url = url;
    }

    @Override
    public String getOriginal() {
        return url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
