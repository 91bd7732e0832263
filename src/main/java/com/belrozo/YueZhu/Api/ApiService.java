/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation from the annotations. Relative paths resolve against the base URL given to the
 * Retrofit builder; the leading slash in "/ai/search" resolves from the host root instead, and
 * download takes a complete URL. Each method returns an RxJava Observable carrying either a bean
 * parsed by the configured converter or a raw ResponseBody that the subscriber reads itself.
 * Requests are encoded as a query string, a url-encoded form, multipart parts or a caller-built
 * RequestBody, as each annotation says. The interface holds no state, so calls needing a session
 * take the token as the ACCESS_TOKEN header argument.
 */
package com.belrozo.YueZhu.Api;

import com.belrozo.YueZhu.Bean.AIBean;
import com.belrozo.YueZhu.Bean.AddHouseBean;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.AllOrderBean;
import com.belrozo.YueZhu.Bean.BannerBean;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.Bean.ExitLoginBean;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.FindCommunityBean;
import com.belrozo.YueZhu.Bean.FindOneHouseBean;
import com.belrozo.YueZhu.Bean.ForgetpwdBean;
import com.belrozo.YueZhu.Bean.FourlistBean;
import com.belrozo.YueZhu.Bean.HotBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.IsLoginBean;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.Bean.LoginBean;
import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.Bean.OrdPolOperBean;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.RandomBean;
import com.belrozo.YueZhu.Bean.RegisterBean;
import com.belrozo.YueZhu.Bean.SearchBean;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Bean.UpSexBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Bean.UpdateNickBean;
import com.belrozo.YueZhu.Bean.UpdateSingleBean;
import com.belrozo.YueZhu.Bean.YueBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 自定义AIP接口
 */
public interface ApiService {



    //登陆
    @FormUrlEncoded
    @POST("users/login")
    Observable<LoginBean> getLogin(@Field("userPhone")String userPhone, @Field("userPassword")String userPassword);

    //获取热搜十条
    @GET("hotWordController/top10")
    Observable<HotBean> getTop10(@Query("type") String type   );

    //获取验证码
    @GET("Verifi/getYanZheng")
    Observable<RandomBean> getVerificationCode(@Query("mobile") String mobile   );

    //注册用户
    @FormUrlEncoded
    @POST("user/register")
    Observable<RegisterBean> getRegister(@Field("random")String random, @Field("userPassword")String userPassword,
                                         @Field("userPhone")String userPhone);

    //退出登陆
    @POST("user/exitLogin")
    Observable<ExitLoginBean> getExitLogin(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);


