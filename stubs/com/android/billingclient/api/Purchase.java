// Stand-in for the Play Billing library's Purchase: one purchase as the billing service's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {

   private final JSONObject json;

   public Purchase(String json) throws JSONException {
      this.json = new JSONObject(json);
   }

   /** The bought product ids ("productId"). */
   public List<String> getProducts() {
      return Collections.singletonList(json.optString("productId"));
   }

   /** 1 = purchased (owned), other values: not owned ("purchaseState"). */
   public int getPurchaseState() {
      return json.optInt("purchaseState");
   }
}
