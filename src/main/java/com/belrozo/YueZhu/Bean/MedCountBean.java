/*
 * Flat record of ten String fields with no envelope, no nested types and no logic.
 */
package com.belrozo.YueZhu.Bean;

public class MedCountBean {

    public String id;
    public String userId;
    public String money;
    public String createTime;
    public String orderType;
    public String targetAccount;
    public String status;
    public String finishTime;
    public String backup3;
    public String orderNum;

}
