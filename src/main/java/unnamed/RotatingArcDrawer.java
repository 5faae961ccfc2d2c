/*
 * Draws one frame of a circular progress indicator: a full track, then a moving arc whose position
 * and length come from four animated values read at draw time.
 */
package unnamed;

public final class RotatingArcDrawer extends LambdaBase implements CallbackFunction {
    public final ArcStroke drawParams;
    public final ValueState sweepAnimation;
    public final ValueState leadAnimation;
    public final ValueState trailAnimation;
    public final ValueState offsetAnimation;
    public final float strokeWidth;
    public final long duration;
    public final long startAngle;

    public RotatingArcDrawer(long startAngle, ArcStroke drawParams, AnimatedValueState sweepAnimation, AnimatedValueState leadAnimation, AnimatedValueState trailAnimation, AnimatedValueState offsetAnimation, float strokeWidth, long duration) {
        super(1);
        this.startAngle = startAngle;
        this.drawParams = drawParams;
        this.sweepAnimation = sweepAnimation;
        this.leadAnimation = leadAnimation;
        this.trailAnimation = trailAnimation;
        this.offsetAnimation = offsetAnimation;
        this.strokeWidth = strokeWidth;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object o) {
        CanvasScope drawArc = (CanvasScope) o;
        long n = this.startAngle;
        ArcStroke posProvider = this.drawParams;
        // The full circle is drawn first, so the moving arc painted below lands on top of it.
        ProgressIndicatorDrawing.drawArc(drawArc, 0.0f, 360.0f, n, posProvider);
        float rotationSpeed = 216.0f;
        // The sweep value is scaled by 216 degrees and wrapped with %. A value of 2 gives 432 %
        // 360 = 72, so startAngle becomes -18.
        float rotationAngle = (rotationSpeed * ((Number) this.sweepAnimation.getValue()).floatValue()) % 360;
        float startAngle = rotationAngle + (-90.0f);
        // Arc length is the gap between lead and trail in either order, so lead 30 and trail 90
        // give 60.
        float sweepAngle = Math.abs(((Number) this.leadAnimation.getValue()).floatValue() - ((Number) this.trailAnimation.getValue()).floatValue());
        float rotationOffset = startAngle + ((Number) this.offsetAnimation.getValue()).floatValue();
        // Adding the trail value places the arc's start at its trailing edge, after the offset
        // rotation.
        float startAngleOffset = rotationOffset + ((Number) this.trailAnimation.getValue()).floatValue();
        // With a non-zero cap the arc is shifted by half the stroke width, converted to degrees
        float arcPadding = this.drawParams.cap == 0 ? 0.0f : (this.strokeWidth / (ProgressIndicatorDrawing.indicatorSize / 2.0f)) * 57.29578f / 2.0f;
        // A sweep of at least 0.1 degrees keeps the arc non-empty when lead equals trail. With
        // strokeWidth 4 and indicatorSize 40, the padding is 0.2 rad, about 11.46 degrees, halved
        // to about 5.73.
        ProgressIndicatorDrawing.drawArc(drawArc, startAngleOffset + arcPadding, Math.max(sweepAngle, 0.1f), this.duration, posProvider);
        return UnitValue.instance;
    }
}
