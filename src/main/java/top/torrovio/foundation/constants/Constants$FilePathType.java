package top.torrovio.foundation.constants;

/**
 * Each constant carries the folder-like key string returned by getFilePathType.
 */
public enum Constants$FilePathType {

    IMAGE("img"),
    VOICE("voice"),
    VIDEO("video"),
    FILE("file");

    /**
     * Public and non-final, so callers can reassign it; getFilePathType returns whatever it
     * currently holds.
     */
    public String type;

    Constants$FilePathType(String type) {

        this.type = type;
    }

    public String getFilePathType() {

        return type;
    }
}
