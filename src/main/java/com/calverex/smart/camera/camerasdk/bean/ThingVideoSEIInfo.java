/*
 * Models a nested structure. A top-level agtx holder has chn, key, time and v values and one iva
 * element. The iva element's od list holds entries that each wrap one obj with cat, id, rect, vel
 * and type. Every level is a getter/setter bean with boxed or list fields, so most values may be
 * null when absent. Callers walking from agtx down to obj must null-check each step.
 */
package com.calverex.smart.camera.camerasdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ThingVideoSEIInfo {

    private AgtxBean agtx;


    public AgtxBean getAgtx() {
        return agtx;
    }

    public void setAgtx(AgtxBean agtx) {
        this.agtx = agtx;
    }

    @Keep
    public static class AgtxBean {

        private Integer chn;
        private IvaBean iva;
        private Integer key;
        private String time;
        private Integer v;

        public Integer getChn() {
            return chn;
        }

        public IvaBean getIva() {
            return iva;
        }

        public Integer getKey() {
            return key;
        }

        public String getTime() {
            return time;
        }

        /**
         * Unlike the other getters, this one never returns null: a missing v reads as 0, so
         * callers can unbox it directly.
         */
        public Integer getV() {
            return v == null ? 0 : v;
        }

        public void setChn(Integer chn) {
            this.chn = chn;
        }

        public void setIva(IvaBean iva) {
            this.iva = iva;
        }

        public void setKey(Integer key) {
            this.key = key;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setV(Integer v) {
            this.v = v;
        }

        @Keep
        public static class IvaBean {
            private List<OdBean> od;

            /**
             * Returns the stored list itself, which may be null when no entries were set.
             */
            public List<OdBean> getOd() {
                return od;
            }

            public void setOd(List<OdBean> od) {
                this.od = od;
            }

            @Keep
            public static class OdBean {

                private ObjBean obj;

                public ObjBean getObj() {
                    return obj;
                }

                public void setObj(ObjBean obj) {
                    this.obj = obj;
                }

                @Keep
                public static class ObjBean {

                    private String cat;
                    private Integer id;
                    private List<Integer> rect;
                    private List<Integer> vel;
                    /**
                     * Starts at 0, so an object whose type was never set reads 0. setType(null)
                     * still stores null, and getType then returns null.
                     */
                    private Integer type = 0;

                    public String getCat() {
                        return cat;
                    }

                    public Integer getId() {
                        return id;
                    }

                    /**
                     * Returns the stored list itself without copying, so changes made through the
                     * returned list change this object; its length is not checked here.
                     */
                    public List<Integer> getRect() {
                        return rect;
                    }

                    public Integer getType() {
                        return type;
                    }

                    public List<Integer> getVel() {
                        return vel;
                    }

                    public void setCat(String cat) {
                        this.cat = cat;
                    }

                    public void setId(Integer id) {
                        this.id = id;
                    }

                    public void setRect(List<Integer> rect) {
                        this.rect = rect;
                    }

                    public void setType(Integer type) {
                        this.type = type;
                    }

                    public void setVel(List<Integer> vel) {
                        this.vel = vel;
                    }
                }
            }
        }
    }
}
