/*
 * Declares the server endpoints as a Retrofit interface, which Api.getApiService turns into a
 * proxy. Each relative path is resolved against Api.API_BASE_URL. Every method takes a leading
 * @QueryMap of shared parameters, which is merged with its named @Query values. Most calls are
 * GETs; the form-encoded POSTs send passwords and nonces as body fields while phone and user ids
 * stay in the URL, and uploadFile sends a multipart part. Each returned RxJava Observable issues
 * its request only when subscribed, and emits the decoded bean. Retrofit omits a @Query whose
 * String value is null, but int parameters are always sent.
 */
package calberia.zhtv.api;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import calberia.zhtv.ui.main.bean.IsregisterBean;
import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.ChatMessageListBean;
import calberia.zhtv.ui.main.model.CheckPhoneBean;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.main.model.LiveDetailBean;
import calberia.zhtv.ui.main.model.LiveListBean;
import calberia.zhtv.ui.main.model.LiveOnlineBean;
import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.ui.main.model.NewsAllChannelTabBean;
import calberia.zhtv.ui.main.model.NewsChannelListBean;
import calberia.zhtv.ui.main.model.NewsListAttiBean;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.NewsPhotoBean;
import calberia.zhtv.ui.main.model.OnlinecountBean;
import calberia.zhtv.ui.main.model.PidResultBean;
import calberia.zhtv.ui.main.model.PoliDetailBean;
import calberia.zhtv.ui.main.model.PoliOrgListBean;
import calberia.zhtv.ui.main.model.PoliShareBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.main.model.SearchHotBean;
import calberia.zhtv.ui.main.model.SpecialListBean;
import calberia.zhtv.ui.main.model.SpecialMoreBean;
import calberia.zhtv.ui.main.model.SpecialTopBean;
import calberia.zhtv.ui.main.model.SplashBean;
import calberia.zhtv.ui.main.model.SubsCommentBean;
import calberia.zhtv.ui.main.model.SubsCountBean;
import calberia.zhtv.ui.main.model.SubsDetailListBean;
import calberia.zhtv.ui.main.model.SubsListBean;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.main.model.SubsMoreTitlesBean;
import calberia.zhtv.ui.main.model.VODListBean;
import calberia.zhtv.ui.main.model.VideoDetailListBean;
import calberia.zhtv.ui.main.model.VideoFirstBean;
import calberia.zhtv.ui.main.model.VideoListBean;
import calberia.zhtv.ui.user.model.BindPhoneBean;
import calberia.zhtv.ui.user.model.MyEnrollListBean;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.MyMsgListBean;
import calberia.zhtv.ui.user.model.StoreListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * API接口
 */

