/*
 * Point with radius, angle and active flag; distance is the Euclidean gap between x/y positions,
 * or 10 when either point is null.
 */
package unnamed;

public final class TouchPoint {
	public float x;
	public float y;
	public float radius;
	public float angle;
	public boolean active;
	
	public static float distance(TouchPoint p1, TouchPoint p2) {
		return (p1 == null || p2 == null) ? 10.0F : (float) Math.sqrt((p1.y - p2.y) * (p1.y - p2.y) + (p1.x - p2.x) * (p1.x - p2.x));
	}
}
