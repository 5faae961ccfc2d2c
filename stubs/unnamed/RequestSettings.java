package unnamed;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' request configuration (the ad service is not rebuilt): it only
 * holds what it is given.
 */
public final class RequestSettings {

    public final ContentRating rating;
    public final List<String> testDevices;
    public final ChildTreatment childTreatment;

    public RequestSettings(ContentRating rating, List<String> testDevices, ChildTreatment childTreatment) {
        this.rating = rating;
        this.testDevices = testDevices;
        this.childTreatment = childTreatment;
    }
}
