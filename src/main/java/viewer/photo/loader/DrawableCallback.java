package viewer.photo.loader;

/**
 * The target a photo viewer page hands to the image loader.
 */
public interface DrawableCallback {
}