public interface ApiService {
    //获取栏目视频列表
    @GET("rftChannel/list")
    Observable<VideoFirstBean> getVideoChannelList(@QueryMap Map<String, String> params, @Query("type") int	 type);
    //获取视频直播列表
    @GET("rftProgram/tvLiveList")
    Observable<VideoListBean> getVideolList(@QueryMap Map<String, String> params, @Query("channelId") String	 channelId);
    //获取视频点播列表
    @GET("rftProgramMsg/tvVideoList")
    Observable<VODListBean> getVODlList(@QueryMap Map<String, String> params, @Query("programId") String	 programId, @Query("pageNum") int pageNum
                                        , @Query("pageSize") int pageSize);
    //获取音频直播列表
    @GET("rftProgram/fmLiveList")
    Observable<VideoListBean> getAudioList(@QueryMap Map<String, String> params, @Query("channelId") String	 channelId);
    //获取音频点播列表
    @GET("rftProgramMsg/fmVideoList")
    Observable<VODListBean> getAudioVODList(@QueryMap Map<String, String> params, @Query("programId") String	 programId, @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);
    //获取视频点播详情
    @GET("rftProgramMsg/tvVideoContent")
    Observable<VODListBean.ListBean> getVODDetail(@QueryMap Map<String, String> params, @Query("programId") String	 programId,@Query("msgId") String	 msgId);
    //获取音频点播详情
    @GET("rftProgramMsg/fmVideoContent")
    Observable<VODListBean.ListBean> getAudioVODDetail(@QueryMap Map<String, String> params, @Query("msgId") String	 msgId);
    //获取新闻列表
    @GET("mcontent/getContentList")
    Observable<NewsListBean> getNewsListData(@QueryMap Map<String, String> params,
                                            @Query("keyword") String keyword,
                                            @Query("channelId") String channelId,
                                            @Query("pageSize") int	 pageSize,
                                            @Query("pageNo") int pageNo
    );
    //获取广告列表数据
    @GET("mcontent/getCarouselList")
    Observable<NewsListBean> getBannerData(@QueryMap Map<String, String> params, @Query("channelId") String	 channelId);
    //获取频道列表数据
    @GET("mchannel/addSubscibeShow")
    Observable<NewsChannelListBean> getChannelListData(@QueryMap Map<String, String> params, @Query("pid") String	 pid,@Query("appid") String appid);
    //保存频道列表数据
    @GET("mchannel/saveSubscibe")
    Observable<NewsChannelListBean> saveChannelListData(@QueryMap Map<String, String> params, @Query("channelIds") String	 channelIds, @Query("appid") String appid);
    //获取登录注册 短信验证码接口
    @GET("user/sendAuthCode")
    Observable<UserResultBean> getCodeByPhone(@QueryMap Map<String, String> params, @Query("phone") String	 phone);
    //注册
    @FormUrlEncoded
    @POST("user/doMRegis")
    Observable<UserResultBean> registByPhone(@QueryMap Map<String, String> params, @Query("phone") String	 phone
                                            , @Field("nonce") String	 nonce , @Field("password") String	 password, @Query("appid") String appid);
    //登录
    @FormUrlEncoded
    @POST("user/doMLogin")
    Observable<UserResultBean> loginByPhone(@QueryMap Map<String, String> params, @Query("phone") String	 phone
            , @Field("password") String	 password , @Query("appid") String appid);
    //第三方登录
    @GET("user/doMThirdLoginout")
    Observable<UserResultBean> thirdLogin(@QueryMap Map<String, String> params, @Query("openid") String	 openid
            , @Query("type") String	 type
            ,@Query("username") String	 username
            ,@Query("sex") int sex
            ,@Query("headimg") String	 headimg
            ,@Query("appid") String appid);
    //设置个人信息
    @GET("user/updateInfo")
    Observable<UserResultBean> modifyInfo(@QueryMap Map<String, String> params, @Query("id") String	 id
            ,@Query("headimg") String	 headimg
            ,@Query("sex") int sex
            ,@Query("username") String	 username);

    //修改绑定手机验证码接口
    @GET("user/doMergeBindCheck")
    Observable<CheckPhoneBean> PhonecheckCode(@QueryMap Map<String, String> params, @Query("phone") String	 phone
    , @Query("useId") String userId);//useId	用户id

    //修改绑定手机号码接口
    @GET("user/changePhone")
    Observable<UserResultBean> modifyMyPhone(@QueryMap Map<String, String> params, @Query("userId") String	 userId
            , @Query("phone") String	 phone
            , @Query("nonce") String	 nonce
    );

    //绑定绑定手机号码接口
    @GET("user/doMergeBindPhone")
    Observable<BindPhoneBean> bindMyPhone(@QueryMap Map<String, String> params, @Query("userId") String	 userId
            , @Query("phone") String	 phone
            , @Query("nonce") String	 nonce
    );

