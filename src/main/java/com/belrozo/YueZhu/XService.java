/*
 * Declares an app-owned JPush common service subclass with no added behavior.
 */
package com.belrozo.YueZhu;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
