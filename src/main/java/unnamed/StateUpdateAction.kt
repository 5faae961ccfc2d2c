/*
 * Reacts to state-change callbacks by toggling enabled behaviour only when the enabled flag
 * actually flips. The holder is updated first, then enabled or disabled actions are applied. When
 * the new state is enabled and a target exists, a coroutine is launched. When the new state is
 * disabled, the deferred value is cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateUpdateAction(val stateHolder: StateHolder, val enabled: Boolean, val config: ConfigHolder, val sessionRepo: TextChunk, val tracker: TrackerHolder, val store: StoreHolder, val deferred: DeferredHolder, val scope: CoroutineScope, val source: SourceHolder) :  CallbackFunction{

  override fun invoke(s: Any)  {
    val newState = s as StateChange
    if (stateHolder.isEnabled() != newState.isEnabled()) {
      stateHolder.enabledState.setValue(newState.isEnabled())
      // The holder was just updated, so this reads the new flag; enabled actions also need the
      // constructor's enabled switch, otherwise the disabled path runs.
      if (stateHolder.isEnabled() && enabled) {
        StateActions.applyEnabled(config, stateHolder, sessionRepo, tracker, store)
      } else {
        StateActions.applyDisabled(stateHolder)
      }
      if (newState.isEnabled()) {
        val target = stateHolder.currentTarget()
        if (target != null) {
          scope.launch(block = CoroutineBlock(source, sessionRepo, stateHolder, target, store, null))
        }
      }
      if (!newState.isEnabled()) {
        deferred.update(null)
      }
    }
  }

}
