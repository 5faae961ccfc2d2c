/*
 * A JSON-mapped holder for one client request: signals, URL, post body, error, cookie flag,
 * request id and two parameter strings, each nullable and null by default.
 */
package unnamed

data class ClientRequestBuildingData(
  @field:JsonField("signals")
  var signals: ClientSignals? = null,

  @field:JsonField("url")
  var url: String? = null,

  @field:JsonField("post_body")
  var postBody: String? = null,

  @field:JsonField("error")
  var error: String? = null,

  @field:JsonField("cookies_include")
  var cookiesInclude: Boolean? = null,

  @field:JsonField("request_id")
  var requestId: String? = null,

  @field:JsonField("params")
  var params: String? = null,

  @field:JsonField("c_params")
  var cParams: String? = null
)
