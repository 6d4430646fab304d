package com.evmetro.znj.zjfm.net_v2;

import com.evmetro.znj.zjfm.bean.ZjAlbumItem;
import com.evmetro.znj.zjfm.bean.ZjAnchorImg;
import com.evmetro.znj.zjfm.bean.ZjAnchorMsg;
import com.evmetro.znj.zjfm.bean.ZjAnchorPrivate;
import com.evmetro.znj.zjfm.bean.ZjAnchorVideo;
import com.evmetro.znj.zjfm.bean.ZjChoiceCmtItem;
import com.evmetro.znj.zjfm.bean.ZjCommentItem;
import com.evmetro.znj.zjfm.bean.ZjEpisodeItem;
import com.evmetro.znj.zjfm.bean.ZjFavoriteItem;
import com.evmetro.znj.zjfm.bean.ZjGoodsItem;
import com.evmetro.znj.zjfm.bean.ZjHotSearchItem;
import com.evmetro.znj.zjfm.bean.ZjInteractionInfo;
import com.evmetro.znj.zjfm.bean.ZjLastActivities;
import com.evmetro.znj.zjfm.bean.ZjMsgPraiseWrapper;
import com.evmetro.znj.zjfm.bean.ZjMsgReplyWrapper;
import com.evmetro.znj.zjfm.bean.ZjMsgUnread;
import com.evmetro.znj.zjfm.bean.ZjMyInteractionItem;
import com.evmetro.znj.zjfm.bean.ZjProgramPlayItem;
import com.evmetro.znj.zjfm.bean.ZjTopicItem;
import com.evmetro.znj.zjfm.bean.ZjZhuBoItem;
import com.evmetro.znj.zjfm.bean.home.ZjNaviItem;
import com.evmetro.znj.zjfm.bean.radio.ZJTopicDTO;
import com.evmetro.znj.zjfm.bean.rsp.RspGetAlbumList;
import com.evmetro.znj.zjfm.bean.rsp.ZjChoiceItem;
import com.evmetro.znj.zjfm.net.ZjJsonCallback;
import com.evmetro.znj.zjfm.search.bean.SearchItemInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 业务接口api
 */

public interface ZjV2Service {

    /**
     * 热搜列表
     *
     * @return
     */
    @GET("https://fm-api.example/api/Search/getHotSearchList")
    Observable<ZjJsonCallback<List<ZjHotSearchItem>>> getHomeHotSearchList();

    /**
     * 查询专辑单集列表
     *
     * @return ret_msg:0 免费，1.vip免费,2.vip收费,3.收费,4 审核中。（成员变量）
     */
    @GET("https://fm-api.example/api/choice/programList")
    Observable<ZjJsonCallback<List<ZjEpisodeItem>>> getProgrameList(@Query("albumId") String reqId,
                                                                       @Query("type") int filter, @Query("currentPage") int page, @Query("pageSize") int pageSize);

    /**
     * 主播问答评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/anchor/dynamicComment")
    Observable<ZjJsonCallback<ZjCommentItem>> addAnchorReply(@FieldMap Map<String, Object> params);

    /**
     * 删除主播问答评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/anchor/deleteDynamic")
    Observable<ZjJsonCallback> deleteAnchorComment(@FieldMap Map<String, Object> params);


    /**
     * 查询主播问答评论列表
     *
     * @param respId
     * @param isPage:0分页  ，1点击更多查询全部
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/anchor/moreDynamicComment")
    Observable<ZjJsonCallback<List<ZjCommentItem>>> getAnchorCommentList(@Query("dynamicId") String respId,
                                                                         @Query("isPage") int isPage, @Query("currentPage") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    /**
     * 主播详情
     *
     * @param reqId
     * @return
     */
    @GET("https://fm-api.example/api/anchor/infoById")
    Observable<ZjJsonCallback<ZjZhuBoItem>> getAnchorInfoById(@Query("id") String reqId);

