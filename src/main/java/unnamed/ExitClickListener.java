/*
 * A dialog button listener that marks the browser as closing and ends it; every button index is
 * handled the same way.
 */
package unnamed;

import android.content.DialogInterface;

import com.quadevia.H5game.H5GameBrowser;

/** Kind 1: "yes" on a game's exit dialog closes the game. */
public class ExitClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final H5GameBrowser browser;

    public ExitClickListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before dismiss and finish, so it is already true while they run.
        browser.isClosing = true;
        dialog.dismiss();
        browser.finish();
    }
}
