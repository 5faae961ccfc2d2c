/*
 * One attachment point on a ConstraintWidget that can link to a target anchor, with a margin, a
 * fallback margin used when the target's owner has i0 equal to 8, and a solved value.
 * connectInternal sets the target and registers this anchor in the target's dependents set, while
 * reset removes that registration and clears the other fields, so the two stay in step.
 * isValidConnection decides which anchor types may pair, and getAnchor picks another anchor of the
 * same owner, which hasVisibleDependents uses to test dependents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    /**
     * Anchors whose target is this one; null rather than empty when there are none, and every
     * reader checks for null.
     */
    public HashSet dependents = null;
    public int margin = 0;
    public final ConstraintWidget owner;
    public final int type;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int i) {
        this.owner = constraintWidget;
        this.type = i;
    }

    /**
     * Passes each dependent's owner, together with the given int, list and solver, to
     * WidgetGroup.o; does nothing when there are no dependents.
     */
    public final void addDependentsToList(int i, LinearSystem linearSystem, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                WidgetGroup.o(((ConstraintAnchor) it.next()).owner, i, arrayList, linearSystem);
            }
        }
    }

    /**
     * A null target resets this anchor and counts as success. Unless force is set, an incompatible
     * target is refused and nothing changes. i becomes margin and i2 becomes goneMargin; connect
     * passes Integer.MIN_VALUE as i2, which leaves the gone margin unset.
     */
    public final boolean connectInternal(ConstraintAnchor constraintAnchor, int i, int i2, boolean force) {
        if (constraintAnchor == null) {
            reset();
            return true;
        }
        if (!force && !isValidConnection(constraintAnchor)) {
            return false;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = i;
        this.goneMargin = i2;
        return true;
    }

    public final int getMargin() {
        int i;
        ConstraintAnchor constraintAnchor2;
        ConstraintWidget constraintWidget = this.owner;
        // When the owner has i0 equal to 8, the margin is 0, ahead of every other rule.
        if (constraintWidget.i0 == 8) {
            return 0;
        }
        // goneMargin is used only when it is set (not Integer.MIN_VALUE) and the target's owner
        // has i0 equal to 8. Example: margin 16, goneMargin 4 and a target owner with i0 8 give 4;
        // with goneMargin unset the same case gives 16.
        if (this.goneMargin != Integer.MIN_VALUE && (constraintAnchor2 = this.target) != null && constraintAnchor2.owner.i0 == 8) {
            i = this.goneMargin;
        } else {
            i = this.margin;
        }
        return i;
    }

    /**
     * An unresolved anchor reads as 0, whatever value holds.
     */
    public final int getValue() {
        if (!this.resolved) {
            return 0;
        }
        return this.value;
    }

    public final boolean hasVisibleDependents() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // True as soon as one dependent's counterpart anchor, taken from getAnchor, has a
            // target.
            if (((ConstraintAnchor) it.next()).getAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        if (this.target != null) {
            return true;
        }
        return false;
    }

    public final boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        boolean compatible;
        if (constraintAnchor == null) {
            return false;
        }
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        int i = constraintAnchor.type;
        int i2 = this.type;
        // Anchors of the same type may pair, except type 6, which needs the E flag set on both
        // owners.
        if (i == i2) {
            if (i2 != 6 || (constraintWidget.E && this.owner.E)) {
                return true;
            }
            return false;
        }
        // When the types differ, the switch runs on DimensionType.ordinal of this anchor's type,
        // while the cases compare the target's raw type value.
        switch (DimensionType.ordinal(i2)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                // Pairs with target types 2 or 4; a Guideline target also accepts type 8.
                if (i == 2 || i == 4) {
                    compatible = true;
                } else {
                    compatible = false;
                }
                if (constraintWidget instanceof Guideline) {
                    return compatible || i == 8;
                }
                return compatible;
            case 2:
            case 4:
                // Pairs with target types 3 or 5; a Guideline target also accepts type 9.
                if (i == 3 || i == 5) {
                    compatible = true;
                } else {
                    compatible = false;
                }
                if (constraintWidget instanceof Guideline) {
                    return compatible || i == 9;
                }
                return compatible;
            case 5:
                // Refuses only target types 2 and 4.
                return i != 2 && i != 4;
            case 6:
                // Refuses target types 6, 8 and 9.
                return i != 6 && i != 8 && i != 9;
            default:
                // Any other ordinal is passed to Logger2.fail with the type's name, and the
                // connection is refused.
                Logger2.fail(Strings.typeName(i2));
                return false;
        }
    }

    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            // Unregisters from the old target and sets the target's dependents back to null once
            // it is empty, which keeps the rule that null means no dependents.
            HashSet hashSet = constraintAnchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        // Only this anchor's reference to its set is dropped; anchors that target this one keep
        // their target field.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.value = 0;
    }

    /**
     * Creates a SolverVariable on first use; after that the existing one is kept and its c() is
     * called.
     */
    public final void resetSolverVariable() {
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.c();
        }
    }

    /**
     * Storing a value marks it resolved, which getValue requires before returning it.
     */
    public final void setValue(int i) {
        this.value = i;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        // Joins the owner's k0 with the name Strings.typeName gives for this type.
        return this.owner.k0 + ":" + Strings.typeName(this.type);
    }

    public final void connect(ConstraintAnchor constraintAnchor, int i) {
        connectInternal(constraintAnchor, i, Integer.MIN_VALUE, false);
    }

    /**
     * Ordinals 1 to 4 map to the owner's L, M, J and K anchors; ordinals 0 and 5 to 8 have no
     * counterpart and give null.
     */
    public final ConstraintAnchor getAnchor() {
        ConstraintWidget constraintWidget = this.owner;
        int i = this.type;
        switch (DimensionType.ordinal(i)) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 0:
                return null;
            case 1:
                return constraintWidget.L;
            case 2:
                return constraintWidget.M;
            case 3:
                return constraintWidget.J;
            case 4:
                return constraintWidget.K;
            default:
                Logger2.fail(Strings.typeName(i));
                return null;
        }
    }

    /**
     * Solved position; getValue returns it only while resolved is true.
     */
    public int value = 0;
    /**
     * Integer.MIN_VALUE marks a gone margin that has not been set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public boolean resolved = false;
    public ConstraintAnchor target = null;
    public SolverVariable solverVariable = null;
}