    //修改密码接口
    @FormUrlEncoded
    @POST("user/doChangePass")
    Observable<UserResultBean> modifyMyPwd(@QueryMap Map<String, String> params, @Query("userId") String	 userId
            , @Field("oldPass") String	 oldPass
            , @Field("newPass") String	 newPass
    );
    //退出登录操作接口
    @GET("user/doMLoginout")
    Observable<UserResultBean> logOut(@QueryMap Map<String, String> params, @Query("userId") String	 userId
            , @Query("appid") String	 appid
    );
    //记录用户安装信息
    @GET("appInstallInfo/save")
    Observable<UserResultBean> getStatisInfo(@QueryMap Map<String, String> params, @Query("appid") String	 appid
            , @Query("phonetype") String	 phonetype
            , @Query("phonemodel") String	 phonemodel
            , @Query("version") String	 version
    );
    // 保存个推获取的id
    @GET("card/savePushCode")
    Observable<UserResultBean> getPushCode(@QueryMap Map<String, String> params, @Query("userId") String	 userId
            , @Query("pushId") String	 pushId
            , @Query("systemType") String	 systemType
    );
    //启动图接口
    @GET("appStartup/getStartUpList")
    Observable<SplashBean> getSplashData(@QueryMap Map<String, String> params);
    //获取搜索频道数据
    @GET("mchannel/allChannel")
    Observable<NewsAllChannelTabBean> getSearchTab(@QueryMap Map<String, String> params, @Query("pid") String	 pid);
    //获取搜索热搜数据
    @GET("keyword/getHotWord")
    Observable<SearchHotBean> getSearchHotData(@QueryMap Map<String, String> params, @Query("pageSize") int	 pageSize);
    //获取搜索结果数据
    @GET("es/search")
    Observable<NewsListBean> getSearchNewsListData(@QueryMap Map<String, String> params,
                                             @Query("keyword") String keyword,
                                             @Query("channelId") String channelId,
                                             @Query("pageSize") int	 pageSize,
                                             @Query("pageNo") int pageNo
    );
    //获取图集详情
    @GET("mcontent/getPicDetails")
    Observable<NewsPhotoBean> getPhotoDetailData(@QueryMap Map<String, String> params,
                                                 @Query("userId") String userId,
                                                 @Query("contentId") String contentId,
                                                 @Query("appid") String appid
    );

    //获取用户信息
    @GET("user/getInfo")
    Observable<MyInfoBean> getMyInfo(@QueryMap Map<String, String> params, @Query("userId") String	 userId);

    //阅读统计数
    @GET("mcontent/addReadCountGzh")
    Observable<ReadCountBean> addReadCount(@QueryMap Map<String, String> params, @Query("contentId") String contentId);

    //阅读统计数
    @GET("mcontent/getReadCount")
    Observable<NewsListAttiBean> getNewsListAttiData(@QueryMap Map<String, String> params,
                                                     @Query("contentIds") String contentIds
    );

    //获取用户订阅列表
    @GET("mcontent/getOAMySubscriptionList")
    Observable<SubsListBean> getSubscribedList(@QueryMap Map<String, String> params,
                                               @Query("userId") String userId,
                                               @Query("appid") String	 appid,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int	 pageSize
    );
    //获取用户订阅文章列表
    @GET("mcontent/getOARecentList")
    Observable<SubsListBean> getSubsList(@QueryMap Map<String, String> params,
                                         @Query("keyword") String keyword,
                                         @Query("pageNum") int pageNum,
                                         @Query("pageSize") int	 pageSize
    );
    //获取订阅数量
    @GET("mcontent/getWechatCount")
    Observable<SubsCountBean> getSubsCount(@QueryMap Map<String, String> params,
                                           @Query("channelId") String channelId,
                                           @Query("userId") String userId,
                                           @Query("appid") String	 appid

    );
    //订阅
    @GET("mchannel/addSubscibe")
    Observable<SubsCountBean> addSubs(@QueryMap Map<String, String> params,
                                           @Query("channelId") String channelId,
                                           @Query("userId") String userId,
                                           @Query("appid") String	 appid

    );
    //取消订阅
    @GET("mchannel/delSubscibe")
    Observable<SubsCountBean> delSubs(@QueryMap Map<String, String> params,
                                 @Query("channelId") String channelId,
                                 @Query("userId") String userId,
                                 @Query("appid") String	 appid

    );
    /**
     * This returns one SubsCommentBean.ListBean rather than a list wrapper, so the response body
     * must decode directly into that single element type. The userId is passed as a query
     * parameter; if it is null, Retrofit leaves it out of the URL and the request carries only id,
     * appid and the shared map. The subscription detail and its content list come from separate
     * calls: this one for the account info, and getSubsDetailList for the paged content, which is
     * keyed by signId.
     */
    @GET("publishSign/getOfficalAccountsInfo")
    Observable<SubsCommentBean.ListBean> getSubsDetail(@QueryMap Map<String, String> params,
                                               @Query("id") String id,	//订阅标识id
                                               @Query("userId") String userId,	//用户id
                                               @Query("appid") String appid

    );
    //查看评论数量
    @GET("politics/commentCount")
    Observable<UserResultBean> getPoliCommentCount(@QueryMap Map<String, String> params,
                                               @Query("politicsId") String politicsId

    );
    //获取评论列表
    @GET("politics/commentList")
    Observable<CommentListBean> getPoliCommentList(@QueryMap Map<String, String> params,
                                               @Query("politicsId") String politicsId,
                                               @Query("userId") String userId,
                                               @Query("pageSize") int pageSize,
                                               @Query("pageNum") int pageNum

    );
    //政情路由分享计数接口(分享最新政情时)
    @GET("politics/share")
    Observable<PoliShareBean> getPoliShare(@QueryMap Map<String, String> params,
                                               @Query("politicsId") String politicsId
    );
    //计数接口politics/readCount
    @GET("politics/readCount")
    Observable<UserResultBean> addPoliReadCount(@QueryMap Map<String, String> params,
                                               @Query("politicsId") String politicsId
    );

