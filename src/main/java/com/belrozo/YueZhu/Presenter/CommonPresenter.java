/*
 * Forwards requests from a CommonContract.IView to a CommonModel and routes each reply back to
 * that view. Each public method passes its arguments and a new anonymous callback to one
 * CommonModel method, then returns without waiting. When the model reports back, the callback
 * casts the result to String (or, for the two upload methods, to SingleBean), logs it with
 * Logger.e, and calls one of three view method families: untagged onSuccess/onFailure,
 * onSuccessV2/onFailureV2, or onSuccessV3/onFailureV3 with a string tag naming the request. The
 * only shared state is the Model field, which initModel must set before any request method is
 * called.
 */
package com.belrozo.YueZhu.Presenter;

import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Model.CommonModel;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Binding BasePresenter to CommonContract.IView is what lets every callback below call onSuccess,
 * onSuccessV2 and onSuccessV3 on getView() without a cast.
 */
public class CommonPresenter extends BasePresenter<CommonContract.IView> {

    /**
     * One model instance serves every request this presenter makes. It is assigned only in
     * initModel, so a request method called before that hook has run dereferences null and throws
     * NullPointerException.
     */
    private CommonModel Model;

    /**
     * Hook overridden from BasePresenter; this class does not call it itself.
     */
    @Override
    protected void initModel() {
        // A fresh CommonModel per call, so running the hook a second time replaces the instance
        // that all later requests use.
        Model = new CommonModel();
    }

