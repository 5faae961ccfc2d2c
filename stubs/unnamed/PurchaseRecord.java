package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client's Purchase as the Prime screen reads it: the product ids it
 * bought, from the purchase's JSON. kx3 is the same purchase under the name BillingManager uses.
 */
public class PurchaseRecord {
    private final JSONObject json;

    public PurchaseRecord(JSONObject json) {
        this.json = json;
    }

    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }
}
