/*
 * Adds a public, mutable RecordState field to RecordNode for subclasses.
 */
package unnamed;

public abstract class BaseRecord extends RecordNode {
   public RecordState state;
}
