/*
 * Holds only a checked flag; equality and hash use nothing else, so any two items with the same
 * flag are equal.
 */
package unnamed;

public final class TodoItem {
    public boolean checked = false;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TodoItem) {
                TodoItem otherItem = (TodoItem)o;
                if (this.checked == otherItem.checked) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (this.checked ? 1231 : 1237) * 31 - 2032180703;
    }

    @Override
    public final String toString() {
        // The text field prints empty and the font style prints as DEFAULT in every string.
        return "TodoItem(text=, isChecked=" + this.checked + ", fontStyle=DEFAULT)";
    }
}
