/*
 * Modifier node that forwards key events to optional function fields, one for the preview pass and
 * one for the normal pass, after wrapping each event in a KeyEventWrapper. The function's Boolean
 * result says whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDelegate extends ModifierNode implements KeyInputHandler {
   public UnaryFunction keyHandler;
   public UnaryFunction previewKeyHandler;

   @Override
   public final boolean onPreviewKeyEvent(KeyEvent event) {
      UnaryFunction handler = this.previewKeyHandler;
      boolean handled;
      if (handler != null) {
         KeyEventWrapper wrapped = new KeyEventWrapper(event);
         // A handler that returns null fails here with a NullPointerException on unboxing. With no
         // handler set, the event is reported as unhandled.
         handled = (Boolean)handler.invoke(wrapped);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      UnaryFunction handler = this.keyHandler;
      boolean handled;
      if (handler != null) {
         KeyEventWrapper wrapped = new KeyEventWrapper(event);
         handled = (Boolean)handler.invoke(wrapped);
      } else {
         handled = false;
      }

      return handled;
   }
}
