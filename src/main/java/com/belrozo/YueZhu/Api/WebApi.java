/*
 * Declares web page paths as interface constants, which Java makes public, static and final, so
 * they are fixed at compile time and inlined into the classes that use them. Each non-empty path
 * starts with a slash and has no scheme or host, so it must be joined to a base address before a
 * page can be loaded.
 */
package com.belrozo.YueZhu.Api;

public interface WebApi {
    /**
     * These two differ only in the go query value, so they open the same page in different modes.
     */
    String WANT_ISSUE_WEBURL = "/hukaApp2/secondHouse_html/wpc_myRelease.html?go=want";
    String ISSUE_MANAGER_WEBURL = "/hukaApp2/secondHouse_html/wpc_myRelease.html?go=my";
    String LOAN_TREASURE_WEBURL = "/hukaApp2/owner_html/yueBao.html";
    String OWNER_ENTRUST_WEBURL = "/hukaApp2/owner_html/owner.html";
    String INVITE_LOOK_RECOARD_WEBURL = "/hukaApp2/secondHouse_html/wpc_lookHouse.html";
    String MINE_RECEIVE_WEBURL = "/hukaApp2/secondHouse_html/myOrder.html";
    String MINE_DELEGATION_WEBURL = "/hukaApp2/secondHouse_html/busEntrust.html";
    String COLLECT_WEBURL = "/hukaApp2/secondHouse_html/wpc_myCollection.html";
    String FOOTPRINT_WEBURL = "/hukaApp2/secondHouse_html/wpc_callHistory.html";
    String FANS_WEBURL = "/hukaApp2/secondHouse_html/wpc_myFans.html?type=1";
    /**
     * Same path as COLLECT_WEBURL, but the two are separate constants, so changing one does not
     * change the other.
     */
    String ATTENTION_WEBURL = "/hukaApp2/secondHouse_html/wpc_myCollection.html";
    String REALNAME_AUTH_WEBURL = "/hukaApp2/secondHouse_html/wpc_myAuthentication.html";
    String PARTNER_WEBURL = "/hukaApp2/mobile/pages/partner/index.html";
    String HELP_ME_FIND_HOUSE_WEBURL = "/hukaApp2/owner_html/dispatch.html?type=my";
    String BROKER_AUTH_WEBURL = "/hukaApp2/secondHouse_html/wpc_BrokerCertification.html?type=0";
    String RECOMMEND_USED_HOUSE_WEBURL = "/hukaApp2/secondHouse_html/houseCollectionList.html?type=2";
    String RECOMMEND_MONEY_WEBURL = "/hukaApp2/secondHouse_html/newRecom.html?click=first";
    String RECOMMEND_NEW_HOUSE_WEBURL = "/hukaApp2/secondHouse_html/newHouseCollectionList.html?type=2";
    String MINE_GUEST_DISCOUNT_WEBURL = "/hukaApp2/secondHouse_html/wpc_dktList.html";
    String SHORTCUT_ORDER_WEBURL = "/hukaApp2/secondHouse_html/myGrabOrder.html";

    String USED_HOUSE_WEBURL = "/hukaApp2/secondHouse_html/secondHouseList.html";
    String NEW_HOUSE_WEBURL = "/hukaApp2/secondHouse_html/newHouseList.html";
    String FIND_SERVICE_WEBURL = "";
    /**
     * Ends with an open houseId value, so an id is appended directly: this path plus "42" gives
     * ...secondHouseDetail1.html?houseId=42.
     */
    String USED_HOUSE_DETAIL_WEBURL = "/hukaApp2/secondHouse_html/secondHouseDetail1.html?houseId=";
    String SHOP_HOUSE_WEBURL = "/hukaApp2/secondHouse_html/businessOffice.html";
    String RENTING_HOUSE_WEBURL = "/hukaApp2/rentHouse_html/rent_house.html";
    /**
     * Same page as RENTING_HOUSE_WEBURL, with nothing in the path to tell the two apart.
     */
    String SHORT_RENTAL_WEBURL = "/hukaApp2/rentHouse_html/rent_house.html";
    String NEW_HOUSE_DETAIL_WEBURL = "/hukaApp2/secondHouse_html/housing_details1.html?premisesId=";
    String INFORMATION_DETAIL_WEBURL = "/hukaApp2/mobile/pages/newsDetails/news_details.html?id=";
    String RENTING_HOUSE_DETAIL_WEBURL = "";
    String GUEST_DISCOUNT_WEBURL =  "/hukaApp2/secondHouse_html/indexDaiketong.html";
    String FITMENT_HOUSE_WEBURL = "/hukaApp2/newDecorate_html/index.html";
    /**
     * Same path as OWNER_ENTRUST_WEBURL.
     */
    String OWNER_HOUSE_WEBURL = "/hukaApp2/owner_html/owner.html";
    String PARKING_SPACE_WEBURL = "";
    String COMMENT_MANAGER_WEBURL = "";

    String OFFICE_HOUSE_WEBURL = "/hukaApp2/newBuildOffice/index.html";
    /**
     * The businessType value is already percent-encoded and must stay that way when the path is
     * built. The shopsId value comes last, so an id appends directly.
     */
    String OFFICE_HOUSE_DETAIL_WEBURL = "/hukaApp2/secondHouse_html/newHouse_shopDetail.html?releaseType=0&businessType=%E5%95%86%E9%93%BA&shopsId=";
    String MERCHANT_SERVICE_WEBURL = "/hukaApp2/sellerVip_html2/index.html";
    String MERCHANT_SERVICE_AUTH_WEBURL = "/hukaApp2/secondHouse_html/chooseIndustry.html";
}
