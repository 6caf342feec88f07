package app.h5.media;

/**
 * The photo deletion helper's listener: hides the deleted local images and filters the deleted
 * ones out of the album.
 */
public interface Marker {
    void applyFilter();

    void setHideLocalImages();
}
