/*
 * A static flag, false until other code sets it, shared across the process.
 */
package com.welrovan.live2dndk.store;

/** The assistant store's shared state: whether the user is Prime. */
public class AssistantActivityMain {
    public static boolean IS_PRIME = false;
}
