/*
 * Keeps a set of named address strings as public static fields that the whole process shares. None
 * is final, so any class can assign a new value at runtime, and later readers get that value
 * instead of the initial one.
 */
package com.belrozo.YueZhu.Api;

public class URLS {

    /**
     * Every field is initialised once, when the class is first loaded. After that only explicit
     * assignments change it, and a write on one thread is not guaranteed to be visible on another
     * unless the callers order it.
     */
    public static String BANGWOZHAOFANG_URL = "";
    public static String DAIKEHUI_URL = "";
    public static String WOSHIYEZHU_URL = "";
    public static String XINFANG_URL = "";
    public static String ERSHOUFANG_URL = "";
    public static String ZUFANG_URL = "";
    public static String FABUGUANLI_URL = "";
    public static String YUEDAIBAO_URL = "";
    public static String YUEKANJILU_URL = "";
    public static String WODEZUYUE_URL = "";
    public static String WODEWEITUO_URL = "";
    public static String YEZHUWEITUO_URL = "";
    public static String YUE_URL = "";
    public static String YONGJIN_URL = "";
    public static String ZUJI_URL = "";
    public static String SHOUCANG_URL = "";
    public static String GUANZHU_URL = "";
    public static String PARK_URL = "";
    public static String SHANGJIAFUWU_URL="";
    public static String SHANGBAN_URL="";
    public static String FANC_URL="";
    public static String PINGLUNGUANLO_URL="";
    public static String MYDAIKEHUI_URL="";
    public static String MYPUBLISH_URL="";
    public static String ZIXUN_URL = "";
    /**
     * From here down most names lack the _URL suffix, but these fields are the same kind as the
     * ones above: mutable static String values read and written by name.
     */
    public static String ERSHOUFANG_ITEM="";
    public static String ZUFANG_ITEM="";
    public static String XINFANG_ITEM="";
    public static String SHANGPU_ITEM="";
    public static String SHANGBANXIEZILOU_ITEM="";
    public static String SHANGBANGONGXIANGBANGONG_ITEM="";
    public static String SHANGBANCHANYEYUAN_ITEM="";
    public static String SHANGPU="";
    public static String TUIJIANZHUANQIAN="";
    public static String TUIJIANERSHOUFANG="";
    public static String TUIJIANXINFANG="";
    public static String HONGBAOYOUHUIQUAN="";
    public static String HAIBAO="";
    public static String KEHUGUANLI="";
    public static String PINGJIAGUANLI="";
    public static String CHENGJIAOGUANLI="";
    public static String WENZHANGGUANLI="";
    public static String YONGJIGUANLI="";
    public static String BAOBIAOTONGJI="";
    public static String HUKEHEHUOREN="";
    public static String GERENRENZHENG="";
    public static String SHIMINGRENZHENG="";
    public static String JINGJIRENRENZHENG="";
    public static String ZICHANGUJIA="";
    /**
     * Naming suffixes carry no behaviour, and lookups are by exact field name, so renaming any
     * field breaks every class that reads or assigns it.
     */
    public static String FANGCHANGUJIA_URL="";
    public static String FANGKEGUIJI="";
    public static String FANGDAIJISUANQI="";
    public static String JINGQIKAIPAN="";
    public static String GONGCHENGJINDU="";
    public static String ZHUANGXIU="";
    public static String ZHUANGXIUJISUANQI="";

}
