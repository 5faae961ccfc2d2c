/*
 * Holds the Tacit game it was created for in a public final field.
 */
package unnamed;

import com.quadevia.H5game.game.Tacit;

/** Tacit's JavaScript bridge. */
public class TacitCallback {

    public final Tacit game;

    public TacitCallback(Tacit game) {
        this.game = game;
    }
}
