package top.torrovio.feature.version.entity;

import java.io.Serializable;

/**
 * The newest app release the backend offers: its version name, whether the update is forced, the
 * release notes and the download address.
 */
public class VersionEntity implements Serializable {

    public String version;
    /**
     * A boolean field is false until it is set.
     */
    public boolean force;
    public String content;
    public String url;

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