    /**
     * 主播详情评论预览
     *
     * @param respId
     * @return
     */
    @GET("https://fm-api.example/api/anchor/dynamicDetail")
    Observable<ZjJsonCallback<ZjAnchorMsg>> getAnchorCommentDetail(@Query("dynamicId") String respId);

    /**
     * 主播删除评论回复
     *
     * @param replyId
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/anchor/deleteReply")
    Observable<ZjJsonCallback> deleteAnchorReply(@Field("replyId") String replyId);

    /**
     * 查询主播列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/anchor/top")
    Observable<ZjJsonCallback<List<ZjZhuBoItem>>> getAnchorRankList(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 主播热销商品
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/anchor/hotSale")
    Observable<ZjJsonCallback<List<ZjGoodsItem>>> getAnchorHotSale(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 主播热门推荐
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/anchor/recommend")
    Observable<ZjJsonCallback<List<ZjZhuBoItem>>> getAnchorRecommentList(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 主播视频列表
     *
     * @param pageNum
     * @param pageSize
     * @param uid
     * @param isPage   0分页 1查询全部
     * @return
     */
    @GET("https://fm-api.example/api/anchor/video")
    Observable<ZjJsonCallback<List<ZjAnchorVideo>>> getAnchorVideoList(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize, @Query("anchorUid") String uid,
                                                                        @Query("isPage") int isPage);

    /**
     * 查询主播图集列表
     *
     * @param pageNum
     * @param pageSize
     * @param uid
     * @param isPage   0分页 1查询全部
     * @return
     */
    @GET("https://fm-api.example/api/anchor/album")
    Observable<ZjJsonCallback<List<ZjAnchorImg>>> getAnchorImgList(@Query("currentPage") int pageNum,
                                                                   @Query("pageSize") int pageSize, @Query("anchorUid") String uid, @Query("isPage") int isPage);

    /**
     * 主播节目单列表
     *
     * @param pageNum
     * @param pageSize
     * @param uid
     * @return
     */
    @GET("https://fm-api.example/api/anchor/program")
    Observable<ZjJsonCallback<List<ZjProgramPlayItem>>> getAnchorProgramList(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize, @Query("anchorUid") String uid);

    /**
     * 问答列表
     *
     * @param pageNum
     * @param pageSize
     * @param anchorUid
     * @return
     */
    @GET("https://fm-api.example/api/anchor/dynamic")
    Observable<ZjJsonCallback<List<ZjAnchorMsg>>> getAnchorMsgList(@Query("currentPage") int pageNum,
                                                                   @Query("pageSize") int pageSize, @Query("anchorUid") String anchorUid);

    /**
     * 专辑列表
     *
     * @param pageNum
     * @param pageSize
     * @param anchorUid
     * @return
     */
    @GET("https://fm-api.example/api/anchor/collection")
    Observable<ZjJsonCallback<List<ZjChoiceItem>>> getAnchorAlbumList(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize, @Query("anchorUid") String anchorUid);


    /**
     * 主播问答点赞接口
     *
     * @param reqId
     * @param operate :operate   1点赞 0取消点赞
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/anchor/dynamicLike")
    Observable<ZjJsonCallback> postAnchorPraise(@Field("dynamicId") String reqId, @Field("operate") int operate);


    /**
     * 主播问答发布新闻
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/anchor/issue")
    Observable<ZjJsonCallback> postAchorAddNews(@FieldMap Map<String, Object> params);

    /**
     * 查询是否有权限发布问答
     *
     * @return key:0 没有权限   key:1 有权限
     */
    @GET("https://fm-api.example/api/anchor/isAnchor")
    Observable<ZjJsonCallback<ZjAnchorPrivate>> getAnchorIssue();

    /**
     * 查询主播带货商品
     *
     * @param pageNum
     * @param pageSize
     * @param anchorId
     * @return
     */
    @GET("https://fm-api.example/api/anchor/goods")
    Observable<ZjJsonCallback<List<ZjGoodsItem>>> getHotGoodsList(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize, @Query("anchorUid") String anchorId);


