// Stand-in for the SDK's CountryUtils: the phone's country calling code. The country is the SIM's,
// else the network's, else the locale's; its calling code is looked up in the app's country list
// (assets/CountryInfo.json); "" when the country is not listed.
package com.calverex.smart.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

class CountryUtils {

    static String getCountryNumberCode(Context context) {
        String country = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        try (InputStream in = context.getAssets().open("CountryInfo.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray countries = JSON.parseArray(out.toString("UTF-8"));
            for (int i = 0; i < countries.size(); i++) {
                JSONObject item = countries.getJSONObject(i);
                if (country.equalsIgnoreCase(item.getString("countryAbbr"))) {
                    return item.getString("countryCode");
                }
            }
        } catch (Exception e) {
            L.e("CountryUtils", "no country list: " + e.getMessage());
        }
        return "";
    }
}
