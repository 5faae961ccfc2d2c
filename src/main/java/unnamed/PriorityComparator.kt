/*
 * Splits ads into two groups, those whose source equals the manager's priority and the rest, and
 * treats ads in the same group as equal.
 */
package unnamed

import android.text.TextUtils

/** Kind 0: orders the ads of the manager's priority source ("admob" or "fb") first. */
class PriorityComparator(@JvmField val kind: Int, @JvmField val manager: AdManager) : Comparator<AdItem?> {

    override fun compare(a: AdItem?, b: AdItem?): Int {
        val first = manager.priority as String?
        val aFirst = TextUtils.equals(a?.source, first)
        val bFirst = TextUtils.equals(b?.source, first)
        return if (aFirst == bFirst) 0 else if (aFirst) -1 else 1
    }
}
