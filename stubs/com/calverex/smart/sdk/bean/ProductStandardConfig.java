// Stand-in for the IoT SDK's ProductStandardConfig: a product's standard functions, each mapping
// standard codes to the device's data point ids.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProductStandardConfig implements Serializable {
    private List<FunctionSchemaBean> functionSchemaList;

    public List<FunctionSchemaBean> getFunctionSchemaList() {
        return functionSchemaList;
    }

    public static class FunctionSchemaBean implements Serializable {
        private String standardCode;
        private String strategyCode;
        private Map<String, Integer> relationDpIdMaps;

        public String getStandardCode() {
            return standardCode;
        }

        public String getStrategyCode() {
            return strategyCode;
        }

        public Map<String, Integer> getRelationDpIdMaps() {
            return relationDpIdMaps;
        }

        private String strategyValue;

        /** The template of the related data points' values ("$" stands for the value). */
        public String getStrategyValue() {
            return strategyValue;
        }
    }

    /** The product these functions belong to. */
    public String productId;
}