    /**
     * 删除评论接口
     */
    @GET("https://fm-api.example/api/choice/delComment")
    Observable<ZjJsonCallback<Boolean>> deleteChoiceComment(@Query("id") String reqId);

    /**
     * 查询全部点播
     *
     * @return
     */
    @GET("https://fm-api.example/api/choice/albumList")
    Observable<ZjJsonCallback<List<ZjChoiceItem>>> getChoiceList(@QueryMap HashMap<String, Object> bundle);

    /**
     * 查询最新单品
     */
    @GET("https://fm-api.example/api/choice/newestList")
    Observable<ZjJsonCallback<List<ZjChoiceItem>>> getChoiceLatestList(@Query("type") int isPaid);


    /**
     * 查询专辑详情
     *
     * @param reqId
     * @return
     */
    @GET("https://fm-api.example/api/choice/albumDetail")
    Observable<ZjJsonCallback<ZjChoiceItem>> getChoiceDetail(@Query("id") String reqId);


    /**
     * 查询节目的详情(单集详情)
     *
     * @param id 节目ID
     * @return
     */
    @GET("https://fm-api.example/api/choice/programDetail")
    Observable<ZjJsonCallback<ZjEpisodeItem>> getProgramDetail(@Query("id") String id);

    /**
     * 查询专辑的评论（主要用于点评列表页和专辑详情页）
     *
     * @param reqId(专辑ID)
     * @param currentPage
     * @param pageSize
     * @param sortType           (查询专辑详情页评论传-1)分数排序  不传，或传1 降序  传0 升序
     * @return
     */
    @GET("https://fm-api.example/api/choice/commentList")
    Observable<ZjJsonCallback<List<ZjChoiceCmtItem>>> getChoiceCommentList(@Query("id") String reqId,
                                                                           @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                                           @Query("sortType") int sortType
    );

    /**
     * 查询专辑排行榜列表
     *
     * @param info_type
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/choice/rankList")
    Observable<ZjJsonCallback<List<ZjChoiceItem>>> getChoiceRankList(@Query("type") int info_type,
                                                                     @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 查询排行榜(专辑)热门列表
     *
     * @return
     */
    @GET("https://fm-api.example/api/choice/hotList")
    Observable<ZjJsonCallback<List<ZjChoiceItem>>> getChoiceHotList();

