/*
 * Declares two reads that each take a long time and a SuspendContinuation.
 */
package unnamed;

public interface TimedValueProvider {
   Object readAt(long time, SuspendContinuation continuation);

   Object readLatest(long time, SuspendContinuation continuation);
}
