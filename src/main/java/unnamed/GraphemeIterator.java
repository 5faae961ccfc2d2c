/*
 * Finds user-perceived character boundaries in a string snapshot of the given text; later changes
 * to the original CharSequence are not seen.
 */
package unnamed;

import java.text.BreakIterator;

public final class GraphemeIterator {
    public final BreakIterator iterator;

    public GraphemeIterator(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.iterator = characterInstance;
    }

    /**
     * Returns BreakIterator.DONE past the end.
     */
    public final int following(int i) {
        return this.iterator.following(i);
    }

    public final int preceding(int i) {
        return this.iterator.preceding(i);
    }
}
