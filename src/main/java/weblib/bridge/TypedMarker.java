/*
 * Generic interface with no members; it carries only its type parameter T.
 */
package weblib.bridge;

public interface TypedMarker<T> {
}
