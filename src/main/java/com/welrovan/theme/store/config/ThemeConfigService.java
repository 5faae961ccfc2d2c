/*
 * A single static string that is not final, so any code may change the prefix at run time.
 */
package com.welrovan.theme.store.config;

/** The theme store's config: the prefix of this flavour's config names. */
public class ThemeConfigService {
    public static String configPrefix = "n_n";
}