    //判断是否是登陆状态
    @POST("user/isLogin")
    Observable<IsLoginBean> getIsLogin(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //推荐tab栏数据
    @GET("homePageController/findTheRecommendAdvisories")
    Observable<AdvisoriesBean> getAdvisories(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("type") int type,
                                             @Query("typeTwo") int typeTwo,
                                             @Query("districtCode") String districtCode,
                                             @Query("keyword")String keyword);

    //推荐tab栏数据（不带typeTwo）
    @GET("homePageController/findTheRecommendAdvisories")
    Observable<AdvisoriesBean> getAdvisories2(@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize,
                                              @Query("type") int type,
                                              @Query("districtCode") String districtCode,
                                              @Query("keyword")String keyword);

    //上传图片
    @Multipart
    @POST("upload/single")
    Observable<SingleBean> getSingle(@Header("ACCESS_TOKEN") String ACCESS_TOKEN, @Part MultipartBody.Part part);

    //图片上传
    @Multipart
    @POST("houseTransaction/yzLongRentalController/uploadSingle")
    Observable<SingleBean> uploadSingle(@Header("ACCESS_TOKEN") String ACCESS_TOKEN, @Part MultipartBody.Part file);

    //更改单个头像
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<UpdateSingleBean> getUpdateSingle(@Field("id")int id, @Field("headPicture")String headPicture);

    //更改性别
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<UpSexBean> getUpdateSex(@Field("id")int id, @Field("gender")int gender);

    //更换所在城区
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<UpSexBean> getUpdateAddress(@Field("id")int id, @Field("cityDistrict")String cityDistrict);
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<ResponseBody> getUpdateAddresss(@Field("id")int id, @Field("cityDistrict")String cityDistrict);

    //更改生日
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<UpSexBean> getUpdateBirth(@Field("id")int id, @Field("birthday")String birthday);

    //更改个人签名
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<UpSexBean> getUpdateselfSignature(@Field("id")int id, @Field("selfSignature")String selfSignature
                                                 );

    //更新位置信息
    @FormUrlEncoded
    @POST("user/updateCurUserInfo")
    Observable<ResponseBody> updateCurUserInfo(@Field("id")int id, @Field("longitude")String longitude,
                                               @Field("latitude")String latitude, @Field("address")String address);

    //修改昵称
    @FormUrlEncoded
    @POST("user/updatepersonalData")
    Observable<UpdateNickBean> getUpdateNick(@Header("ACCESS_TOKEN") String ACCESS_TOKEN, @Field("nickName") String nickName);
    //忘记密码
    @FormUrlEncoded
    @POST("user/verifyUpdatePassword")
    Observable<ForgetpwdBean> getverifyUpdatePassword(@Field("random")String random, @Field("userPassword")String userPassword,
                                                 @Field("userPhone")String userPhone);
    //推荐热门话题
    @GET("homePageController/findTheRecommendHotTopics")
    Observable<HotTopicsBean> getHotTopics(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("districtCode") String districtCode,
                                           @Query("keyword")String keyword);

    //优才房源
    @GET("homePageController/findExcellentHouse")
    Observable<ExcellentHouseBean> getExcellentHouse(@Query("districtCode") String districtCode   );
   //想看现在
    @GET("homePageController/findLiveingHouse")
    Observable<Nowing> getLiveing(@Query("districtCode") String districtCode,
                                  @Query("pageNum") int pageNum,
                                  @Query("pageSize") int pageSize   );
    //申请委托
    @GET("yzEntrustController/getDepositPrice")
    Observable<ResponseBody> getDepositPrice(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //后台配置
    @GET("homePageController/getBusinessOfficeHouseLabels")
    Observable<ResponseBody> getBusinessOfficeHouseLabels();
    /**
     * Takes no arguments, so this is a bare GET with no query string and no ACCESS_TOKEN header.
     * The label list comes back as an unparsed ResponseBody, so the caller owns the JSON parsing
     * and must read the body exactly once.
     */
    @GET("homePageController/getNewHouseLabels")
    Observable<ResponseBody> getNewHouseLabels();
    @GET("homePageController/getNewHouseLabel")
    Observable<ResponseBody> getNewHouseLabel(@Query("dictCateId") String dictCateId);
    /**
     * Parameterless GET for rental-house labels. Like the other label calls in this group, no
     * token is attached and the reply is left as raw JSON in a ResponseBody rather than mapped to
     * a bean.
     */
    @GET("homePageController/getRentalHouseLabels")
    Observable<ResponseBody> getRentalHouseLabels();
    /**
     * Same shape as the rental call above, a parameterless, token-free GET returning raw JSON, but
     * on the second-hand house labels route.
     */
    @GET("homePageController/getSecondHouseLabels")
    Observable<ResponseBody> getSecondHouseLabels();
    /**
     * POST with no parameters at all, so Retrofit sends an empty request body and no ACCESS_TOKEN
     * header. This differs from updatePersonalizedLabel below, which carries both a body and the
     * token.
     */
    @POST("user/getPersonalizedLabel")
    Observable<ResponseBody> getPersonalizedLabel();
    /**
     * Sends the caller-built RequestBody unchanged, so its media type and content are decided
     * where it is created, not here. The session token travels in the ACCESS_TOKEN header, and a
     * null token just leaves the header out rather than failing.
     */
    @POST("user/updatePersonalizedLabel")
    Observable<ResponseBody>updatePersonalizedLabel(@Body RequestBody body, @Header("ACCESS_TOKEN") String ACCESS_TOKEN);
    /**
     * Fetches route URL configuration with a plain, token-free GET. The raw ResponseBody is handed
     * to the caller for parsing.
     */
    @GET("common/getRouteUrlConfig")
    Observable<ResponseBody>getRouteUrlConfig();

    //获取查看数量
    @GET("yzMyCountController/myCount")
    Observable<ResponseBody> myCount(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //获取消息列表
    @FormUrlEncoded
    @POST("push/message/getUserMessage")
    Observable<ResponseBody> getUserMessage(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize,
                                            @Header("ACCESS_TOKEN") String ACCESS_TOKEN,@Field("pushModel") String pushModel);


    //AI查询图谱
    @GET("homePageController/findHousesByAIRadar")
    Observable<AIBean> getAIRadarHouse(@Query("cityName") String cityName);
    //营销中心,首页,服务中心
    @GET("businessOffice/home/getBanner")
    Observable<BannerBean> getBanner(@Query ("attribute") int attribute, @Query("type") String type);


    //我的房源
    @POST("yzMyHouse/findMyHouseList")
    Observable<MyHouseBean> getfindMyHouse(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //增加我的房源
    @FormUrlEncoded
    @POST("yzMyHouse/addOneMyHouseRecord")
    Observable<AddHouseBean> getAddOneMyHouse(@Header("ACCESS_TOKEN") String ACCESS_TOKEN,
                                              @Field("addManId") int addManId,
                                              @Field("communityName") String communityName,
                                              @Field("decorateCondition") String decorateCondition,
                                              @Field("detailAddress") String detailAddress,
                                              @Field("districtCode") String districtCode,
                                              @Field("houseTypeName") String houseTypeName,
                                              @Field("using") String using,
                                              @Field("houseAcreage") int houseAcreage,
                                              @Field("backup1") String backup1);
    //修改我的房源
    @FormUrlEncoded
    @POST("yzMyHouse/updateOneMyHouseRecord")
    Observable<UpdateHStausBean> getUpdateOneMyHouse(@Header("ACCESS_TOKEN") String ACCESS_TOKEN,
                                                     @Field("updateManId") int updateManId,
                                                         @Field("id") int id,
                                                          @Field("communityName") String communityName,
                                                          @Field("decorateCondition") String decorateCondition,
                                                          @Field("detailAddress") String detailAddress,
                                                          @Field("districtCode") String districtCode,
                                                          @Field("houseTypeName") String houseTypeName,
                                                          @Field("using") String using,
                                                          @Field("houseAcreage") int houseAcreage);
    //查询单个房源
    @GET("yzMyHouse/findOneMyHouseRecord")
    Observable<FindOneHouseBean> getFindonehouse(@Header("ACCESS_TOKEN") String ACCESS_TOKEN, @Query("id") int id);
    //删除房源
    @FormUrlEncoded
    @POST("yzMyHouse/deleteOneMyHouseRecord")
    Observable<UpdateHStausBean> getDeleteOneMyHouse(@Header("ACCESS_TOKEN") String ACCESS_TOKEN, @Field("id") int id);
    //房源状态修改
    @FormUrlEncoded
    @POST("yzMyHouse/updateMyHouseStatus")
    Observable<UpdateHStausBean> getUpHStatus(@Header("ACCESS_TOKEN") String ACCESS_TOKEN,
                                              @Field("id") int id,
                                              @Field("status") int status);
    //钱包全部订单
    @GET("yzMyWalletController/findAllOrder")
    Observable<AllOrderBean> getAllOrder(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //中心钱包最近列表
    @GET("yzMyWalletController/findFourRecently")
    Observable<FourlistBean> getFourRecently(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //搜索
    @GET("searchHouse/findAllHouse")
    Observable<SearchBean> getSearch(@Query ("keyWords") String keyWords,
                                     @Query("type") String type,
                                     @Query ("cityCode") String cityCode,
                                     @Query ("pageNum") int pageNum,
                                     @Query ("pageSize") int pageSize);
    //热点资讯

    @GET("homePageController/findHotInformation")
    Observable<ResponseBody> findHotInformation(@Query("districtCode")String districtCode);

    //按标签查询房源
    @GET("yzTagController/findHouseByTag")
    Observable<ResponseBody> findHouseByTag(@Query("houseType") String houseType,
                                            @Query("type") String type,
                                            @Query("decoration") String decoration,
                                            @Query("specialty") String specialty,
                                            @Query("lift") String lift,
                                            @Query("others") String others,
                                            @Query("orientation") String orientation,
                                            @Query("pageNum") String pageNum,
                                            @Query("pageSize") String pageSize);

    //小区查询
    @GET("houseTransaction/yzLongRentalController/getCommunityList")
    Observable<FindCommunityBean> getRecords(@Query("cityCode") String cityCode,
                                             @Query("pageNum") int pageNum,
                                             @Query ("pageSize") int pageSize);

    //城市列表
    @GET("houseTransaction/yzLongRentalController/getCityList")
    Observable<ResponseBody> getCityList(@Query("cityCode") String cityCode);

    //区域查询
    @GET("sysArea/findArea")
    Observable<FindAreaBean> getFindArea(@Query("code") String code);

    //看楼
    @GET("homePageController/findTheRecommendAdvisories")
    Observable<YueBean> getYue(@Query("type") int type,
                               @Query("districtCode") String districtCode);

    //直播列表
    @GET("yzZhibo/selectByType")
    Observable<LivingBean> getyzZhibo(@Query("liveType") int liveType,
                                           @Query("pageNum") int pageNum,
                                           @Query ("pageSize") int pageSize,
                                      @Query("keyword")String keyword,
                                      @Query("districtCode")String districtCode);

    //直播观看人数
    @FormUrlEncoded
    @POST("yzZhibo/updateAudienceCount")
    Observable<ResponseBody> updateAudienceCount(@Field("id") String id);

    //推荐列表
    @GET("homePageController/findRecommendHouseList")
    Observable<RCBean> getRCHouse1(@Query("cityCode") String cityCode, @Query("type")int type,@Query("status")int status,
                                  @Query("districtCode") String districtCode, @Query("pageNum") int pageNum,
                                    @Query("pageSize") int pageSize   );

    //首页获取地区码
    @GET("dz/dict/findCityCodeByName")
    Observable<ResponseBody> getCityCode(@Query("name") String name);
    /**
     * Sends exactly the same request as getCityCode, with the same path and the same single name
     * query parameter. The two differ only in method name, so for a given name both yield the same
     * raw reply.
     */
    @GET("dz/dict/findCityCodeByName")
    Observable<ResponseBody> findCityCodeByName(@Query("name") String name);




    //ai查询
    @GET("/ai/search")
    Observable<ResponseBody> search(@Query("businessType") String businessType,
                                    @Query("decoration") String decoration,
                                    @Query("houseType") String houseType,
                                    @Query("priceStart") String priceStart,
                                    @Query("priceEnd") String priceEnd,
                                    @Query("releaseType") String releaseType,
                                    @Query("rentalHouseStatus") String rentalHouseStatus,
                                    @Query("bedroomNum") String bedroomNum,
                                    @Query("bathroomNum") String bathroomNum,
                                    @Query("type") String type,
                                    @Query("cityCode") String cityCode,
                                    @Query("pageNum") String pageNum,
                                    @Query("pageSize") String pageSize,
                                    @Query("keywords") String keywords,
                                    @Query("livingroomNum") String livingroomNum);
    //ai相关搜索词
    @GET("ai/search/relate")
    Observable<ResponseBody> relate();

    //热搜记住
    @POST("ai/addOneAiLoveRecord")
    Observable<ResponseBody> addOneAiLoveRecord(@Body RequestBody map);

    //发需求
    @FormUrlEncoded
    @POST("dispatch/needs/insert")
    Observable<ResponseBody> insert(@Field("type")String type, @Field("random")String random,@Field("needsType")String needsType,
                                    @Field("needs")String needs,@Field("phone")String phone, @Field("userName")String userName,
                                    @Field("cityCode")String cityCode,@Field("cityName")String cityName,
                                    @Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    /**
     * Form POST whose twelve fields are all Strings, so numbers arrive pre-formatted by the
     * caller. For example, pageNum "1" and pageSize "10" become pageNum=1&pageSize=10 in the body.
     * Any null argument is left out of the form rather than sent as an empty value, which lets a
     * caller skip filters such as countyCode or roleCode.
     */
    @FormUrlEncoded
    @POST("dispatch/needs/findList")
    Observable<ResponseBody> findList(@Field("areaCode")String areaCode,@Field("cityName")String cityName,
                                      @Field("needBizType")String needBizType,@Field("newOldFlag")String newOldFlag,
                                      @Field("houseTypeStr")String houseTypeStr, @Field("orderBy")String orderBy,
                                      @Field("opeFlag") String opeFlag, @Field("pageNum") String pageNum,
                                      @Field("pageSize") String pageSize, @Field("countyCode") String countyCode,
                                      @Field("opeUserId") String opeUserId, @Field("roleCode") String roleCode);

    /**
     * Typed counterpart of findOrdPolOperList, on the same endpoint. The int arguments are turned
     * into text with toString, so opeFlag 2, opeUserId 15, pageNum 1 and pageSize 20 post as
     * opeFlag=2&opeUserId=15&pageNum=1&pageSize=20, and the reply is parsed into OrdPolOperBean.
     * Primitive ints cannot be null, so all four fields are always sent.
     */
    @FormUrlEncoded
    @POST("dispatch/needs/findOrdPolOperList")
    Observable<OrdPolOperBean> getOrdPolOper(@Field("opeFlag")int opeFlag,@Field("opeUserId")int opeUserId,
                                             @Field("pageNum")int pageNum,@Field("pageSize")int pageSize);

    /**
     * Same endpoint and same four fields as getOrdPolOper, but with String arguments and a raw
     * ResponseBody. Here a null argument removes that field from the form, something the int
     * version cannot express.
     */
    @FormUrlEncoded
    @POST("dispatch/needs/findOrdPolOperList")
    Observable<ResponseBody> findOrdPolOperList(@Field("opeFlag")String opeFlag,@Field("opeUserId")String opeUserId,
                                                @Field("pageNum")String pageNum,@Field("pageSize")String pageSize);

    //需求详情
    @FormUrlEncoded
    @POST("dispatch/needs/findById")
    Observable<ResponseBody> findById(@Field("id") String id);

    //抢单
    @FormUrlEncoded
    @POST("dispatch/needs/grabSheet")
    Observable<ResponseBody> grabSheet(@Field("assigneeId") String assigneeId,@Field("needsId") String needsId);

    /**
     * Posts the caller's RequestBody exactly as built, and no ACCESS_TOKEN header is attached by
     * this method. The assessment reply is returned as raw JSON.
     */
    @POST("renovation/profession/getAssess")
    Observable<ResponseBody>getAssess(@Body RequestBody body);

    //need
    @FormUrlEncoded
    @POST("dispatch/needs/findMyReferDemandList")
    Observable<ResponseBody> findSendByAssignee(@Field("assignee") String assignee,@Field("likeParam") String likeParam,
                                                @Field("userId") String userId,@Field("categoryType") String categoryType,
                                               @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    //套餐列表
    @GET("dispatch/package/findPackageList")
    Observable<ResponseBody> findPackageList();

    //用户绑定的套餐列表
    @FormUrlEncoded
    @POST("dispatch/package/findUserBindPackageList")
    Observable<ResponseBody> findUserBindPackageList(@Field("userId") String userId);


    //需求录音上传
    @Multipart
    @POST("upload/qiniu/uploadImgWithTemp")
    Observable<SingleBean> uploadImgWithTemp(@Header("ACCESS_TOKEN") String ACCESS_TOKEN, @Part MultipartBody.Part file);

    //需求成交列表
    @FormUrlEncoded
    @POST("dispatch/needs/notarize")
    Observable<ResponseBody>notarize(@Field("clientCity")String clientCity,@Field("clientName")String clientName,
                                     @Field("clientPhone")String clientPhone,@Field("dealPrice")String dealPrice,
                                     @Field("evidence")String evidence,@Field("id")String id,@Field("idRightPicture")String idRightPicture,
                                     @Field("idLeftPicture")String idLeftPicture);

    //发布
    @GET("nearby/service/list/withChildren")
    Observable<ResponseBody>withChildren();

    //附近维修
    @FormUrlEncoded
    @POST("nearby/service/getLifeUserList")
    Observable<ResponseBody>getLifeUserList(@Field("lon")String lon,@Field("lat")String lat,@Field("code")String code);

    //附近的中介
    @FormUrlEncoded
    @POST("house/nature/getAgentsDtoList")
    Observable<ResponseBody> getAgentsDtoList(@Field("cityCode")String cityCode,@Field("lon")String lon,@Field("lat")String lat);

    //我的搬家订单
    @GET("nearby/order/getMoveHouseOrderItem/{id}")
    Observable<ResponseBody> getMoveHouseOrderItem(@Path("id")String id);

    /**
     * The id replaces the {id} placeholder in the path and is URL-encoded by Retrofit. A null id
     * makes Retrofit throw IllegalArgumentException when the request is built, because a path
     * value is required.
     */
    @GET("move/getMoveItems/{id}")
    Observable<ResponseBody> getMoveItems(@Path("id")String id);

    /**
     * Price lookup posted as a caller-built RequestBody with the ACCESS_TOKEN header. Its
     * parameter order (body, then token) is the reverse of moveHouseOrder below. Retrofit binds by
     * annotation, not position, and the differing types mean a swapped call does not compile.
     */
    @POST("move/getAdvancePrice")
    Observable<ResponseBody> getAdvancePrice(@Body RequestBody body, @Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    /**
     * Creates the moving order with the token header first, then the caller's body. Because the
     * two parameters have different types, a swapped argument order fails at compile time instead
     * of sending the token as the body.
     */
    @POST("nearby/order/create/moveHouseOrder")
    Observable<ResponseBody> moveHouseOrder(@Header("ACCESS_TOKEN") String ACCESS_TOKEN,@Body RequestBody body);

    /**
     * Combines three inputs: the required {id} path value (null throws), the ACCESS_TOKEN header,
     * and the caller's RequestBody. Each lands in a different part of the same POST request.
     */
    @POST("nearby/order/create/cleanRepairOrder/{id}")
    Observable<ResponseBody> cleanRepairOrder(@Header("ACCESS_TOKEN") String ACCESS_TOKEN,@Path("id")String id,@Body RequestBody body);

    /**
     * Lists clean/repair projects for the id placed in the path. No token is sent, and a null id
     * throws before any request is made.
     */
    @GET("clean/repair/getProjectList/{id}")
    Observable<ResponseBody> getProjectList(@Path("id")String id);


    //职业人员列表
    @FormUrlEncoded
    @POST("renovation/profession/getProfessionList")
    Observable<ResponseBody> getProfessionList(@Field("type")String type,@Field("lon")String lon,@Field("lat")String lat);

    //类目
    @POST("dict/treeList")
    Observable<ResponseBody>treeList(@Body RequestBody body);


    //标签树搜索
    @POST("map/search")
    Observable<ResponseBody>search(@Body RequestBody body);

    //标签树搜索2
    @POST("map/searchList")
    Observable<ResponseBody>searchList(@Body RequestBody body);

    //标签树搜索3
    @POST("label/searchList")
    Observable<ResponseBody>label_searchList(@Body RequestBody body);

    //标签树搜索相关搜索
    @GET("label/search/relate")
    Observable<ResponseBody>search_relate();


    //我维修的信息
    @GET("nearby/order/getCleanRepairOrderItem/{id}")
    Observable<ResponseBody>getCleanRepairOrderItem(@Path("id")String id);

    //需求装修新建
    @POST("renovation/needs/create/needs")
    Observable<ResponseBody>renovation_needs(@Body RequestBody body, @Header("ACCESS_TOKEN") String ACCESS_TOKEN);


    //维修订单状态
    @POST("nearby/order/update/orderStatus")
    Observable<ResponseBody>orderStatus(@Body RequestBody body);

    //说说列表
    @GET("businessOffice/home/getCollectionList")
    Observable<ResponseBody>getCollectionList(@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize,
                                              @Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //发说说,出房信息,找搭子，优质房源
    @GET("businessOffice/home/businessUserCollection")
    Observable<ResponseBody>businessUserCollection(@Header("ACCESS_TOKEN") String ACCESS_TOKEN,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize")  int pageSize);


    //中介房源查询
    @GET("houseTransaction/yzLongRentalController/getCommunityList")
    Observable<ResponseBody> getCommunityList(
            @Query("keyWords")String nickName,
            @Query("pageNum")int page,
            @Query("pageSize")int limit,
            @Query("type")String type);

    //营销提交订单界面，底部发布需求，附近的中介
    @GET("nearby/order/getUserOrderList/{id}")
    Observable<ResponseBody>getUserOrderList(@Path("id") String id,
                                             @Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //获取个人信息
    @GET("user/findCurUserInfos")
    Observable<ResponseBody> getUserInfos(@Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //ai机器人问题
    @FormUrlEncoded
    @POST("Robot/getQuestions")
    Observable<ResponseBody>getQuestions(@Field("page") String assess, @Field("cityCode") String cityCode);


    //ai机器人结果
    @FormUrlEncoded
    @POST("Robot/ask")
    Observable<ResponseBody>ask(@Field("askWord") String assess, @Field("cityCode") String cityCode);


    //下载安装文件
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * Map-driven version of getRCHouse1 on the same path: every entry becomes one query parameter,
     * in the map's iteration order, with keys and values URL-encoded. For example, {pageNum="1",
     * pageSize="10"} yields ?pageNum=1&pageSize=10. A null key or null value makes Retrofit throw
     * IllegalArgumentException, so unused filters must be left out of the map rather than set to
     * null.
     */
    @GET("homePageController/findRecommendHouseList")
    Observable<ResponseBody> getRCHouseV6(@QueryMap Map<String, String> options);


    // 无忧支付----适配微信支付
    @POST("yuezhupay/weixin/app")
    Observable<ResponseBody> WX_app(@Body RequestBody body,@Header("ACCESS_TOKEN") String ACCESS_TOKEN);
    /**
     * Posts to the WeChat queryOrder route with the same body-plus-token shape as WX_app. The
     * reply stays raw JSON for the caller to interpret.
     */
    @POST("yuezhupay/weixin/queryOrder")
    Observable<ResponseBody> weixin_queryOrder(@Body RequestBody body,@Header("ACCESS_TOKEN") String ACCESS_TOKEN);
    /**
     * GET whose amount, openid and userName travel as URL query parameters, each encoded by
     * Retrofit, with the session token in the header. Because amount is a String, its formatting
     * (for example "10.00" versus "10") is chosen by the caller and sent unchanged. A null value
     * drops that parameter from the URL.
     */
    @GET("yuezhupay/weixin/weixin2User")
    Observable<ResponseBody> weixin2User(@Query("amount") String amount,
                                               @Query ("openid") String openid,
                                               @Query ("userName") String userName,
                                         @Header("ACCESS_TOKEN") String ACCESS_TOKEN);


    // 无忧支付----适配支付宝支付
    @POST("yuezhupay/ali/app")
    Observable<ResponseBody> ali(@Body RequestBody body, @Header("ACCESS_TOKEN") String ACCESS_TOKEN);
    /**
     * Alipay order query, mirroring weixin_queryOrder: the caller's body and the ACCESS_TOKEN
     * header go to the ali queryOrder route, and the raw reply is returned.
     */
    @POST("yuezhupay/ali/queryOrder")
    Observable<ResponseBody> ali_queryOrder(@Body RequestBody body,@Header("ACCESS_TOKEN") String ACCESS_TOKEN);
    /**
     * Alipay counterpart of weixin2User, taking the same amount, userName and token. The recipient
     * is named by an account query parameter instead of an openid, and null values are dropped
     * from the URL as in the WeChat version.
     */
    @GET("yuezhupay/ali/alipay2User")
    Observable<ResponseBody> alipay2User(@Query("amount") String amount,
                                         @Query ("account") String account,
                                         @Query ("userName") String userName,
                                         @Header("ACCESS_TOKEN") String ACCESS_TOKEN);

    //创建订单 入参 | 此处适配新的支付方式----pay
    @POST("yzOrder/createOrder")
    Observable<ResponseBody> createOrder(@Body RequestBody body, @Header("ACCESS_TOKEN") String ACCESS_TOKEN);
}
