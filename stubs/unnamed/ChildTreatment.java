package unnamed;

/**
 * Stand-in for Google Mobile Ads' child-directed treatment setting (the ad service is not rebuilt).
 */
public enum ChildTreatment {
    DEFAULT
}
