package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * Selects which content view a dialog builds. The order is kept as is, since ordinal values may be
 * relied on.
 */
public enum ContentTypeEnum {

    /**
     * numberpickerView  数字加减
     */
    TYPE_FOMMATER_NUMBERPICKER,
    TYPE_NUMBERPICKER,

    /**
     * TYPE_COUNT_DOWN 倒计时
     * TYPE_COUNT_DOWN_HM 倒计时包含时分秒
     */
    TYPE_COUNT_DOWN,
    TYPE_COUNT_DOWN_HM,

    /**
     * light
     * TypeLightWhiteScollView  支持白光和彩光调整
     * TypeLightWhiteScollVIew  仅白光
     * TypeLightTempScollView   仅亮度调节
     */
    TYPE_LIGHT_COLOR_OLD,
    /**
     * These light types pick between full color, white only, and brightness only controls, as the
     * comment above describes.
     */
    TYPE_LIGHT_COLOR_NEW,
    TYPE_LIGHT_WHITE_BAT,
    TYPE_LIGHT_WHITE_B,
    TYPE_LIGHT_WHITE_T,

    /**
     *  TYPE_SEEKBAR 滑杆
     */
    TYPE_SEEKBAR,


    /**
     * TYPE_SINGLECHOOSE 支持单个选择
     */
    TYPE_SINGLECHOOSE,

    /**
     * TypeSwitchView 开关选择
     */
    TYPE_SWITCH,

    /**
     * TypePaletteView, 调色盘
     */
    TYPE_PALETTE,

    /**
     * TypeChooseIcon, icon 选择
     */
    TYPE_CHOOSE_ICON,


    /**
     * TypeChoosePic, Pic选择
     */
    TYPE_CHOOSE_PIC,

    /**
     * TypeListItem, 列表选择
     */
    TYPE_LIST_ITEM,

    /**
     * 智能家居 信标灯专用色彩控制
     */
    TYPE_LIGHT_BEACON_COLOR,

    /**
     * 智能家居 MATTER灯专用色彩控制
     */
    TYPE_LIGHT_MATTER_COLOR


}
