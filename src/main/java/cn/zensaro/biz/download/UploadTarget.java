package cn.zensaro.biz.download;

/** Sends a file to the media storage with the upload token the server gave. */
public interface UploadTarget {
    /**
     * MediaUploader calls this only with a non-null token.
     */
    void upload(String token);
}
