/*
 * Dialog holding a LoadingCircle gauge and one text line. The title and angle are kept in fields
 * until onCreate inflates the layout, because the views exist only after the dialog is first
 * shown. Both create and the static showResult show the dialog before returning. The instance
 * showResult shows it again if needed before it touches the views. A tap outside dismisses it.
 */
package boost;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.quadevia.launcher.widget.custom.LoadingCircle;

import newer.galaxy.note.launcher.R;

/**
 * The boost popup: a gauge with the memory in use and a line of text, first the title while
 * cleaning and then the result of the clean.
 */
public class BoostPopupDialog extends Dialog {
    private final String mTitle;
    private final float mSweepAngle;
    private LoadingCircle mCircle;
    private TextView mMessage;

    /**
     * Private, so instances come only from create, which shows them at once.
     */
    private BoostPopupDialog(Context context, String title, float sweepAngle) {
        super(context);
        mTitle = title;
        mSweepAngle = sweepAngle;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost_popup_dialog);
        mCircle = findViewById(R.id.boost_popup_circle);
        mMessage = findViewById(R.id.boost_popup_message);
        // The stored angle and title are applied here because the circle and the text view do not
        // exist before onCreate.
        mCircle.setCurrentValue(mSweepAngle);
        mMessage.setText(mTitle);
    }

    /** Shows the popup at once with the title and the gauge at the given angle. */
    public static BoostPopupDialog create(Context context, String title, float sweepAngle) {
        BoostPopupDialog dialog = new BoostPopupDialog(context, title, sweepAngle);
        dialog.show();
        return dialog;
    }

    /** Shows a finished clean in a new popup: the result text and the memory now in use. */
    public static BoostPopupDialog showResult(Context context, String message, float sweepAngle) {
        // The popup opens with the gauge at 0 and the message already as its text. The instance
        // call below then sets the final angle.
        BoostPopupDialog dialog = create(context, message, 0f);
        dialog.showResult(sweepAngle, message);
        return dialog;
    }

    /** Moves the gauge to the memory in use after the clean and shows the result text. */
    public void showResult(float sweepAngle, String message) {
        // If the dialog is not showing, show() runs onCreate on first display, and onCreate sets
        // the mMessage and mCircle used below. Without it those fields could still be null.
        if (!isShowing()) show();
        mMessage.setText(message);
        mCircle.setCurrentSweepAngle(sweepAngle);
        mCircle.startCleared();
    }
}
