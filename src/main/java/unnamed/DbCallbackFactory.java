/*
 * Maps a tapped cell of the game box to a game activity and starts it from the target context. The
 * order of GAMES decides which cell opens which game.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.quadevia.H5game.game.Circlepath;
import com.quadevia.H5game.game.Flappybird;
import com.quadevia.H5game.game.Hextris;
import com.quadevia.H5game.game.Jumpone;
import com.quadevia.H5game.game.Nail;
import com.quadevia.H5game.game.Plane;
import com.quadevia.H5game.game.Tacit;
import com.quadevia.H5game.game.Tower;

/**
 * Kind 20: Hextris's JavaScript bridge. As GameBoxAdapter's listener, the target is the context
 * that opens the game tapped.
 */
public class DbCallbackFactory {

    /** The games in the order the game box lists them, two a row below its title. */
    public static final Class<?>[] GAMES = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class,
            Nail.class, Plane.class, Tacit.class, Tower.class};

    public final int kind;
    public final Object target;

    public DbCallbackFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Opens the game in column 0 or 1 of the adapter row at position (row 0 is the title). */
    public void onGameSelected(int column, int position) {
        // Rows after the title hold two games each: position 1, column 0 gives index 0
        // (Circlepath), and position 4, column 1 gives 7 (Tower).
        int index = (position - 1) * 2 + column;
        // The title row (position 0) gives −2 or −1, and rows past the list give 8 and up; both
        // are ignored.
        if (index < 0 || index >= GAMES.length) {
            return;
        }
        // target must be a Context here, or the cast throws.
        Context context = (Context) target;
        context.startActivity(new Intent(context, GAMES[index]));
    }
}
