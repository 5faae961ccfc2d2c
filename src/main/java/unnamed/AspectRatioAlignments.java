/*
 * Maps the ten alignment names, from "none" to "xMaxYMax", to their AlignmentKind constants,
 * filled once when the class loads. Lookups by key are exact and case sensitive, and a name that
 * isn't in the map gives null from HashMap.get.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
   public static final HashMap ALIGNMENTS = new HashMap(10);

   static {
      ALIGNMENTS.put("none", AlignmentKind.none);
      ALIGNMENTS.put("xMinYMin", AlignmentKind.xMinYMin);
      ALIGNMENTS.put("xMidYMin", AlignmentKind.xMidYMin);
      ALIGNMENTS.put("xMaxYMin", AlignmentKind.xMaxYMin);
      ALIGNMENTS.put("xMinYMid", AlignmentKind.xMinYMid);
      ALIGNMENTS.put("xMidYMid", AlignmentKind.xMidYMid);
      ALIGNMENTS.put("xMaxYMid", AlignmentKind.xMaxYMid);
      ALIGNMENTS.put("xMinYMax", AlignmentKind.xMinYMax);
      ALIGNMENTS.put("xMidYMax", AlignmentKind.xMidYMax);
      ALIGNMENTS.put("xMaxYMax", AlignmentKind.xMaxYMax);
   }
}