    /**
     * 点评接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/choice/comment")
    Observable<ZjJsonCallback<Boolean>> postChoiceComment(@FieldMap TreeMap<String, String> params);

    /**
     * 查询电台推荐主播
     *
     * @return
     */
    @GET("https://fm-api.example/api/anchor/radioRecommendAnchor")
    Observable<ZjJsonCallback<List<ZjZhuBoItem>>> getRadioRecAnchor(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 更新电视直播观看数量
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/tvLive/updateViews")
    Observable<ZjJsonCallback> updateTvLiveViewNum(@Field("id") String id);

    /**
     * 更新电台直播观看数量
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/live/updateViews")
    Observable<ZjJsonCallback> updateVideoViewNum(@Field("id") String id);

    /**
     * 商城商品接口
     *
     * @param params
     * @return
     */
    @GET("https://fm-api.example/api/goods/getGoodsList")
    Observable<ZjJsonCallback<List<ZjGoodsItem>>> getZjGoodsList(@QueryMap Map<String, Object> params);

    /********************************************我的*************************************************/
    /**
     * 我的专辑、喜欢
     * 1.专辑  3.喜欢
     */
    @GET("https://fm-api.example/api/mine/favorite")
    Observable<ZjJsonCallback<List<ZjAlbumItem>>> getMyCollect(@Query("type") String param, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的专辑
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/favoriteAlbum")
    Observable<ZjJsonCallback<RspGetAlbumList>> getMyAlbumList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 我的订阅
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/favoriteChoice")
    Observable<ZjJsonCallback<RspGetAlbumList>> getMyMultAlbumList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 设置收藏状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/user/collect")
    Observable<ZjJsonCallback<Boolean>> setCollectStatus(@FieldMap Map<String, Object> params);

    /**
     * 查询关注列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/attention")
    Observable<ZjJsonCallback<List<ZjZhuBoItem>>> getMyAttention(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * @param anchorId
     * @param flag      0 取消关注 1 关注主播
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/user/follow")
    Observable<ZjJsonCallback> setFocusStatus(@Field("anchorId") String anchorId, @Field("flag") int flag);

     /**
     * 我的互动
     * 1.评论 2.赞 
     *
     * @param param
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/interaction")
    Observable<ZjJsonCallback<List<ZjMyInteractionItem>>> getMyInteraction(@Query("type") int param, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的话题
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/interactionTopic")
    Observable<ZjJsonCallback<List<ZjTopicItem>>> getMyTopic(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的评论
     * 1.评论 
     *
     * @param param
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/message")
    Observable<ZjJsonCallback<ZjMsgReplyWrapper>> getMyReply(@Query("type") int param, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的点赞
     * 1赞
     * @param param
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/mine/message")
    Observable<ZjJsonCallback<ZjMsgPraiseWrapper>> getMyPraise(@Query("type") int param, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * @param type:1：系统，2：互动
     * @return
     */
    @GET("https://fm-api.example/api/mine/messageNum")
    Observable<ZjJsonCallback<ZjMsgUnread>> getUnReadCount(@Query("type") int type);


    /**
     * 删除消息
     *
     * @param type:1：系统，2：互动
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/user/clear")
    Observable<ZjJsonCallback> clearAllMsg(@Field("type") String type);


    /**
     * 消息状态置为已读
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/user/readMessage")
    Observable<ZjJsonCallback> readMsg(@FieldMap Map<String, Object> params);


    /**
     * 是否专辑收藏
     * @param favoriteId
     * @param type       0电台 1专辑
     * @return
     */
    @GET("https://fm-api.example/api/user/checkCollect")
    Observable<ZjJsonCallback<ZjFavoriteItem>> checkFavoriteStatus(@Query("favoriteId") String favoriteId, @Query("type") String type);

    /**
     * 查询最新活动列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/Activity/getActivityList")
    Observable<ZjJsonCallback<List<ZjLastActivities>>> getLastActivityList(@Query("currentPage") int page, @Query("pageSize") int pageSize);

    /** 活动界面加载时请求，增加进入量
     * @param activityId
     * @return
     */
    @GET("https://fm-api.example/api/Activity/activityCount")
    Observable<ZjJsonCallback> addActivityCount(@Query("activityId") String activityId);


    /**
     * 查询分类列表
     *
     * @param fmType 导航类型 1:jsp链接 2：跳转app内部页面
     * @return
     */
    @GET("https://fm-api.example/api/Navigation/navigation")
    Observable<ZjJsonCallback<List<ZjNaviItem>>> getLiveCatList(@Query("enName") String enName, @Query("type") String fmType);

    /**
     * 正在互动列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("https://fm-api.example/api/Interactive/getInteractiveList")
    Observable<ZjJsonCallback<List<ZjInteractionInfo>>> getNowInterList(@Query("currentPage") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 搜索结果
     */
    @GET("https://fm-api.example/api/search/keyWord")
    Observable<ZjJsonCallback<SearchItemInfo>> getSearchResult(@QueryMap Map<String, String> params);

    /**
     * 话题详情
     *
     * @param params
     * @return
     */
    @GET("https://fm-api.example/api/radio/topicdetail")
    Observable<ZjJsonCallback<ZJTopicDTO>> getTopicDetail(@QueryMap Map<String, String> params);

    /**
     * 话题列表
     *
     * @return
     */
    @GET("https://fm-api.example/api/radio/getTopicList")
    Observable<ZjJsonCallback<List<ZJTopicDTO>>> getTopicList(@QueryMap Map<String, String> params);

    /**
     * 将评论置顶
     */
    @FormUrlEncoded
    @POST("https://fm-api.example/api/radio/topPost")
    Observable<ZjJsonCallback> setTopPost(@FieldMap Map<String, String> params);

}
