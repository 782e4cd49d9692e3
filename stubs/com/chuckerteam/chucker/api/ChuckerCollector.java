// Stand-in for Chucker's ChuckerCollector (the HTTP inspector library is not available here):
// it records nothing; the app only hands it to the interceptor builder.
package com.chuckerteam.chucker.api;

import android.content.Context;

public class ChuckerCollector {

    public ChuckerCollector(Context context) {
    }
}
