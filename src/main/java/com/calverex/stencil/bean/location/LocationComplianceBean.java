/*
 * Normalises raw coordinates into two precisions: a coarse value rounded half-up to 2 decimals and
 * a fine value rounded half-up to 6 decimals. complianceLat and complianceLon write into a given
 * bean. They skip zero inputs, and inputs that already have one or two decimals are stored as
 * coarse only. The preciseDecimalPoints overloads do the rounding, and isCoarse and isFine
 * classify a value by the decimal digits of its string form.
 */
package com.calverex.stencil.bean.location;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.bean.IBean;

import java.math.BigDecimal;

/**
 * 优化定位精度传递类
 *
 */
public class LocationComplianceBean implements IBean {

  private static final String DOUBLE_0_DOT_0_STR = "0.0000000000000";

  private static final String TAG = "LocationComplianceBean";

  private double coarseLat;

  private double coarseLon;

  private double fineLat;

  private double fineLon;

  public static void complianceLat(LocationComplianceBean bean, double lat) {
    L.d(TAG, "complianceLat, lat: " + String.valueOf(lat));
    int coarseScale = 2;
    int coarseMode = BigDecimal.ROUND_HALF_UP;
    int fineScale = 6;
    int fineMode = BigDecimal.ROUND_HALF_UP;
    BigDecimal bd = BigDecimal.valueOf(lat);
    // compareTo ignores scale, so 0.0 and -0.0 both equal the zero string, and in that case the
    // bean is left unchanged.
    if (bd.compareTo(new BigDecimal(DOUBLE_0_DOT_0_STR)) == 0) {
      L.e(TAG, "complianceLat, NO LAT VALUE.");
    } else if (isCoarse(lat)) {
      bean.setCoarseLat(lat);
    } else {
      // For example, 23.4995419 gives a coarse value of 23.5 and a fine value of 23.499542.
      bean.setCoarseLat(preciseDecimalPoints(lat, coarseScale, coarseMode));
      bean.setFineLat(preciseDecimalPoints(lat, fineScale, fineMode));
    }
  }

  public static void complianceLon(LocationComplianceBean bean, double lon) {
    L.d(TAG, "complianceLon, lon: " + String.valueOf(lon));
    int coarseScale = 2;
    int coarseMode = BigDecimal.ROUND_HALF_UP;
    int fineScale = 6;
    int fineMode = BigDecimal.ROUND_HALF_UP;
    BigDecimal bd = BigDecimal.valueOf(lon);
    if (bd.compareTo(new BigDecimal(DOUBLE_0_DOT_0_STR)) == 0) {
      L.e(TAG, "complianceLon, NO LON VALUE.");
    } else if (isCoarse(lon)) {
      bean.setCoarseLon(lon);
    } else {
      bean.setCoarseLon(preciseDecimalPoints(lon, coarseScale, coarseMode));
      bean.setFineLon(preciseDecimalPoints(lon, fineScale, fineMode));
    }
  }

  /**
   * 是否粗精度。
   * 精度范围是 1~2位小数
   */
  public static boolean isCoarse(double decimal) {
    // The scale comes from Double.toString, so 30.0 has scale 1 and counts as coarse, while 23.499
    // (scale 3) is neither coarse nor fine.
    BigDecimal bigDecimal = new BigDecimal(String.valueOf(decimal));
    return bigDecimal.scale() > 0 && bigDecimal.scale() <= 2;
  }

  /**
   * 是否高精度。
   * 精度范围是 5~6位小数
   */
  public static boolean isFine(double decimal) {
    BigDecimal bigDecimal = new BigDecimal(String.valueOf(decimal));
    return bigDecimal.scale() > 4 && bigDecimal.scale() <= 6;
  }

  /**
   * 四舍五入保留2位小数。
   * 23.4995419 -----> 23.5
   */
  public static double preciseDecimalPoints(double decimal) {
    return preciseDecimalPoints(decimal, BigDecimal.ROUND_HALF_UP);
  }

  /**
   * 精度调整，保留2位小数。
   */
  public static double preciseDecimalPoints(double decimal, int roundingMode) {
    return preciseDecimalPoints(decimal, 2, roundingMode);
  }

  /**
   * 精度调整，按指定小数位数和舍入模式。
   */
  public static double preciseDecimalPoints(double decimal, int scale, int roundingMode) {
    // BigDecimal.valueOf rounds the shortest decimal text of the double, not its exact binary
    // value, so 2.675 becomes 2.68. The result is converted back to a double, so trailing zeros
    // are lost and 23.50 reads as 23.5.
    BigDecimal bigDecimal = BigDecimal.valueOf(decimal).setScale(scale, roundingMode);
    return bigDecimal.doubleValue();
  }

  public double getCoarseLat() {
    return coarseLat;
  }

  public double getCoarseLon() {
    return coarseLon;
  }

  public double getFineLat() {
    return fineLat;
  }

  public double getFineLon() {
    return fineLon;
  }

  public void setCoarseLat(double coarseLat) {
    this.coarseLat = coarseLat;
  }

  public void setCoarseLon(double coarseLon) {
    this.coarseLon = coarseLon;
  }

  public void setFineLat(double fineLat) {
    this.fineLat = fineLat;
  }

  public void setFineLon(double fineLon) {
    this.fineLon = fineLon;
  }

  @Override
  public String toString() {
    return "LocationComplianceBean{" +
        "coarseLon=" + coarseLon +
        ", coarseLat=" + coarseLat +
        ", fineLon=" + fineLon +
        ", fineLat=" + fineLat +
        '}';
  }
}
