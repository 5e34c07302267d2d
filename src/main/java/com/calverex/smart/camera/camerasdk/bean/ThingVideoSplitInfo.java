/*
 * Holds a split count, alignment data and a list of SplitInfo entries, each with an index, a type
 * and a res_pos JSON array. getAspectRatio finds the entry matching a requested index and derives
 * a ratio from its res_pos. isSupportMultiLinkage reports whether both the ball and gun split
 * types are present. Entries default their index and type to -1, which the matching rule depends
 * on.
 */
package com.calverex.smart.camera.camerasdk.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;

@Keep
public class ThingVideoSplitInfo {

    public final static int SPLIT_TYPE_BALL = 1;
    public final static int SPLIT_TYPE_GUN = 2;
    /**
     * Equals the -1 default of SplitInfo.type, so an entry whose type was never set carries this
     * value.
     */
    public final static int SPLIT_TYPE_FULL = -1;
    private int total_split_num;
    private AlignInfo align_info;
    private ArrayList<SplitInfo> split_info;


    /**
     * Returns 0 when the list is null, when no entry matches, or when reading res_pos throws. For
     * a match it divides the third number of the first inner array of res_pos by the fourth. For
     * example, [[0,0,1920,1080]] gives 1920/1080, about 1.78. A fourth number of 0 gives Infinity
     * or NaN rather than an exception.
     */
    public float getAspectRatio(int index) {
        if (split_info == null) {
            return 0F;
        }
        try {
            for (SplitInfo splitInfo : split_info) {
                // fall back to the split type when no positive index is set
                int splitIndex = splitInfo.getIndex();
                if (splitIndex <= 0) {
                    splitIndex = splitInfo.getType();
                }
                // With index -1 and type 2, the entry matches a request for 2. Because 0 also
                // falls back to the type, an index of 0 is never matched directly. The first
                // matching entry in list order wins.
                if (splitIndex == index) {
                    JSONArray rightLeftArray = splitInfo.getRes_pos().getJSONArray(0);
                    return rightLeftArray.getFloat(2) / rightLeftArray.getFloat(3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0F;
    }

    public ArrayList<SplitInfo> getSplit_info() {
        return split_info;
    }

    public int getTotal_split_num() {
        return total_split_num;
    }

    /**
     * True only when at least one entry has type 1 and at least one has type 2, in any order; a
     * null or empty list gives false.
     */
    public boolean isSupportMultiLinkage() {
        if (split_info == null) {
            return false;
        }
        boolean isBall = false;
        boolean isGun = false;
        for (SplitInfo splitInfo : split_info) {
            if (splitInfo.getType() == SPLIT_TYPE_BALL) {
                isBall = true;
            }
            if (splitInfo.getType() == SPLIT_TYPE_GUN) {
                isGun = true;
            }
        }
        return isBall && isGun;
    }

    public void setAlign_info(AlignInfo align_info) {
        this.align_info = align_info;
    }

    public void setSplit_info(ArrayList<SplitInfo> split_info) {
        this.split_info = split_info;
    }

    public void setTotal_split_num(int total_split_num) {
        this.total_split_num = total_split_num;
    }


    public AlignInfo getAlign_info() {
        return align_info;
    }

    @Keep
    public static class AlignInfo {
        private int align_type;
        private JSONArray  align_group;
        private JSONArray  localizer_group;

        public JSONArray getAlign_group() {
            return align_group;
        }

        public int getAlign_type() {
            return align_type;
        }

        public JSONArray getLocalizer_group() {
            return localizer_group;
        }

        public void setAlign_group(JSONArray align_group) {
            this.align_group = align_group;
        }

        public void setAlign_type(int align_type) {
            this.align_type = align_type;
        }

        public void setLocalizer_group(JSONArray localizer_group) {
            this.localizer_group = localizer_group;
        }
    }

    @Keep
    public static class SplitInfo {
        private int index = -1;
        private int type = -1;
        private JSONArray res_pos;

        public int getIndex() {
            return index;
        }

        public JSONArray getRes_pos() {
            return res_pos;
        }

        public int getType() {
            return type;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setRes_pos(JSONArray res_pos) {
            this.res_pos = res_pos;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
