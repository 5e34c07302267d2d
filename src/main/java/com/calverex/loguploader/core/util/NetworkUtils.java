/*
 * Classifies the active network as a short label. On API 28 and up it reads NetworkCapabilities
 * transports through a lookup table; on older releases it maps the legacy NetworkInfo type. The
 * boolean helpers compare that label, so each one queries the system afresh.
 */
package com.calverex.loguploader.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.Keep;

@Keep
public class NetworkUtils {
  /**
   * SparseArray keeps keys sorted, so transports are tested in ascending constant order: cellular,
   * wifi, bluetooth, ethernet, VPN.
   */
  private static SparseArray<String> connectionTypeArray;

  public static final String CONN_TYPE_NONE = "none";

  public static final String CONN_TYPE_WIFI = "wifi";

  /**
   * Label used for every cellular network, whatever its generation.
   */
  public static final String CONN_TYPE_GPRS = "gprs";
  public static final String CONN_TYPE_ETHERNET = "ethernet";
  public static final String CONN_TYPE_BLUETOOTH = "bluetooth";
  public static final String CONN_TYPE_VPN = "vpn";
  public static final String CONN_TYPE_UNKNOWN = "unknown";

  static {
    connectionTypeArray = new SparseArray<>();
    connectionTypeArray.put(NetworkCapabilities.TRANSPORT_CELLULAR, CONN_TYPE_GPRS);
    connectionTypeArray.put(NetworkCapabilities.TRANSPORT_WIFI, CONN_TYPE_WIFI);
    connectionTypeArray.put(NetworkCapabilities.TRANSPORT_BLUETOOTH, CONN_TYPE_BLUETOOTH);
    connectionTypeArray.put(NetworkCapabilities.TRANSPORT_ETHERNET, CONN_TYPE_ETHERNET);
    connectionTypeArray.put(NetworkCapabilities.TRANSPORT_VPN, CONN_TYPE_VPN);
  }

  /**
   * 获取到默认的活动网络类型
   */
  public static String getNetConnType(Context context) {
    // Returns none when there is no manager, no active network or no capabilities, or, on the
    // legacy path, when the network is not available and connected. Returns unknown when the
    // network uses none of the listed transports.
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (null == cm) {
      return CONN_TYPE_NONE;
    }
    String result = CONN_TYPE_NONE;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Network active = cm.getActiveNetwork();
      if (active == null) {
        return result;
      }

      NetworkCapabilities capabilities = cm.getNetworkCapabilities(active);
      if (capabilities == null) {
        return result;
      }

      // From here the default is unknown rather than none, because an active network exists.
      result = CONN_TYPE_UNKNOWN;
      // The first match wins; a VPN running over Wi-Fi reports both transports and yields wifi,
      // since WIFI is tested before VPN.
      for (int i = 0; i < connectionTypeArray.size(); i++) {
        int type = connectionTypeArray.keyAt(i);
        String desc = connectionTypeArray.get(type);
        if (capabilities.hasTransport(type)) {
          result = desc;
          break;
        }
      }
    } else {
      NetworkInfo info = cm.getActiveNetworkInfo();
      if (null == info) {
        return result;
      }
      if (info.isAvailable() && info.isConnectedOrConnecting()) {

        int type = info.getType();
        switch (type) {
          case ConnectivityManager.TYPE_WIFI:
            result = CONN_TYPE_WIFI;
            break;
          case ConnectivityManager.TYPE_ETHERNET:
            result = CONN_TYPE_ETHERNET;
            break;
          case ConnectivityManager.TYPE_MOBILE:
            result = CONN_TYPE_GPRS;
            break;
          case ConnectivityManager.TYPE_VPN:
            result = CONN_TYPE_VPN;
            break;
          case ConnectivityManager.TYPE_BLUETOOTH:
            result = CONN_TYPE_BLUETOOTH;
            break;
          default:
            result = CONN_TYPE_UNKNOWN;
            break;
        }
      }
    }

    return result;
  }

  /**
   * True for any label except none, including unknown.
   */
  public static boolean isNetworkAvailable(Context context) {
    String t = getNetConnType(context);
    return !t.equals(CONN_TYPE_NONE);
  }

  public static boolean isWifi(Context context) {
    String t = getNetConnType(context);
    return t.equals(CONN_TYPE_WIFI);
  }

  public static boolean isMobile(Context context) {
    String t = getNetConnType(context);
    return t.equals(CONN_TYPE_GPRS);
  }
}
