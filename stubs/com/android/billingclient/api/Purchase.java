// Stand-in for com.android.billingclient.api.Purchase of Google Play Billing
// (com.android.billingclient:billing), which the Maven registry does not serve.
// Only the members the app calls are here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    private final List<String> products = new ArrayList<>();

    public List<String> getProducts() {
        return products;
    }
}
