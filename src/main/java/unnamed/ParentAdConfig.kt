/*
 * Holds a parsed ad configuration in which each constructor property maps to a JSON key through
 * JsonKey, and rewards is a separately assigned mutable property. Because rewards lives in the
 * class body, the data class's generated members would ignore it. For that reason equals, hashCode
 * and toString are written by hand to cover every constructor property plus rewards. Two configs
 * are therefore equal only when their rewards lists match as well.
 */
package unnamed

import android.os.Bundle

data class ParentAdConfig(
    @JsonKey("initial_ad_unit_id") val initialAdUnitId: String,
    @JsonKey("ad_source_name") val adSourceName: String,

    @JsonKey("click_urls") val clickUrls: List<String>,
    @JsonKey("imp_urls") val impressionUrls: List<String>,
    @JsonKey("manual_tracking_urls") val manualTrackingUrls: List<String>,

    @JsonKey("fill_urls") val fillUrls: List<String>,

    @JsonKey("video_start_urls") val videoStartUrls: List<String>,
    @JsonKey("video_reward_urls") val videoRewardUrls: List<String>,
    @JsonKey("video_complete_urls") val videoCompleteUrls: List<String>,

    @JsonKey("is_closable_area_disabled") val isClosableAreaDisabled: Boolean,
    @JsonKey("recursive_request_parameters") val recursiveRequestParameters: RecursiveRequestParameters,
    @JsonKey("is_analytics_logging_enabled") val isAnalyticsLoggingEnabled: Boolean,
    @JsonKey("recursive_signal_collection") val recursiveSignalCollection: RecursiveSignalCollectionConfig?
) {
    /**
     * Declared outside the constructor, so it starts as an empty list and is set after
     * construction. Null and empty are distinct here: equals treats them as unequal, and hashCode
     * adds 0 for null but 1, the List hash, for an empty list.
     */
    @JsonKey("rewards")
    var rewards: List<Bundle>? = emptyList()

    /**
     * Compares references first, then the same fields that hashCode mixes, returning false at the
     * first mismatch. Lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParentAdConfig) {
            return false
        }
        if (initialAdUnitId != other.initialAdUnitId) return false
        if (adSourceName != other.adSourceName) return false
        if (clickUrls != other.clickUrls) return false
        if (impressionUrls != other.impressionUrls) return false
        if (manualTrackingUrls != other.manualTrackingUrls) return false
        if (fillUrls != other.fillUrls) return false
        if (videoStartUrls != other.videoStartUrls) return false
        if (videoRewardUrls != other.videoRewardUrls) return false
        if (videoCompleteUrls != other.videoCompleteUrls) return false
        if (isClosableAreaDisabled != other.isClosableAreaDisabled) return false
        if (recursiveRequestParameters != other.recursiveRequestParameters) return false
        if (isAnalyticsLoggingEnabled != other.isAnalyticsLoggingEnabled) return false
        if (rewards != other.rewards) return false
        if (recursiveSignalCollection != other.recursiveSignalCollection) return false
        return true
    }

    /**
     * Mixes the fields in the same order equals checks them, multiplying by 31 at each step with
     * Int wraparound. Example: two configs that differ only in isClosableAreaDisabled differ in
     * hash by 31^4 = 923521, because four more fields are folded in after it.
     */
    override fun hashCode(): Int {
        var result = initialAdUnitId.hashCode()
        result = result * 31 + adSourceName.hashCode()
        result = result * 31 + clickUrls.hashCode()
        result = result * 31 + impressionUrls.hashCode()
        result = result * 31 + manualTrackingUrls.hashCode()
        result = result * 31 + fillUrls.hashCode()
        result = result * 31 + videoStartUrls.hashCode()
        result = result * 31 + videoRewardUrls.hashCode()
        result = result * 31 + videoCompleteUrls.hashCode()
        result = result * 31 + (if (isClosableAreaDisabled) 1 else 0)
        result = result * 31 + recursiveRequestParameters.hashCode()
        result = result * 31 + (if (isAnalyticsLoggingEnabled) 1 else 0)
        result = result * 31 + (rewards?.hashCode() ?: 0)
        result = result * 31 + (recursiveSignalCollection?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names (innerAdUnitId, videoRewardsUrls, rewardsBundles,
     * recursiveSignalCollectionConfig), so a search through logged output must use these labels.
     */
    override fun toString(): String {
        return "ParentAdConfig(" +
                "innerAdUnitId=$initialAdUnitId, " +
                "adSourceName=$adSourceName, " +
                "clickUrls=$clickUrls, " +
                "impressionUrls=$impressionUrls, " +
                "manualTrackingUrls=$manualTrackingUrls, " +
                "fillUrls=$fillUrls, " +
                "videoStartUrls=$videoStartUrls, " +
                "videoRewardsUrls=$videoRewardUrls, " +
                "videoCompleteUrls=$videoCompleteUrls, " +
                "isClosableAreaDisabled=$isClosableAreaDisabled, " +
                "recursiveRequestParameters=$recursiveRequestParameters, " +
                "isAnalyticsLoggingEnabled=$isAnalyticsLoggingEnabled, " +
                "rewardsBundles=" + rewards + ", " +
                "recursiveSignalCollectionConfig=$recursiveSignalCollection" +
                ")"
    }
}
