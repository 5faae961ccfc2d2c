/*
 * Implementations get the pager and its scroll position and change the pages themselves.
 */
package com.quadevia.launcher.effect;

import com.quadevia.launcher.PagedView;

/** A page transition: transforms the pager's pages for the current scroll. */
public interface IEffect {
    void screenScrolled(PagedView workspace, int currentScroll);
}
