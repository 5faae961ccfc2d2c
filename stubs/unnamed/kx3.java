package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing client's Purchase under its minified name: a is the purchase's
 * original JSON, b its signature, c the parsed JSON.
 */
public class kx3 extends PurchaseRecord {
    public final String a;
    public final String b;
    public final JSONObject c;

    public kx3(String originalJson, String signature) throws JSONException {
        this(originalJson, signature, new JSONObject(originalJson));
    }

    private kx3(String originalJson, String signature, JSONObject json) {
        super(json);
        this.a = originalJson;
        this.b = signature;
        this.c = json;
    }
}
