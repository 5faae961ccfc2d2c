/*
 * Contract for reading a StrokeState, interpolating between two states with a reusable third
 * instance, and applying a state.
 */
package unnamed;

public interface StrokeCalculator {

    public StrokeState currentState();
    public StrokeState interpolateState(StrokeState start, StrokeState target, StrokeState reusable);
    public void applyState(StrokeState state);
}
