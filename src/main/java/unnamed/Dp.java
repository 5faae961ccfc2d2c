/*
 * Wraps a float length in dp with value equality, ordering and a readable string. equals and
 * compareTo both use Float.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode uses
 * floatToIntBits, which agrees with that equality.
 */
package unnamed;

public final class Dp implements Comparable {
   public final float value;

   public Dp(float value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // Throws ClassCastException if other is not a Dp.
      return Float.compare(this.value, ((Dp) other).value);
   }

   @Override
   public final boolean equals(Object obj) {
      boolean equalValue = false;
      if (obj instanceof Dp) {
         equalValue = (equalsFloat ( this.value, ((Dp) obj).value));
      }
      return equalValue;
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.value);
   }

   @Override
   public final String toString() {
      return (floatToDpString(this.value));
   }

   public static final boolean equalsFloat(float f, float f1) {
      return Float.compare(f, f1) == 0;
   }

   public static String floatToDpString(float f) {
      String prefix = "Dp";
      // NaN prints as Dp.Unspecified, and any other value prints with a .dp suffix, e.g. 4.0f
      // gives 4.0.dp.
      if (Float.isNaN(f)) {
         return prefix + ".Unspecified";
      } else {
         return f + ".dp";
      }

   }
}
