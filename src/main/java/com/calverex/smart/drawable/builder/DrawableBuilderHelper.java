/*
 * Offers a static init method that performs no work.
 */
package com.calverex.smart.drawable.builder;

public final class DrawableBuilderHelper {


    public static void init() {
    }

}
