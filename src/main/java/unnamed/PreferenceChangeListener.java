package unnamed;

import androidx.preference.Preference;

/**
 * Callback fired when a preference's value changes, with the new value untyped.
 */
public interface PreferenceChangeListener extends Preference.OnPreferenceChangeListener {
	/**
	 * 当值变化时被回调
	 * 
	 * @param p 该{@link Preference}
	 * @param nv 新值
	 */
	boolean onPreferenceChange(Preference p, Object nv);
}
