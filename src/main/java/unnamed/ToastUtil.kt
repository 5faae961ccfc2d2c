package unnamed

import android.widget.Toast

/** Shows a short toast in the application the ad manager runs in. */
object ToastUtil {

    @JvmStatic
    fun show(text: String) {
        AdManager.application?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }
}
