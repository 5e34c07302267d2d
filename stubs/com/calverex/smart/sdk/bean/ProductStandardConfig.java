// Stand-in for the SDK's product bean: the standard functions of a product.
package com.calverex.smart.sdk.bean;

public class ProductStandardConfig {
    public static class FunctionSchemaBean {
        public String strategyCode;
        public String standardCode;
    }
}
