/*
 * A data holder whose app statistics are serialised under the JSON key "app".
 */
package unnamed

data class QualitySignals(@field:JsonKey("app") val appStats: AppStats)