    //政情路由保存政情信息接口politics/save
    @GET("politics/save")
    Observable<UserResultBean> savePoliInfo(@QueryMap Map<String, String> params,
                                              @Query("id") String id,   //	政情id	是
                                              @Query("orgCode") String orgCode,   //	提交至相关部门	否
                                              @Query("title") String title,   //	反馈标题	是
                                              @Query("content") String content,   //	反馈内容	是
                                              @Query("phone") String phone,   //	手机号	否
                                              @Query("area") String area,   //	所在地区	否
                                              @Query("orgName") String orgName,   //	所在单位	否
                                              @Query("userId") String userId   //	反馈人
    );
    //评论
    @GET("politics/saveComment")
    Observable<UserResultBean> addPoliComment(@QueryMap Map<String, String> params,
                                            @Query("politicsId") String politicsId,   //	政情id
                                            @Query("txt") String txt,   //	评论文字
                                            @Query("userId") String userId   //	评论人
    );
    //获取部门列表
    @GET("politics/org")
    Observable<PoliOrgListBean> getPoliOrgList(@QueryMap Map<String, String> params);

    //政情列表
    @GET("politics/list")
    Observable<MyPoliListBean> getAllPoliList(@QueryMap Map<String, String> params,
                                                              @Query("userId") String userId,
                                                              @Query("keyword") String keyword,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);
    //我的政情列表
    @GET("politics/myPoliticslist")
    Observable<MyPoliListBean> getMyPoliList(@QueryMap Map<String, String> params,
                                          @Query("userId") String userId,
                                          @Query("keyword") String keyword,
                                          @Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize);
    //我的订阅列表
    @GET("publishSign/followed")
    Observable<SubsMoreListBean> getMySubsList(@QueryMap Map<String, String> params,
                                             @Query("userId") String userId   ,
                                             @Query("appid") String appid,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    //政情详情
    @GET("politics/detail")
    Observable<PoliDetailBean> getMyPoliDetail(@QueryMap Map<String, String> params,
                                               @Query("id") String id
    );

    //获取专题内容列表
    @GET("mtopic/getTopicContents")
    Observable<NewsListBean> getNoChannelSpecialList(@QueryMap Map<String, String> params,
                                                     @Query("contentId") String	 contentId,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("pageNum") int pageNum
    );

    //获取我的评论列表
    @GET("user/getCommentList")
    Observable<CommentListBean> getMyCommentList(@QueryMap Map<String, String> params,
                                                 @Query("userId") String userId,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageNum") int pageNum);

    //获取我的消息列表
    @GET("user/getMsgList")
    Observable<MyMsgListBean> getMyMsgList(@QueryMap Map<String, String> params,
                                                 @Query("userId") String userId,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageNum") int pageNum);
    //获取我要报名列表接口
    @GET("entrysample/queryEntryList")
    Observable<MyEnrollListBean> getMyEnrollList(@QueryMap Map<String, String> params,
                                                 @Query("userId") String userId,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageNum") int pageNum);
    //获取我的收藏列表mcontent/getCollectList
    @GET("mcontent/getCollectList")
    Observable<StoreListBean> getMyStore(@QueryMap Map<String, String> params,
                                         @Query("userId") String userId,
                                         @Query("appid") String appid,
                                         @Query("type") int type,
                                         @Query("pageSize") int pageSize,
                                         @Query("pageNum") int pageNum);
    //收藏 mcontent/doCollect
    @GET("mcontent/doCollect")
    Observable<UserResultBean> addStore(@QueryMap Map<String, String> params,
                                        @Query("userId") String userId,
                                        @Query("appid") String appid,
                                        @Query("type") int type,
                                        @Query("contentId") String contentId);
    //取消收藏 mcontent/delCollect
    @GET("mcontent/delCollect")
    Observable<UserResultBean> delStore(@QueryMap Map<String, String> params,
                                        @Query("userId") String userId,
                                        @Query("appid") String appid,
                                        @Query("contentIds") String contentIds);

    //设置邀请码
    @GET("user/setInviteCode")
    Observable<UserResultBean> setInviteCode(@QueryMap Map<String, String> params,
                                             @Query("userId") String userId,
                                             @Query("inviteCode") String inviteCode);
    //消息标为已读
    @GET("user/doReadMsg")
    Observable<UserResultBean> doMsgRead(@QueryMap Map<String, String> params,
                                         @Query("id") String id);

    //用手机号查询是否注册
    @GET("user/isRegister")
    Observable<IsregisterBean> isRegister(@QueryMap Map<String, String> params,
                                          @Query("phone") String phone);
    //修改密码接口
    @FormUrlEncoded
    @POST("user/doVerifyPhoneAndModPass")
    Observable<UserResultBean> findPwdByPhone(@QueryMap Map<String, String> params,
                                              @Query("phone") String phone
            , @Field("nonce") String nonce
            , @Field("pass") String pass);


    //内容详情接口
    @GET("mcontent/getArticleDetails")
    Observable<ArticleDetailBean> getArticleDetail(@QueryMap Map<String, String> params
            , @Query("userId") String	 userId
            , @Query("appid") String	 appid
            , @Query("contentId") String	 contentId);

    //获取标签数据
    @GET("mchannel/addSubscibeShow")
    Observable<NewsChannelListBean> getTabData(@QueryMap Map<String, String> params
            , @Query("pid") String pid
            , @Query("appid") String appid
    );
    //直播列表
    @GET("mscene/getLiveList")
    Observable<LiveListBean> getMultLiveList(@QueryMap Map<String, String> params
            , @Query("sceneId") String	 sceneId);

    //视频直播详情
    @GET("mcontent/getSceneDetail2")
    Observable<LiveDetailBean> getLiveDetail(@QueryMap Map<String, String> params
            , @Query("contentId") String	 contentId
            , @Query("userId") String	 userId
            , @Query("appid") String	 appid);

    //视频直播评论列表
    @GET("mscene/getQuickComment")
    Observable<CommentListBean> getSceneCommentList(@QueryMap Map<String, String> params
            , @Query("sceneId") String	 sceneId
            , @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo
    );

    //视频直播在线列表
    @GET("mscene/getReportList")
    Observable<LiveOnlineBean> getSceneList(@QueryMap Map<String, String> params
            , @Query("sceneId") String	 sceneId
            , @Query("pageSize") int	 pageSize
            , @Query("pageNo") int	 pageNo
    );

    //视频直播订阅
    @GET("mscene/userDyRecord")
    Observable<OnlinecountBean> subsLiveOrCancel(@QueryMap Map<String, String> params
            , @Query("type") int	 type
            , @Query("sceneId") String	 sceneId
            , @Query("userId") String	 userId
            , @Query("deviceId") String	 deviceId
    );
    //视频直播在线直数
    @GET("mscene/onlineCount")
    Observable<OnlinecountBean> getLiveOnLineCount(@QueryMap Map<String, String> params
            , @Query("contentId") String	 contentId
    );

    //记录视频直播在线
    @GET("mscene/recordLogin")
    Observable<OnlinecountBean> addLiveOnLineCount(@QueryMap Map<String, String> params
            , @Query("contentId") String	 contentId
            , @Query("deviceId") String	 deviceId
    );

    //获取推荐订阅列表
    @GET("publishSign/recommend")
    Observable<SubsCommentBean> getSubsComment(@QueryMap Map<String, String> params
    );


    //按分类获取订阅列表
    @GET("publishSign/listByClassify")
    Observable<SubsMoreListBean> getSubsMoreList(@QueryMap Map<String, String> params
            , @Query("keyword") String	 keyword
            , @Query("classify") String	 classify
            , @Query("appid") String	 appid
            , @Query("userId") String	 userId
    );
    //订阅分类列表
    @GET("publishSign/classifyList")
    Observable<SubsMoreTitlesBean> getSubsMoreTitles(@QueryMap Map<String, String> params
    );

    //订阅详情列表
    @GET("publishSign/contentList")
    Observable<SubsDetailListBean> getSubsDetailList(@QueryMap Map<String, String> params
    , @Query("signId") String	 signId
    , @Query("pageSize") int pageSize
    , @Query("pageNum") int pageNum
    );
    //app评论
    @GET("mcontent/doComment")
    Observable<UserResultBean> addComment(@QueryMap Map<String, String> params
    , @Query("userId") String	 userId //用户id
    , @Query("contentId") String	 contentId  //内容id
    , @Query("type") int	 type  //－1微博 0文章 1视频2直播
    , @Query("comment") String	 comment  //评论内容
    , @Query("isVerif") int	 isVerif //是否需要审核 0不需要1需要
    );


    //获取聊天评论列表
    @GET("rftComment/list")
    Observable<ChatMessageListBean> getChatList(@QueryMap Map<String, String> params
            ,@Query("objId") String	 objId
            ,@Query("pattern") String  pattern
            ,@Query("endTime") String	 endTime);    // 截至时间
    //文件上传
    @Multipart
    @POST("leaveMsg/FileUpload")
    Observable<ChatMessageListBean> uploadFile(@QueryMap Map<String, String> params
            ,@Query("id") String	 id
            ,@Part MultipartBody.Part  file
            ,@Query("fileType") String	 fileType//为1时凭视频文件上传；为其他时，凭图片文件上传
            ,@Query("userId") String userId
    );

    //获取视频详情的视频更多列表
    @GET("mcontent/getRelated")
    Observable<VideoDetailListBean> getVideoList(@QueryMap Map<String, String> params
    , @Query("contentId") String	 contentId
    , @Query("pageSize") int	 pageSize
    , @Query("pageNum") int	 pageNum
    );

    //获取专题顶部数据
    @GET("mtopic/getTopicInfo")
    Observable<SpecialTopBean> getSpecialTop(@QueryMap Map<String, String> params
    , @Query("contentId") String	 contentId
    , @Query("appid") String	 appid
    );

    //获取专题顶部查看更多部数据
    @GET("mtopic/getTopicContentList")
    Observable<SpecialMoreBean> getSpecialMoreList(@QueryMap Map<String, String> params
            , @Query("groupId") String	 groupId
            , @Query("pageSize") int	 pageSize
            , @Query("pageNum") int	 pageNum
    );

    //获取专题列表数据
    @GET("mtopic/getTopicChannelConetent")
    Observable<SpecialListBean> getSpecialList(@QueryMap Map<String, String> params
            , @Query("contentId") String	 contentId
    );

    //获取pid
    @GET("mchannel/detailByCode")
    Observable<PidResultBean> getPId(@QueryMap Map<String, String> params
            , @Query("alias") String	 alias

    );


}
