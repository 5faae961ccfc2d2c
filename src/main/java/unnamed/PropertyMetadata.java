/*
 * Member metadata that adds two boolean queries: isConst and isLateinit.
 */
package unnamed;

public interface PropertyMetadata extends MemberMetadata {
   boolean isConst();

   boolean isLateinit();
}
