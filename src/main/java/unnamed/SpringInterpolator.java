/*
 * Interpolator backed by a SpringCurve. configureSpring resets the curve from start, end and
 * physical parameters, and currentValue and getInterpolation both read through activeCurve, which
 * this class only ever points at springState.
 */
package unnamed;

public final class SpringInterpolator extends TrackingInterpolator {

    public final SpringCurve springState;
    public SpringFactory springFactory;
    public InterpolationCurve activeCurve;

    public SpringInterpolator() {
        this.springState = new SpringCurve();
        this.springState.reversed = false;
        this.activeCurve = springState;
    }

    @Override
    public final float currentValue() {
        return this.activeCurve.getCurrentValue();
    }

    public final void configureSpring(float startValue, float endValue, float damping, float stiffness, float mass, float initialVelocity) {
        this.activeCurve = this.springState;
        this.springState.startValue = startValue;
        this.springState.reversed = startValue > endValue;
        // A downward move gives configure the positive distance startValue - endValue and negated
        // damping, with reversed recording the flip, so 10 to 4 passes distance 6. configure takes
        // mass third and stiffness last, unlike this method's parameter order.
        if (this.springState.reversed) {
            this.springState.configure(
                    -damping,
                    startValue - endValue,
                    mass,
                    initialVelocity,
                    stiffness);
        } else {
            this.springState.configure(
                    damping,
                    endValue - startValue,
                    mass,
                    initialVelocity,
                    stiffness);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return this.activeCurve.getInterpolation(input);
    }
}
