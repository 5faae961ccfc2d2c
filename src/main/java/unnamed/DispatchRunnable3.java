/*
 * Runs one of several deferred actions, chosen by the int fixed at construction. Kinds 0 to 4 each
 * cast target to the type their call expects, and any other kind takes the last branch. A target
 * of the wrong type for its kind throws ClassCastException when the runnable runs, not when it is
 * built.
 */
package unnamed;

import android.view.View;

import com.ironsource.w6$a;
import com.ironsource.wv$b;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((ads_mobile_sdk.rj1) obj).c();
                return;
            case 1:
                com.ironsource.rl.b((com.ironsource.rl) obj);
                return;
            case 2:
                com.ironsource.t3.f((com.ironsource.uk) obj);
                return;
            case 3:
                w6$a.c((View) obj);
                return;
            case 4:
                com.ironsource.wv.f((com.ironsource.wv) obj);
                return;
            default:
                wv$b.b((wv$b) obj);
                return;
        }
    }
}
