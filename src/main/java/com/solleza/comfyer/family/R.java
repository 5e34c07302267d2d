package com.solleza.comfyer.family;

public final class R {
  public static final class id {
    private id() {}

    public static int add_member_cancel=0x7f0a005b;

    public static int add_member_ok=0x7f0a005c;

    public static int add_room_cancel=0x7f0a005f;

    public static int add_room_ok=0x7f0a0060;

    public static int b_line_1=0x7f0a0089;

    public static int btm_line=0x7f0a00a5;

    public static int btn_create_family=0x7f0a00b5;

    public static int btn_ppw_cancel=0x7f0a00be;

    public static int btn_ppw_sure=0x7f0a00bf;

    public static int cl_family_code_container_1=0x7f0a00f6;

    public static int cl_family_code_container_2=0x7f0a00f7;

    public static int cl_family_code_container_3=0x7f0a00f8;

    public static int cl_family_code_container_4=0x7f0a00f9;

    public static int cl_family_code_container_5=0x7f0a00fa;

    public static int cl_family_code_container_6=0x7f0a00fb;

    public static int content_layout=0x7f0a0124;

    public static int create_family_cancel=0x7f0a012f;

    public static int create_family_ok=0x7f0a0130;

    public static int drag_handle=0x7f0a0173;

    public static int ed_add_member_nick_name=0x7f0a017b;

    public static int ed_family_account=0x7f0a017c;

    public static int ed_input_family_name=0x7f0a017e;

    public static int ed_input_room_name=0x7f0a017f;

    public static int et_ppw_content=0x7f0a01a4;

    public static int et_verify_code_input_1=0x7f0a01a9;

    public static int et_verify_code_input_2=0x7f0a01aa;

    public static int et_verify_code_input_3=0x7f0a01ab;

    public static int et_verify_code_input_4=0x7f0a01ac;

    public static int et_verify_code_input_5=0x7f0a01ad;

    public static int et_verify_code_input_6=0x7f0a01ae;

    public static int family_list_view=0x7f0a01b6;

    public static int family_manage_layout=0x7f0a01b7;

    public static int family_recycle_view=0x7f0a01b8;

    public static int family_role_manage_des=0x7f0a01b9;

    public static int family_role_manage_into=0x7f0a01ba;

    public static int family_role_manage_layout=0x7f0a01bb;

    public static int family_role_manage_name=0x7f0a01bc;

    public static int family_role_members_des=0x7f0a01bd;

    public static int family_role_members_layout=0x7f0a01be;

    public static int family_role_members_name=0x7f0a01bf;

    public static int flayout_add_members_back=0x7f0a01e0;

    public static int flayout_dev_info=0x7f0a01e1;

    public static int frl_dev_type=0x7f0a01ef;

    public static int image_members=0x7f0a0228;

    public static int img_add_dev_room=0x7f0a0230;

    public static int img_add_members=0x7f0a0231;

    public static int img_add_members_app=0x7f0a0232;

    public static int img_add_members_copy=0x7f0a0233;

    public static int img_add_members_msg=0x7f0a0234;

    public static int img_dev_type=0x7f0a023b;

    public static int img_drag_room_setting=0x7f0a023c;

    public static int img_family_home_into=0x7f0a023f;

    public static int img_family_select=0x7f0a0240;

    public static int img_remove_back=0x7f0a0246;

    public static int img_remove_dev_room=0x7f0a0247;

    public static int img_remove_submit=0x7f0a0248;

    public static int img_room_selector=0x7f0a024b;

    public static int iv_admin_selected=0x7f0a027b;

    public static int iv_member_selected=0x7f0a02d6;

    public static int layout_add_members=0x7f0a034a;

    public static int layout_add_members_select=0x7f0a034b;

    public static int layout_add_room=0x7f0a034c;

    public static int layout_btm=0x7f0a034e;

    public static int layout_content=0x7f0a034f;

    public static int layout_family_content=0x7f0a0350;

    public static int layout_invitation=0x7f0a0354;

    public static int layout_room_content=0x7f0a0357;

    public static int layout_submit=0x7f0a035d;

    public static int layout_top_add_room=0x7f0a035f;

    public static int list_members_view=0x7f0a0374;

    public static int list_room_view=0x7f0a0375;

    public static int ly_family_name=0x7f0a041c;

    public static int ly_family_role_manage=0x7f0a041d;

    public static int ly_family_room=0x7f0a041e;

    public static int manage_info_des=0x7f0a0425;

    public static int manage_info_list=0x7f0a0426;

    public static int manage_info_title=0x7f0a0427;

    public static int recommend_room_name_list_view=0x7f0a051a;

    public static int relayout_admin_select=0x7f0a0520;

    public static int relayout_member_select=0x7f0a0521;

    public static int rl_ppw_win_container=0x7f0a055e;

    public static int room_btm_line=0x7f0a0574;

    public static int room_list_add_device_view=0x7f0a0575;

    public static int room_list_device_view=0x7f0a0576;

    public static int room_name_list_view=0x7f0a0577;

    public static int room_sort_list_view=0x7f0a0578;