    /**
     * 获取房源信息
     * @param communityId
     * @param name
     * @param words
     * @param communityName
     * @param finalPriceMin
     * @param finalPriceMax
     * @param moneyMin
     * @param moneyMax
     * @param city
     */
    public void findHouseByTag(String communityId, String name, String words, String communityName, String finalPriceMin, String finalPriceMax, String moneyMin, String moneyMax, String city) {
        // The nine filters go to the model in the order declared; all are Strings, so swapping two
        // of them still compiles. The reply reaches the view's untagged onSuccess, which
        // findSendByAssignee and findOrdPolOperList also use, so a view that starts more than one
        // of these must track for itself which one answered.
        Model.findHouseByTag(communityId, name, words, communityName, finalPriceMin, finalPriceMax, moneyMin, moneyMax, city, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A non-String result throws ClassCastException here, outside any try block, so
                // the exception leaves onSuccess and goes to whatever code invoked the callback;
                // the view is not told.
                String value = (String) o;
                // The raw response text is logged before the view sees it, so each reply of this
                // request ends up in the log in full.
                Logger.e(value);
                // The String is handed to the view unparsed; decoding it is left to the view.
                getView().onSuccess(value);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable is passed on unchanged and unlogged; the view alone decides what
                // the user sees.
                getView().onFailure(throwable);
            }

        });
    }


    /**
     * 获取房源信息
     * @param communityId
     * @param name
     * @param words
     * @param communityName
     * @param finalPriceMin
     * @param finalPriceMax
     */
    public void findSendByAssignee(String communityId, String name, String words, String communityName, String finalPriceMin, String finalPriceMax) {
        // Takes the same first six filters as findHouseByTag but calls a different model method,
        // and its reply goes to the same untagged view callbacks.
        Model.findSendByAssignee(communityId, name, words, communityName, finalPriceMin, finalPriceMax, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The try block covers the cast, the log and the view call. If any of them throws,
                // the stack trace is printed and dropped, and the view gets neither onSuccess nor
                // onFailure for this request.
                try {
                    String value = (String) o;
                    Logger.e(value);
                    getView().onSuccess(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                // The failure path sits outside any try, so an exception thrown by the view's
                // onFailure is not caught here.
                getView().onFailure(throwable);

            }

        });
    }

    /**
     * 物业服务 获取历史工单
     * @param dispatchingTenantId
     * @param projectId
     * @param userId
     * @param type
     */
    public void findOrdPolOperList(String dispatchingTenantId, String projectId, String userId, String type) {
        // Passes four identifiers to the model; its reply also lands on the untagged view
        // callbacks shared with the two methods above.
        Model.findOrdPolOperList(dispatchingTenantId, projectId, userId, type, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unlike findSendByAssignee, the cast and the log run before the try block, so a
                // ClassCastException still escapes the callback.
                String value = (String) o;
                Logger.e(value);
                // Only the view call is guarded: an exception inside the view's onSuccess is
                // printed and swallowed instead of reaching the model.
                try {
                    getView().onSuccess(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailure(throwable);

            }

        });
    }


    /**
     * 获取物业费
     * @param userId
     */
    public void findUserBindPackageList(String userId) {
        // This is the only request here that answers through onSuccessV2/onFailureV2, so a view
        // can treat any V2 call as a reply to findUserBindPackageList.
        Model.findUserBindPackageList(userId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                // IContractCallBackV2 still hands over a plain Object, so the same String cast
                // applies as on the V1 callbacks.
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV2(value);


            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV2(throwable);

            }

        });


    }

    /**
     * 抢话费
     * @param projectId
     * @param userId
     */
    public void grabSheet(String projectId,String userId) {
        // Sends projectId and userId in that order. From here on most replies carry a tag string
        // so a single pair of V3 view methods can serve many request types.
        Model.grabSheet(projectId, userId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                // The view can tell this reply apart only by the literal "grabSheet"; changing the
                // string here without changing the view's check leaves the reply unhandled.
                getView().onSuccessV3("grabSheet",value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                // The failure uses the same tag as the success, so the view can close the right
                // pending state on either outcome.
                getView().onFailureV3("grabSheet",throwable);

            }

        });


    }

    /**
     * 获取物业套餐
     */
    public void findPackageList(){
        // Takes no arguments; the model call and the "findPackageList" tag are the only
        // request-specific parts.
        Model.findPackageList(new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("findPackageList",value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("findPackageList",throwable);

            }

        });
    }


    /**
     * 上传但个图片
     * @param singlePicName
     * @param part
     */
    public void SinglePresenter(final String tag, String singlePicName, MultipartBody.Part part) {
        // The tag is chosen by the caller, not fixed, so each upload can be given its own label;
        // it is final because the anonymous callback captures it.
        Model.getSingleData(singlePicName, part, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object t) {
                // This path casts to SingleBean, not String: the model's getSingleData call is
                // expected to deliver a parsed bean, and anything else throws ClassCastException
                // out of the callback.
                SingleBean singleBean = (SingleBean) t;
                // A result of exactly 1 counts as success. Any other value, including 0 or a
                // negative code, only shows the bean's message as a toast, and the view gets no
                // callback at all for that upload.
                if (singleBean.getResult() != 1) {
                    ToastUtils.show(singleBean.getMessage());
                } else {
                    // Only the bean's getObject() payload reaches the view, under the caller's
                    // tag, so the view receives whatever type that getter returns rather than the
                    // whole response.
                    getView().onSuccessV3(tag, singleBean.getObject());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // Failure reuses the caller's tag, so with distinct tags, several uploads can be
                // in flight at once and still be matched to their results.
                getView().onFailureV3(tag, e);
            }
        });
    }

    /**
     * 生成巡检单
     * @param dispatchingTenantId
     * @param projectId
     * @param supplyName
     * @param polPackageCode
     * @param type
     * @param time
     * @param timeTo
     * @param status
     */
    public void notarize(String dispatchingTenantId, String projectId, String supplyName, String polPackageCode, String type, String time, String timeTo,String status) {
        // Sends eight Strings in this order. It uses the V1 callback interface yet reports through
        // the tagged V3 view methods, so the callback type does not decide which view method is
        // called.
        Model.notarize(dispatchingTenantId, projectId, supplyName, polPackageCode, type, time, timeTo,  status, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The parameter is named object here, but the cast and forwarding are the same as
                // on the other String paths.
                String value = (String) object;
                Logger.e(value);
                getView().onSuccessV3("notarize",value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("notarize",throwable);

            }

        });
    }

    /**
     * 工单详情接口
     * @param busOrdPolOperId
     */
    public void findById(String busOrdPolOperId){
        // Single-argument lookup; its reply is tagged "findById".
        Model.findById(busOrdPolOperId, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("findById",value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures carry the same tag, so the view can clear whatever it shows for this
                // lookup.
                getView().onFailureV3("findById",throwable);

            }

        });
    }

    /**
     * 获取城市code
     * @param simpleCityName
     */
    public void findCityCodeByName(String simpleCityName){
        // Sends the name as given; this method does no trimming or null check, so an empty or null
        // name goes to the model unchanged.
        Model.findCityCodeByName(simpleCityName, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // As in findSendByAssignee, a throw from the cast, the log or the view's handler
                // is printed and swallowed, and the view then receives neither tagged callback for
                // this call.
                try {
                    String value = (String) o;
                    Logger.e(value);
                    getView().onSuccessV3("findCityCodeByName",value);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("findCityCodeByName",throwable);

            }

        });
    }

    /**
     * 查看城市列表
     * @param provinceId
     */
    public void getCityList(String provinceId){
        // Sends provinceId unchanged and reports under "getCityList".
        Model.getCityList(provinceId, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The same swallow-and-print guard as above: a failing view handler cannot
                // propagate back into the model.
                try {
                    String value = (String) o;
                    Logger.e(value);
                    getView().onSuccessV3("getCityList",value);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getCityList",throwable);

            }

        });
    }


    /**
     * 房源接口
     * @param sort
     * @param registStartDate
     * @param registEndDate
     * @param minMoney
     * @param maxMoney
     * @param billingTypes
     * @param houseTypes
     * @param area
     * @param keyword
     * @param renovations
     * @param price
     * @param faceNos
     */
    public void findList(String sort, String registStartDate, String registEndDate, String minMoney, String maxMoney, String billingTypes, String houseTypes, String area, String keyword, String renovations, String price, String faceNos) {
        // Twelve String filters go to the model in exactly the declared order; findHouseByTag,
        // search and this method each take their own set and order, so arguments cannot be copied
        // between them by position.
        Model.findList(sort, registStartDate, registEndDate, minMoney, maxMoney, billingTypes, houseTypes, area, keyword, renovations, price, faceNos, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                // The tag is "findList"; this reply never reaches the untagged onSuccess that
                // findHouseByTag uses.
                getView().onSuccessV3("findList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("findList", throwable);

            }

        });
    }

    /**
     * 下单
     * @param amount
     * @param type
     */
    public void createOrder(String amount,String type){
        // amount and type are forwarded as Strings; this method does no numeric parsing or range
        // check.
        Model.createOrder(amount, type,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                // The view gets the raw reply under "createOrder" and must extract from it
                // whatever a later payment call needs.
                getView().onSuccessV3("createOrder", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("createOrder", throwable);

            }

        });
    }

    /**
     * 微信支付
     * @param id
     * @param outTradeNo
     */
    public void WX_app(String id, String outTradeNo) {
        // Both identifiers are passed through unchanged; the reply is tagged with the method's own
        // name, "WX_app".
        Model.WX_app(id, outTradeNo,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("WX_app", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("WX_app", throwable);

            }

        });


    }

    /**
     * 支付宝支付成功回调
     * @param outTradeNo
     * @param cumulativeAmount
     */
    public void ali(String outTradeNo, String cumulativeAmount) {
        // outTradeNo comes first and cumulativeAmount second, the reverse of how the names might
        // suggest; the model receives them in this order.
        Model.ali(outTradeNo, cumulativeAmount,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("ali", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("ali", throwable);

            }

        });

    }

    /**
     * 支付宝支付查询
     * @param id
     * @param orderNo
     */
    public void ali_queryOrder(String id,String orderNo){
        // The argument order is id, then orderNo. The reply is tagged "ali_queryOrder", distinct
        // from "ali", so a view can tell the query result from the callback of the previous
        // method.
        Model.ali_queryOrder(id, orderNo,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("ali_queryOrder", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("ali_queryOrder", throwable);

            }

        });
    }

    /**
     * 微信支付查询
     * @param id
     * @param outTradeNo
     */
    public void weixin_queryOrder(String id, String outTradeNo){

        // Mirrors ali_queryOrder with its own model call and the tag "weixin_queryOrder".
        Model.weixin_queryOrder(id, outTradeNo, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("weixin_queryOrder", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("weixin_queryOrder", throwable);

            }

        });

    }

    /**
     *
     *  新房得房源特色
     *
     */
    public void getNewHouseLabels(){

        // Takes no arguments; the three label requests that follow differ only in the model method
        // called and the tag reported.
        Model.getNewHouseLabels(new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getNewHouseLabels", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getNewHouseLabels", throwable);

            }

        });

    }

    /**
     *
     *  二手房房源特色
     *
     */
    public void getSecondHouseLabels(){

        // Same shape as getNewHouseLabels, answered under "getSecondHouseLabels".
        Model.getSecondHouseLabels(new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getSecondHouseLabels", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getSecondHouseLabels", throwable);

            }

        });

    }

    /**
     *
     *  租房房源特色
     *
     */
    public void getRentalHouseLabels(){

        // Same shape again, answered under "getRentalHouseLabels".
        Model.getRentalHouseLabels(new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getRentalHouseLabels", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getRentalHouseLabels", throwable);

            }

        });

    }


    /**
     *
     *  具体新房房源
     *
     * @param houseId 房源ID
     *
     */
    public void getNewHouseLabel(String houseId){

        // Differs from getNewHouseLabels by one letter and by taking a houseId; the view must
        // compare the tags exactly, since "getNewHouseLabel" and "getNewHouseLabels" share a
        // prefix.
        Model.getNewHouseLabel(houseId,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getNewHouseLabel", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getNewHouseLabel", throwable);

            }

        });

    }


    /**
     *
     *  具体购房/租房房源信息
     *
     * @param map
     */
    public void getRCHouseData(Map<String, String> map) {

      // The caller's map is passed on as the same object, not a copy, so any change the caller
      // makes to it after this call is visible to whatever the model does with it later.
      Model.getRCHouseData(map, new CommonContract.IModel.IContractCallBackV2() {
          @Override
          public void onSuccess(Object o) {
              String value = (String) o;
              Logger.e(value);
              getView().onSuccessV3("getRCHouseData", value);

          }

          @Override
          public void onFailure(Throwable throwable) {
              getView().onFailureV3("getRCHouseData", throwable);

          }

      });


    }

    /**
     *
     *  活动列表
     *
     * @param current 分页当前页
     * @param size 一页内容
     */
    public void getQuestions(String current, String size) {

        // Paging values go on as Strings, with no check that they are numeric or positive.
        Model.getQuestions(current, size, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getQuestions", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getQuestions", throwable);

            }

        });


    }

    /**
     *
     *  获取活动详情及  回答 -列表
     *
     * @param questionId  活动/帖子id
     * @param page  第几页
     */
    public void ask(String questionId,String page) {

        // Sends questionId and page in that order; each page is a separate request tagged "ask",
        // so a view loading several pages must track which one each reply belongs to.
        Model.ask(questionId, page, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("ask", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("ask", throwable);

            }

        });


    }

    /**
     *
     *  分类获取
     *
     */
    public void withChildren() {

        // A request with no arguments, reported under "withChildren".
        Model.withChildren( new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("withChildren", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("withChildren", throwable);

            }

        });


    }

    /**
     * 获取搬家必带物品
     * @param layer
     */
    public void getMoveItems(String layer) {

       // The try block guards the cast, the log and the view call together; any throw among them
       // is printed and the view hears nothing for this request.
       Model.getMoveItems(layer, new CommonContract.IModel.IContractCallBackV2() {
           @Override
           public void onSuccess(Object o) {
               try {
                   String value = (String) o;
                   Logger.e(value);
                   getView().onSuccessV3("getMoveItems", value);
               }catch (Exception e){
                   e.printStackTrace();
               }


           }

           @Override
           public void onFailure(Throwable throwable) {
               // Failures are not wrapped in the try, so they still reach onFailureV3 normally.
               getView().onFailureV3("getMoveItems", throwable);

           }

       });


    }


    /**
     * 获取物业项目
     * @param number 小区码
     */
    public void getProjectList(String number) {

       // Sends number unchanged, with the same guard as getMoveItems around the success handling.
       Model.getProjectList(number, new CommonContract.IModel.IContractCallBackV2() {
           @Override
           public void onSuccess(Object o) {
               try {
                   String value = (String) o;
                   Logger.e(value);
                   getView().onSuccessV3("getProjectList", value);
               }catch (Exception e){
                   e.printStackTrace();
               }


           }

           @Override
           public void onFailure(Throwable throwable) {
               getView().onFailureV3("getProjectList", throwable);

           }

       });


    }


    /**
     * 买房流程
     * @param langCode 语言编码
     */
    public void treeList_Buy(String langCode) {

        // The three treeList_ methods make the identical Model.treeList call with the caller's
        // langCode; only the tag differs, so it is the tag alone that tells the view which flow
        // the reply is for.
        Model.treeList(langCode, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("treeList_Buy", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("treeList_Buy", throwable);

            }

        });


    }


    /**
     * 装修流程
     * @param langCode 语言编码
     */
    public void treeList_Renovation(String langCode) {

        // Same request as treeList_Buy; this reply comes back as "treeList_Renovation".
        Model.treeList(langCode, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("treeList_Renovation", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("treeList_Renovation", throwable);

            }

        });


    }


    /**
     * 退租流程
     * @param langCode 语言编码
     */
    public void treeList_Ret(String langCode) {

        // Same request again, tagged "treeList_Ret". If two of these are started with the same
        // langCode, the server sees two identical calls.
        Model.treeList(langCode, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("treeList_Ret", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("treeList_Ret", throwable);

            }

        });


    }

    /**
     * 退租流程
     */
    public void relate() {

        // Calls Model.relate with no arguments and guards its success handling the same way
        // getMoveItems does.
        Model.relate(new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                try {
                    String value = (String) o;
                    Logger.e(value);
                    getView().onSuccessV3("relate", value);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("relate", throwable);

            }

        });


    }


    /**
     * 清洁维修预约下单
     * @param agreeName
     * @param agreeTel
     * @param residence
     */
    public void cleanRepairOrder(String agreeName, String agreeTel, String residence) {

        // Three contact fields are forwarded in this order with no validation here; empty strings
        // reach the model as they are.
        Model.cleanRepairOrder(agreeName, agreeTel, residence, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("cleanRepairOrder", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("cleanRepairOrder", throwable);

            }

        });


    }

    /**
     * 根据专业获取维修
     * @param dispatchingTenantId
     * @param name
     * @param professionName
     */
    public void getProfessionList(String dispatchingTenantId,String name,String professionName) {

        // Forwards the three Strings unchanged and reports under "getProfessionList".
        Model.getProfessionList(dispatchingTenantId, name,professionName, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getProfessionList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getProfessionList", throwable);

            }

        });


    }


    /**
     * 保存查询功能
     * @param registEndDate
     * @param registStartDate
     * @param minMoney
     * @param maxMoney
     * @param billingTypes
     * @param houseTypes
     * @param keyword
     * @param current
     * @param size
     * @param name
     * @param sort
     * @param customerIntentionId
     */
    public void search(String registEndDate, String registStartDate, String minMoney, String maxMoney, String billingTypes, String houseTypes, String keyword, String current, String size, String name, String sort, String option, String area, String units, String customerIntentionId) {

        // Fifteen Strings go to the model in this exact order; option, area and units sit between
        // sort and customerIntentionId. All are Strings, so a misplaced argument compiles and
        // silently sends the wrong field.
        Model.search(registEndDate, registStartDate, minMoney, maxMoney, billingTypes, houseTypes, keyword, current, size, name, sort, option, area, units, customerIntentionId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                // Reported as "search", the same tag the one-argument search overload uses, so the
                // view cannot tell from the tag which overload produced a reply.
                getView().onSuccessV3("search", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("search", throwable);

            }

        });


    }

    /**
     * 收藏算法
     * @param id
     */
    public void addOneAiLoveRecord(String id){
        // Single-id request tagged "addOneAiLoveRecord"; repeating the call with the same id sends
        // a second request, since nothing here prevents duplicates.
        Model.addOneAiLoveRecord(id, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("addOneAiLoveRecord", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("addOneAiLoveRecord", throwable);

            }

        });
    }

    /**
     * 算法信息
     * @param dialogId
     */
    public void getAssess(String dialogId){
        // Sends dialogId unchanged and reports under "getAssess".
        Model.getAssess(dialogId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getAssess", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getAssess", throwable);

            }

        });
    }

    /**
     * 传值获取列表数据
     * @param keyword
     */
    public void search(String keyword) {
        // One-keyword overload of search that calls a different model method but reports under the
        // same "search" tag as the fifteen-argument version.
        Model.search(keyword, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                // Unlike the longer overload, a throw in the cast, the log or the view handler is
                // caught here and printed, so that failure leaves the view without a callback.
                try {
                    String value = (String) o;
                    Logger.e(value);
                    getView().onSuccessV3("search", value);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("search", throwable);

            }

        });
    }

    /**
     * 出发搜索按钮后调用
     * @param name
     */
    public void searchList(String name) {
        // Sends name and reports under "searchList", a different tag from both search overloads.
        Model.searchList(name, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("searchList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("searchList", throwable);

            }

        });
    }

    /**
     * 出发搜索按钮后调用
     * @param renovation
     */
    public void label_searchList(String renovation) {
        // Sends renovation to the model's label_searchList and tags the reply "label_searchList".
        Model.label_searchList(renovation, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("label_searchList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("label_searchList", throwable);

            }

        });
    }


    /**
     * 装修上传需求
     * @param address
     * @param renovationNeed
     */
    public void renovation_needs(String address, String renovationNeed) {
        // Forwards address and renovationNeed in that order, with the reply tagged
        // "renovation_needs".
        Model.renovation_needs(address, renovationNeed, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("renovation_needs", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("renovation_needs", throwable);

            }

        });
    }

    /**
     * 获取订单详情
     * @param sellOrderId
     */
    public void getCleanRepairOrderItem(String sellOrderId) {
        // The same model call as getWeixiuCleanRepairOrderItem; the two methods differ only in the
        // tag of the reply.
        Model.getCleanRepairOrderItem(sellOrderId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getCleanRepairOrderItem", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getCleanRepairOrderItem", throwable);

            }

        });
    }

    /**
     * 获取订单详情
     * @param sellOrderId
     */
    public void getWeixiuCleanRepairOrderItem(String sellOrderId) {
        // Uses Model.getCleanRepairOrderItem, not a separate model method, so the request sent is
        // identical to the one above and only "getWeixiuCleanRepairOrderItem" sets the reply
        // apart.
        Model.getCleanRepairOrderItem(sellOrderId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getWeixiuCleanRepairOrderItem", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getWeixiuCleanRepairOrderItem", throwable);

            }

        });
    }

    /**
     * 保存买卖信息
     * @param buyHousePrepayMoney
     * @param buyHouseRate
     * @param buyHouserecution
     * @param sellHousePrepayMoney
     * @param sellHouseRate
     * @param sellHouserecution
     */
    public void insert_buy_sale(String buyHousePrepayMoney, String buyHouseRate, String buyHouserecution, String sellHousePrepayMoney, String sellHouseRate, String sellHouserecution, String professAgencyRate, String remark, String name) {
        // Nine Strings go to Model.insert in this order. insert_ret makes the exact same call, so
        // the stored data does not depend on which of the two methods is used, only the reply tag
        // does.
        Model.insert(buyHousePrepayMoney, buyHouseRate, buyHouserecution, sellHousePrepayMoney, sellHouseRate, sellHouserecution, professAgencyRate, remark, name, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("insert_buy_sale", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("insert_buy_sale", throwable);

            }

        });
    }

    /**
     * 保存退租信息
     * @param buyHousePrepayMoney
     * @param buyHouseRate
     * @param buyHouserecution
     * @param sellHousePrepayMoney
     * @param sellHouseRate
     * @param sellHouserecution
     */
    public void insert_ret(String buyHousePrepayMoney, String buyHouseRate, String buyHouserecution, String sellHousePrepayMoney, String sellHouseRate, String sellHouserecution, String professAgencyRate, String remark, String name) {
        // Identical request to insert_buy_sale, reported as "insert_ret".
        Model.insert(buyHousePrepayMoney, buyHouseRate, buyHouserecution, sellHousePrepayMoney, sellHouseRate, sellHouserecution, professAgencyRate, remark, name, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("insert_ret", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("insert_ret", throwable);

            }

        });
    }

    /**
     * 搬家下单
     * @param requireBringItems
     * @param orderCode
     */
    public void moveHouseOrder(String requireBringItems,String orderCode){
        // Forwards the two order fields unchanged and reports under "moveHouseOrder".
        Model.moveHouseOrder(requireBringItems, orderCode, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("moveHouseOrder", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("moveHouseOrder", throwable);

            }

        });
    }

    /**
     * 获取订单详情
     * @param orderId
     */
    public void getMoveHouseOrderItem(String orderId){
        // Sends orderId and reports under "getMoveHouseOrderItem".
        Model.getMoveHouseOrderItem(orderId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getMoveHouseOrderItem", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getMoveHouseOrderItem", throwable);

            }

        });
    }

    /**
     * 上传但个图片
     *
     * @param singlePicName
     * @param part
     */
    public void uploadSingle(final String tag,String singlePicName, MultipartBody.Part part) {
        // Same handling as SinglePresenter, but through Model.uploadSingle: it casts the result to
        // SingleBean, forwards only getObject() under the caller's tag when the result is 1, and
        // otherwise shows a toast without calling the view.
        Model.uploadSingle(singlePicName, part, new CommonContract.IModel.IContractCallBack() {
            @Override
            public void onSuccess(Object t) {
                SingleBean singleBean = (SingleBean) t;
                // Any result other than 1 ends here with a toast, and no view callback is made for
                // the tag.
                if (singleBean.getResult() != 1) {
                    ToastUtils.show(singleBean.getMessage());
                } else {
                    getView().onSuccessV3(tag, singleBean.getObject());
                }


            }

            @Override
            public void onFailure(Throwable e) {
                getView().onFailureV3(tag, e);

            }
        });
    }


    /**
     * 获取用户订单
     * @param searchContent
     * @param userId
     */
    public void getUserOrderList(String searchContent,String userId){
        // Sends searchContent before userId; an empty searchContent is passed through as it is.
        Model.getUserOrderList(searchContent, userId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getUserOrderList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getUserOrderList", throwable);

            }

        });
    }

    /**
     * 订单详情
     * @param orderCode
     */
    public void orderStatus(String orderCode){
        // Sends orderCode unchanged and reports under "orderStatus".
        Model.orderStatus(orderCode, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("orderStatus", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("orderStatus", throwable);

            }

        });
    }

    /**
     * 首页热门推荐
     */
    public void search_relate() {
        // A request with no arguments, reported under "search_relate", which differs from the
        // "relate" tag of the relate method.
        Model.search_relate( new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("search_relate", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("search_relate", throwable);

            }

        });


    }

    /**
     * 获取外部链接网站配置
     */
    public void getRouteUrlConfig() {
        // Forwards the reply text to the view; any URLs it holds are used there and are not read
        // here.
        Model.getRouteUrlConfig( new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getRouteUrlConfig", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getRouteUrlConfig", throwable);

            }

        });


    }

    /**
     * 获取写字楼房源特色
     */
    public void getBusinessOfficeHouseLabels() {
        // A request with no arguments, reported under "getBusinessOfficeHouseLabels".
        Model.getBusinessOfficeHouseLabels( new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getBusinessOfficeHouseLabels", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getBusinessOfficeHouseLabels", throwable);

            }

        });


    }

    /**
     * 获取首付价格
     */
    public void getAdvancePrice(String finalPrice, String dealnum) {
        // Sends both values as Strings; this method does no calculation, it only relays whatever
        // the model returns.
        Model.getAdvancePrice(finalPrice,dealnum, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getAdvancePrice", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getAdvancePrice", throwable);

            }

        });


    }

    /**
     * 直播后台 更新人数
     */
    public void updateAudienceCount(String projectId) {
        // Sends projectId and reports under "updateAudienceCount".
        Model.updateAudienceCount(projectId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("updateAudienceCount", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("updateAudienceCount", throwable);

            }

        });


    }


    /**
     * 地图模式 获取小区列表
     */
    public void getCommunityList(String token,int startNum,int endNum,String staffId) {
        // The caller passes token, so this request does not take it from shared state here.
        // startNum and endNum are ints passed straight through with no check that startNum is at
        // most endNum.
        Model.getCommunityList(token,startNum,endNum,staffId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getCommunityList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getCommunityList", throwable);

            }

        });


    }

    /**
     * 申请经纪人
     */
    public void businessUserCollection(String type,int topX,int radius) {
        // type, topX and radius are forwarded as given; zero or negative ints are not rejected
        // here.
        Model.businessUserCollection(type,topX,radius,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("businessUserCollection", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("businessUserCollection", throwable);

            }

        });


    }

    /**
     * 获取咨询顾问列表
     */
    public void getAgentsDtoList(String city,String name,String businessBroker) {
        // Forwards city, name and businessBroker as Strings and reports under "getAgentsDtoList".
        Model.getAgentsDtoList(city,name,businessBroker,new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getAgentsDtoList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getAgentsDtoList", throwable);

            }

        });


    }


    /**
     * 获取个性化标签
     */

    public void getPersonalizedLabel(){
        // A request with no arguments, reported under "getPersonalizedLabel".
        Model.getPersonalizedLabel(new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getPersonalizedLabel", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getPersonalizedLabel", throwable);

            }

        });

    }

    /**
     * 更新个性化标签
     *
     * @param labelList
     * @param removedLabelList
     */
    public void updatePersonalizedLabel(String labelList,String removedLabelList){
        // Both lists arrive already packed into Strings; how they are encoded is left to the
        // caller and the model.
        Model.updatePersonalizedLabel(labelList,removedLabelList, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("updatePersonalizedLabel", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("updatePersonalizedLabel", throwable);

            }

        });

    }


    /**
     * 获取个性化收藏列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     */
    public void getCollectionList(int pageNum,int pageSize,String type){
        // Paging uses ints here, unlike getQuestions, which takes Strings; values go to the model
        // unchecked.
        Model.getCollectionList(pageNum,pageSize,type, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getCollectionList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getCollectionList", throwable);

            }

        });

    }

    /**
     * 支付宝提现
     *
     * @param userId
     * @param sessionToken
     * @param cashOutMoney
     * @param alipayId
     */
    public void alipay2User(String userId,String sessionToken,String cashOutMoney,String alipayId){
        // The session token comes from the caller on every call; the amount is a String and is not
        // parsed or range-checked before it is sent.
        Model.alipay2User(userId, sessionToken, cashOutMoney, alipayId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("alipay2User", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("alipay2User", throwable);

            }

        });

    }

    /**
     * 微信提现
     *
     * @param userId
     * @param sessionToken
     * @param cashOutMoney
     * @param weixinId
     */
    public void weixin2User(String userId,String sessionToken,String cashOutMoney,String weixinId){
        // Same shape as alipay2User with weixinId in last position, reported under "weixin2User".
        Model.weixin2User(userId, sessionToken, cashOutMoney, weixinId, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("weixin2User", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("weixin2User", throwable);

            }

        });

    }

    /**
     * 获取生活用户列表
     * @param userId
     * @param sessionToken
     * @param phone
     */
    public void getLifeUserList(String userId,String sessionToken,String phone){
        // Forwards userId, sessionToken and phone in that order and reports under
        // "getLifeUserList".
        Model.getLifeUserList(userId, sessionToken, phone, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getLifeUserList", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getLifeUserList", throwable);

            }

        });

    }

    /**
     * 获取 门禁记录 -物业详情
     * @param userId
     * @param sessionToken
     * @param projectId
     * @param projectName
     */
    public void getUserMessage(String userId,String sessionToken,String projectId,String projectName){
        // Sends four Strings in order; projectId and projectName are both passed, with no check
        // that they refer to the same project.
        Model.getUserMessage(userId, sessionToken, projectId, projectName, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getUserMessage", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getUserMessage", throwable);

            }

        });

    }

    /**
     *
     *  修改生活用户信息
     *
     * @param userId
     * @param sessionToken
     * @param avatar
     * @param nickname
     */
    public void updateCurUserInfo(int userId,String sessionToken,String avatar,String nickname){
        // userId is an int here while most other methods take it as a String, so a caller holding
        // a String id must convert it before calling.
        Model.updateCurUserInfo(userId, sessionToken, avatar, nickname, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("updateCurUserInfo", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("updateCurUserInfo", throwable);

            }

        });

    }

    /**
     *
     * 修改地址
     *
     * @param userId
     * @param address
     */
    public void getUpdateAddress(int userId,String address){
        // Also takes an int userId; the address is sent as given and the reply is tagged
        // "getUpdateAddress".
        Model.getUpdateAddress(userId, address, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("getUpdateAddress", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("getUpdateAddress", throwable);

            }

        });

    }

    /**
     *
     * @param scene
     * @param urlAdress
     */
    public void download(String scene,String urlAdress) {
        // The reply of a download is treated like every other reply: it is cast to String, logged
        // in full and forwarded under "download", so a body that is not a String throws at the
        // cast.
        Model.download(scene,urlAdress, new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object o) {
                String value = (String) o;
                Logger.e(value);
                getView().onSuccessV3("download", value);

            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onFailureV3("download", throwable);

            }

        });
    }
}
