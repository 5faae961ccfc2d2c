/*
 * Steps a GuideSetDefaultView through its backgrounds when an animation ends, choosing the
 * drawable by kind. Kinds 0 and 1 move the foreground to its second and third image. Any other
 * kind switches the scroll indicator to its on image.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.midelor.launcherguide.GuideSetDefaultView;

import newer.galaxy.note.launcher.R;

public final class GuideBackgroundAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final GuideSetDefaultView guideView;


    public GuideBackgroundAnimatorListener(GuideSetDefaultView view, int kind) {
        this.kind = kind;
        this.guideView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {


        GuideSetDefaultView view = this.guideView;
        switch (kind) {
            case 0 -> {


                super.onAnimationEnd(animation);
                view.foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground2);
            }

            case 1 -> {
                super.onAnimationEnd(animation);
                view.foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground3);

            }


            // Unlike the two branches above, this branch does not call the superclass
            // onAnimationEnd.
            default -> view.scrollIndicatorView.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_on);
        }


    }
}
