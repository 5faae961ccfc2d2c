package unnamed;

/**
 * Stand-in for the Play Billing client's log-record builder: b is the record being built, which a()
 * returns.
 */
public class wq6 {
    public final Object b;

    public wq6(Object record) {
        this.b = record;
    }

    /** Readies the record for a change; the stand-in's records are always open to change. */
    public void b() {
    }

    public Object a() {
        return b;
    }
}
