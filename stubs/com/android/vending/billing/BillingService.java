// Stand-in for the Play Store's billing service (action
// "com.android.vending.billing.InAppBillingService.BIND"), answering the protocol that
// billing.BillingClientImpl describes. It answers unpaid: no owned purchase, and a purchase flow
// ends cancelled without one. A test subclass may override purchases() or bought() to answer paid.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class BillingService extends Service {

   public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

   private final Binder binder = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
         }
         reply.writeBundle(answer(data.readBundle()));
         return true;
      }
   };

   @Override
   public IBinder onBind(Intent intent) {
      return binder;
   }

   private Bundle answer(Bundle in) {
      Bundle out = new Bundle();
      String op = in.getString("op"), type = in.getString("type");
      if ("purchases".equals(op)) {
         out.putStringArrayList("json", purchases(type));
      } else if ("details".equals(op)) {
         ArrayList<String> json = new ArrayList<>();
         for (String id : in.getStringArrayList("ids")) {
            json.add(new JSONObject(Map.of("productId", id, "type", type)).toString());
         }
         out.putStringArrayList("json", json);
      } else {
         // "buy": the flow starts; its end is broadcast.
         ArrayList<String> json = bought(in.getString("id"));
         sendBroadcast(new Intent(ACTION).setPackage(in.getString("pkg"))
                 .putExtra("code", json == null ? 1 : 0).putStringArrayListExtra("json", json));
      }
      return out;
   }

   /** The owned purchases of the type, as JSON: none. */
   protected ArrayList<String> purchases(String type) {
      return new ArrayList<>();
   }

   /** The purchases a flow for the product ends with, as JSON; null: cancelled by the user (code 1). */
   protected ArrayList<String> bought(String productId) {
      return null;
   }
}
