/*
 * An empty type, used as the element type of the draw record page.
 */
package lucky.entity;

public class LuckyWheelRecord {
}
