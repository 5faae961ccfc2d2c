/*
 * Holds two fixed attribute id arrays, one with two entries and one with seven.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] shapeAttrs = {2130969366, 2130969979};
    public static final int[] viewAttrs = {16842931, 2130969381, 2130969382, 2130969384, 2130969433, 2130969445, 2130969446};
}