    public static int room_type_title=0x7f0a0579;

    public static int srl_family_list=0x7f0a0608;

    public static int text_item=0x7f0a0650;

    public static int ttv_add_members_top=0x7f0a06a2;

    public static int ttv_add_room_top=0x7f0a06a4;

    public static int ttv_family_create_top=0x7f0a06b3;

    public static int ttv_family_manage_info_top=0x7f0a06b4;

    public static int ttv_family_manage_top=0x7f0a06b5;

    public static int ttv_family_members_top=0x7f0a06b6;

    public static int ttv_family_role_manage_top=0x7f0a06b7;

    public static int ttv_family_setting_top=0x7f0a06b8;

    public static int ttv_join_family_code_top=0x7f0a06ba;

    public static int ttv_room_manage_top=0x7f0a06c7;

    public static int ttv_room_setting_top=0x7f0a06c8;

    public static int ttv_room_sort_top=0x7f0a06c9;

    public static int tv_add_member_country_region=0x7f0a06f7;

    public static int tv_add_member_pp_role=0x7f0a06f8;

    public static int tv_add_member_pp_title=0x7f0a06f9;

    public static int tv_add_members_role=0x7f0a06fa;

    public static int tv_del_room=0x7f0a0737;

    public static int tv_dev_mode=0x7f0a073f;

    public static int tv_family_del=0x7f0a0775;

    public static int tv_family_info=0x7f0a0776;

    public static int tv_family_manage=0x7f0a0777;

    public static int tv_family_members=0x7f0a0778;

    public static int tv_family_members_del=0x7f0a0779;

    public static int tv_family_members_info_user=0x7f0a077a;

    public static int tv_family_members_invitation_agin=0x7f0a077b;

    public static int tv_family_members_invitation_remove=0x7f0a077c;

    public static int tv_family_members_role=0x7f0a077d;

    public static int tv_family_name=0x7f0a077e;

    public static int tv_family_nick_name=0x7f0a077f;

    public static int tv_family_photo=0x7f0a0780;

    public static int tv_family_title=0x7f0a0781;

    public static int tv_join_family=0x7f0a07a2;

    public static int tv_join_family_tips=0x7f0a07a3;

    public static int tv_member_manage=0x7f0a07b4;

    public static int tv_member_name=0x7f0a07b5;

    public static int tv_member_role_admin=0x7f0a07b6;

    public static int tv_member_role_admin_des=0x7f0a07b7;

    public static int tv_member_role_setting_member=0x7f0a07b8;

    public static int tv_member_role_setting_member_des=0x7f0a07b9;

    public static int tv_member_role_title=0x7f0a07ba;

    public static int tv_no_in_room_title=0x7f0a07d2;

    public static int tv_ppw_content=0x7f0a07e7;

    public static int tv_ppw_title=0x7f0a07ea;

    public static int tv_remove_dev_msg=0x7f0a0804;

    public static int tv_remove_dev_title=0x7f0a0805;

    public static int tv_right_into=0x7f0a080a;

    public static int tv_room_count=0x7f0a080b;

    public static int tv_room_dev_count=0x7f0a080c;

    public static int tv_room_drag_handle=0x7f0a080d;

    public static int tv_room_name=0x7f0a080e;

    public static int tv_room_setting_name=0x7f0a080f;

    public static int view_no_click=0x7f0a089a;
  }

  public static final class layout {
    private layout() {}

    public static int add_member_dialog=0x7f0d002a;

    public static int add_room_activity=0x7f0d002d;

    public static int create_family_activity=0x7f0d005e;

    public static int create_member_activity=0x7f0d005f;

    public static int dialog_family_join_tips=0x7f0d0086;

    public static int dialog_member_role=0x7f0d0087;

    public static int family_manage_activity=0x7f0d008f;

    public static int family_member_activity=0x7f0d0090;

    public static int family_role_manage_activity=0x7f0d0091;

    public static int family_role_manage_info_activity=0x7f0d0092;

    public static int family_select_ppw=0x7f0d0093;

    public static int family_setting_activity=0x7f0d0094;

    public static int item_add_room_layout=0x7f0d00a6;

    public static int item_drag_room_layout=0x7f0d00ac;

    public static int item_drag_room_setting=0x7f0d00ad;

    public static int item_draggable_layout=0x7f0d00ae;

    public static int item_family_list_layout=0x7f0d00af;

    public static int item_family_members_layout=0x7f0d00b0;

    public static int item_family_room_layout=0x7f0d00b1;

    public static int item_family_select=0x7f0d00b2;

    public static int item_family_setting_info_btm_layout=0x7f0d00b3;

    public static int item_family_setting_info_layout=0x7f0d00b4;

    public static int item_role_manage_info=0x7f0d00b9;

    public static int join_family_code_activity=0x7f0d00ba;

    public static int remove_family_dialog=0x7f0d014c;

    public static int room_manage_activity=0x7f0d0150;

    public static int room_setting_activity=0x7f0d0151;

    public static int room_sort_activity=0x7f0d0152;

    public static int set_family_name_dialog=0x7f0d015b;
  }
}
