package top.torrovio.feature.garderix.entity;

/**
 * Result of one photo or video job handed to the H5 page as JSON: success with the file's path,
 * or the failure message.
 */
public class ToH5MediaEntity {

    /**
     * The H5 page reads these by their field names in the JSON, so renaming a field changes what
     * it receives.
     */
    public boolean success;
    public String path;
    public String fail;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }
}
