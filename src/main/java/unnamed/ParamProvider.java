/*
 * Supplies numeric parameters, a Sizer target and a Measurer-driven perform operation.
 */
package unnamed;

public interface ParamProvider {
    int getCount();

    float getAlpha();

    int getIndex();

    float getProgress();

    Sizer getTarget();

    Object perform(int value, Measurer measurer);
}
