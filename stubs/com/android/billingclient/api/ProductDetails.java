// Stand-in for the Play Billing library's ProductDetails: one product as the billing service's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetails {

   private final JSONObject json;

   public ProductDetails(String json) throws JSONException {
      this.json = new JSONObject(json);
   }

   public String getProductId() {
      return json.optString("productId");
   }

   public String getProductType() {
      return json.optString("type");
   }
}
