/*
 * A chat entry whose strings start empty and whose two lists start as empty ArrayLists, so callers
 * can append without null checks.
 */
package com.belrozo.YueZhu.Bean;

import java.util.ArrayList;
import java.util.List;

public class FangboshiChatBean {

    public  String type = "";
    public  String text = "";
    public  String msg_type = "";
    public List<FangboshiTagBean.ObjectBean> object = new ArrayList();
    public List<AskBeanV6.ObjectLinkBean> objectlinkBean = new ArrayList();
}
