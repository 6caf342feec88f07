package viewer.photo.loader;

/**
 * The image loader the photo viewer is given at start (BaseApp sets it).
 */
public interface LoadStateCallback {
}
