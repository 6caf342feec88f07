package top.torrovio.foundation.constants;

/**
 * Constants shared by the modules.
 */
public class Constants {

    /**
     * Each constant carries the folder-like key string returned by getFilePathType.
     */
    public enum FilePathType {

        /**
         * The key callers get is the string, not the constant name; for example, IMAGE gives
         * "img".
         */
        IMAGE("img"),
        VOICE("voice"),
        VIDEO("video"),
        FILE("file");

        /**
         * Public and non-final, so callers can reassign it; getFilePathType returns whatever it
         * currently holds.
         */
        public String type;

        FilePathType(String type) {

            this.type = type;
        }

        public String getFilePathType() {

            return type;
        }
    }
}
