/*
 * Holds an Owner whose only field is the CoroutineScope it works in.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads images into slots in its owner's coroutine scope. */
class SlotImageLoader(@JvmField val owner: Owner) {

    class Owner(@JvmField val slotScope: CoroutineScope)
}
