package top.torrovio.message.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.entity.CheckCountEntity;
import top.torrovio.message.entity.NoticeEdit;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.entity.SystemNoticeEntity;

/**
 * Retrofit declarations for notices, comments and read state. Every call returns an Observable wrapping a
 * ResponseBean, and page requests take a prebuilt JSON body rather than separate fields. The
 * "read/all" paths are distinct literal routes from "read/{msgId}", so the all-read calls must
 * stay on their own methods. Path ids are ints and are inserted into the URL as decimal text, for
 * example id 42 gives notice/detail/42. releaseNotice passes push as a plain int in the path;
 * callers send 1 or 0. praiseComment toggles, so the same call both likes and unlikes.
 */
public interface NoticeApi {

    /**
     * 获取公告列表(后管分页)
     * POST /notice/page
     */
    @POST("notice/page")
    Observable<ResponseBean<BaseRefreshBean<NoticeEntity>>> getNoticePage(@Body RequestBody body);

    /**
     * 保存公告
     * POST /notice/save
     */
    @POST("notice/save")
    Observable<ResponseBean<NoticeEntity>> saveNotice(@Body RequestBody body);

    /**
     * app发布
     * GET /notice/release/{id}/{push}
     */
    @GET("notice/release/{id}/{push}")
    Observable<ResponseBean<NoticeEntity>> releaseNotice(@Path("id") int id, @Path("push") int push);

    /**
     * 通知编辑接口
     * GET /notice/edit/{id}
     */
    @GET("notice/edit/{id}")
    Observable<ResponseBean<NoticeEdit>> getNoticeForEdit(@Path("id") int id);

    /**
     * 获取系统消息列表(同租户下)
     * POST /company/user/sys/msg/page
     */
    @POST("company/user/sys/msg/page")
    Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> getSysMsgPage(@Body RequestBody body);

    /**
     * 小区消息列表(小区用户)
     * POST /community/user/msg/page
     */
    @POST("community/user/msg/page")
    Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getMessagePage(@Body RequestBody body);

    /**
     * 获取小区列表
     * GET /community/list
     */
     @GET("community/list")
     Observable<ResponseBean<List<NoticeEdit.CommunityList>>> getCommunityList();

    /**
     * 消息详情评论分页(系统管理员 — 通知)
     * POST /notice/comment/page
     */
    @POST("notice/comment/page")
    Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getCommentPage(@Body RequestBody body);

    /**
     * 点赞取消点赞
     * PUT /notice/comment/praise/{id}
     */
    @PUT("notice/comment/praise/{id}")
    Observable<ResponseBean<Void>> praiseComment(@Path("id") int commentId);

    /**
     * 回复的详情(二级回复)
     * GET /notice/comment/detail/{id}
     */
    @GET("notice/comment/detail/{id}")
    Observable<ResponseBean<ReplyDetailsEntity>> getReplyDetail(@Path("id") int id);

    /**
     * 回复评论(系统管理员 — 对通知)
     * POST /notice/comment/publish
     */
    @POST("notice/comment/publish")
    Observable<ResponseBean<SystemMessageDetailsEntity>> publishComment(@Body RequestBody body);

    /**
     * 回复评论(系统管理员 — 对回复)
     * POST /notice/comment/reply
     */
    @POST("notice/comment/reply")
    Observable<ResponseBean<SystemMessageDetailsEntity>> replyComment(@Body RequestBody body);

    /**
     * 删除回复
     * DELETE /notice/comment/del/{id}
     */
    @DELETE("notice/comment/del/{id}")
    Observable<ResponseBean<Object>> deleteComment(@Path("id") int id);

    /**
     * 获取消息未读总数
     * GET /community/user/msg/check/all
     */
    @GET("community/user/msg/check/all")
    Observable<ResponseBean<CheckCountEntity>> getUnreadCount();

    /**
     * 将系统消息设置为已读
     * PUT /company/user/sys/msg/read/{msgId}
     */
    @PUT("company/user/sys/msg/read/{msgId}")
    Observable<ResponseBean<Void>> markSysMsgRead(@Path("msgId") int msgId);

    /**
     * 将所有系统消息设置为已读
     * PUT /company/user/sys/msg/read/all
     */
    @PUT("company/user/sys/msg/read/all")
    Observable<ResponseBean<Void>> markAllSysMsgRead();

    /**
     * 将消息设置为已读
     * PUT /community/user/msg/read/{msgId}
     */
    @PUT("community/user/msg/read/{msgId}")
    Observable<ResponseBean<Void>> markMsgRead(@Path("msgId")int msgId);

    /**
     * 将所有消息设置为已读
     * PUT /community/user/msg/read/all
     */
    @PUT("community/user/msg/read/all")
    Observable<ResponseBean<Void>> markAllMsgRead();

    /**
     * 获取详情接口
     * GET /notice/detail/{id}
     */
    @GET("notice/detail/{id}")
    Observable<ResponseBean<SystemMessageDetailsContentEntity>> getNoticeDetail(@Path("id") int id);

    /**
     * 取消发布
     * GET /notice/cancel/release/{id}
     */
    @GET("notice/cancel/release/{id}")
    Observable<ResponseBean<NoticeEntity>> cancelRelease(@Path("id") int id);

    /**
     * 删除公告
     * DELETE /notice/{id}
     */
    @DELETE("notice/{id}")
    Observable<ResponseBean<Object>> deleteNotice(@Path("id") int id);
}
