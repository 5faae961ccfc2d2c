/*
 * Declares two suspendable resolve calls that take different inputs, with a call context and
 * continuation.
 */
package unnamed;

public interface AdResolver {
    Object resolve(ads_mobile_sdk.px2 input, ads_mobile_sdk.a2 options, CallContext context, SuspendContinuation continuation);

    Object resolve(ads_mobile_sdk.pt0 input, CallContext context, SuspendContinuation continuation);
}
