package com.velvozo.qfxm;

/**
 * Auto-generated resource definitions.
 */
public final class R {

  private R() { }

  public static final class color {

    private color() { }

    public static final int black = 0x7f06001e;
    public static final int colorAccent = 0x7f06002c;
    public static final int colorPrimary = 0x7f06002d;
    public static final int colorPrimaryDark = 0x7f06002e;
    public static final int color_main = 0x7f06002f;
    public static final int color_next = 0x7f060030;
    public static final int color_next1 = 0x7f060031;
    public static final int color_select_main = 0x7f060032;
    public static final int color_txt1 = 0x7f060033;
    public static final int selector_pic_num = 0x7f06008f;
    public static final int white = 0x7f0600b6;
  }

  public static final class drawable {

    private drawable() { }

    public static final int bg_back_next1_5 = 0x7f08005c;
    public static final int bg_back_white_10 = 0x7f08005d;
    public static final int bg_back_white_5 = 0x7f08005e;
    public static final int bg_back_white_circle = 0x7f08005f;
    public static final int bg_crop_bottom = 0x7f080063;
    public static final int bg_main_tab_select = 0x7f080066;
    public static final int selector_btn_next = 0x7f08009c;
    public static final int selector_pic_num_bg = 0x7f08009f;
    public static final int selector_pic_num_crop1 = 0x7f0800a0;
    public static final int selector_pic_num_crop2 = 0x7f0800a1;
    public static final int selector_pic_num_crop3 = 0x7f0800a2;
    public static final int selector_pic_num_crop4 = 0x7f0800a3;
    public static final int selector_pic_num_crop5 = 0x7f0800a4;
  }

  public static final class id {

    private id() { }

    public static final int etMsg = 0x7f09007c;
    public static final int flCopy = 0x7f090088;
    public static final int flPhoneSelect = 0x7f090089;
    public static final int flTab = 0x7f09008a;
    public static final int flTabMain = 0x7f09008b;
    public static final int flTabMy = 0x7f09008c;
    public static final int image_view = 0x7f0900a1;
    public static final int ivCenter = 0x7f0900ad;
    public static final int ivHasCunChu = 0x7f0900ae;
    public static final int ivIcon = 0x7f0900af;
    public static final int iv_head = 0x7f0900b7;
    public static final int llCamera = 0x7f0900cd;
    public static final int llClick = 0x7f0900ce;
    public static final int llGxSms = 0x7f0900cf;
    public static final int llOcrCamera = 0x7f0900d1;
    public static final int llOcrPhoto = 0x7f0900d2;
    public static final int llPicCut = 0x7f0900d4;
    public static final int llShareWx = 0x7f0900d5;
    public static final int ll_user = 0x7f0900da;
    public static final int msg_start = 0x7f0900ea;
    public static final int pic_four = 0x7f090100;
    public static final int pic_nine = 0x7f090101;
    public static final int pic_six = 0x7f090102;
    public static final int pic_three = 0x7f090103;
    public static final int pic_two = 0x7f090104;
    public static final int recycler = 0x7f090113;
    public static final int recycler_view = 0x7f090114;
    public static final int rlCunChu = 0x7f09011d;
    public static final int rvMy = 0x7f090121;
    public static final int rvPermission = 0x7f090122;
    public static final int rvPhone = 0x7f090123;
    public static final int slicer_view = 0x7f090143;
    public static final int topBack = 0x7f09017c;
    public static final int tvDes = 0x7f09018c;
    public static final int tvName = 0x7f090193;
    public static final int tvNumber = 0x7f090194;
    public static final int tvSave = 0x7f090196;
    public static final int tvSendName = 0x7f090197;
    public static final int tvTitle = 0x7f090198;
    public static final int tv_name = 0x7f0901a8;
    public static final int vpMain = 0x7f0901ce;
  }

  public static final class layout {

    private layout() { }

    public static final int activity_camera_txt = 0x7f0c001c;
    public static final int activity_crop_pic = 0x7f0c001d;
    public static final int activity_main = 0x7f0c0021;
    public static final int activity_nine_pic = 0x7f0c0022;
    public static final int activity_permission_manager = 0x7f0c0023;
    public static final int activity_send_sms = 0x7f0c0024;
    public static final int activity_sms_phone_select = 0x7f0c0025;
    public static final int activity_splash = 0x7f0c0026;
    public static final int fragment_main = 0x7f0c0042;
    public static final int fragment_my = 0x7f0c0043;
    public static final int item_my = 0x7f0c0045;
    public static final int item_permission_manager = 0x7f0c0046;
    public static final int item_recycler = 0x7f0c0047;
    public static final int item_sms_phone = 0x7f0c0048;
    public static final int nine_recycler_view = 0x7f0c004d;
  }

  public static final class mipmap {

    private mipmap() { }

    public static final int ic_camera_ocr1 = 0x7f0e0004;
    public static final int ic_launcher = 0x7f0e0005;
    public static final int ic_main_funs_dx = 0x7f0e0006;
    public static final int ic_main_funs_jgg = 0x7f0e0007;
    public static final int ic_main_funs_pz = 0x7f0e0008;
    public static final int ic_main_funs_tp = 0x7f0e0009;
    public static final int ic_main_right = 0x7f0e000a;
    public static final int ic_main_top_back = 0x7f0e000b;
    public static final int ic_my_about = 0x7f0e000c;
    public static final int ic_my_ertong = 0x7f0e000d;
    public static final int ic_my_permission = 0x7f0e000e;
    public static final int ic_my_right = 0x7f0e000f;
    public static final int ic_my_sf = 0x7f0e0010;
    public static final int ic_my_top = 0x7f0e0011;
    public static final int ic_my_yhxy = 0x7f0e0012;
    public static final int ic_my_yszc = 0x7f0e0013;
    public static final int ic_ocr_copy = 0x7f0e0014;
    public static final int ic_pic_ocr1 = 0x7f0e0015;
    public static final int ic_pic_ocr2 = 0x7f0e0016;
    public static final int ic_selector_pic_num_crop11 = 0x7f0e0017;
    public static final int ic_selector_pic_num_crop12 = 0x7f0e0018;
    public static final int ic_selector_pic_num_crop21 = 0x7f0e0019;
    public static final int ic_selector_pic_num_crop22 = 0x7f0e001a;
    public static final int ic_selector_pic_num_crop31 = 0x7f0e001b;
    public static final int ic_selector_pic_num_crop32 = 0x7f0e001c;
    public static final int ic_selector_pic_num_crop41 = 0x7f0e001d;
    public static final int ic_selector_pic_num_crop42 = 0x7f0e001e;
    public static final int ic_selector_pic_num_crop51 = 0x7f0e001f;
    public static final int ic_selector_pic_num_crop52 = 0x7f0e0020;
    public static final int ic_sms_phone_add = 0x7f0e0021;
    public static final int ic_splash = 0x7f0e0022;
    public static final int ic_update = 0x7f0e0023;
    public static final int ic_xm_back = 0x7f0e0024;
  }

  public static final class string {

    private string() { }

    public static final int app_name = 0x7f0f003e;
  }

  public static final class style {

    private style() { }

    public static final int AppTheme = 0x7f100007;
  }

  public static final class xml {

    private xml() { }

    public static final int backup_rules = 0x7f120000;
    public static final int data_extraction_rules = 0x7f120002;
  }
}
