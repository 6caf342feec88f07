/*
 * Marker type with no methods; the detectors cast it to ImageZoomAttacher.
 */
package ui.gesture;

public interface OnGestureListener {
}
