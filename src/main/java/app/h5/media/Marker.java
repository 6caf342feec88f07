package app.h5.media;

/**
 * Empty marker interface. It declares no methods.
 */
public interface Marker {
}
