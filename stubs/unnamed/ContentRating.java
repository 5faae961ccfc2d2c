package unnamed;

/**
 * Stand-in for Google Mobile Ads' content-rating setting (the ad service is not rebuilt).
 */
public enum ContentRating {
    MAX_AD_CONTENT_RATING_UNSPECIFIED
}
