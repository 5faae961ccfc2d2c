/*
 * Base for SQL statements that keeps the database and SQL text and a closed flag, which
 * checkNotClosed checks by calling SqlErrors.raise with code 21 once set.
 */
package unnamed;

public abstract class AbstractStatement implements SqlStatement {
    public final Database database;
    public final String sql;
    public boolean closed;

    public AbstractStatement(Database database, String str) {
        this.database = database;
        this.sql = str;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            SqlErrors.raise(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public final boolean readBoolean() {
        // Reads column 0 as a long, so any nonzero value, negative included, counts as true.
        return getLong(0) != 0;
    }
}
