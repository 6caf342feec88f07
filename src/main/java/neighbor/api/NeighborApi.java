/*
 * Declares the neighbour-board endpoints as Retrofit methods: paged post lists (all and own), post
 * detail, comment pages, community topics, publishing, deleting, praising, replying to posts and
 * to comments, comment detail, and the own follow list. Retrofit builds the implementation. The
 * callbacks in this package get it through the fragment's request helper or a fragment accessor,
 * then pass the returned Observable to requestWithCallback together with a success/failure
 * callback. Nothing runs until that subscription happens.
 */
package neighbor.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.FollowEntity;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Retrofit service for the neighbour board. Each call returns an Observable wrapping ResponseBean. Every
 * POST takes a prebuilt request body, and every path id is an int substituted into the URL.
 */
public interface NeighborApi {

	/**
	 * Returns one page wrapped in BaseRefreshBean. The caller builds the body, so paging fields
	 * and JSON shape are set there, not here.
	 */
	@POST("bbs/post/list")
	Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> loadPostList(@Body RequestBody requestBodyFactory);

	@POST("bbs/post/list/my")
	Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> loadMyPostList(@Body RequestBody requestBodyFactory);

	/**
	 * The post id is placed into the URL path; the server answers with the full post.
	 */
	@GET("bbs/post/detail/{postId}")
    Observable<ResponseBean<WeChatMomentEntity>> getPostDetail(@Path("postId") int postId);

	/**
	 * Comment paging uses a POST body like the post lists, and its results come back as
	 * CommentEntityWrapper items.
	 */
	@POST("bbs/post/comment/page")
	Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> loadCommentPage(@Body RequestBody requestBodyFactory);

	/**
	 * The community id selects the topic set returned as a single TopicEntity.
	 */
	@GET("bbs/topic/list/{communityId}")
	Observable<ResponseBean<TopicEntity>> getTopicList(@Path("communityId") int communityId);

	/**
	 * The server echoes the published post, so callers can show it without reloading the list.
	 */
	@POST("bbs/post/publish")
    Observable<ResponseBean<WeChatMomentEntity>> publishPost(@Body RequestBody requestBodyFactory);

	@DELETE("bbs/post/del/{postId}")
	Observable<ResponseBean<Void>> deletePost(@Path("postId") int postId);

	/**
	 * Praise is a PUT with no body and a Void result, so callers can learn only success or
	 * failure, not the new like count.
	 */
	@PUT("bbs/post/praise/{postId}")
	Observable<ResponseBean<Void>> praisePost(@Path("postId") int postId);

	/**
	 * Both reply calls return the created comment, which the detail and reply screens insert at
	 * the top of their lists.
	 */
	@POST("bbs/post/reply")
	Observable<ResponseBean<CommentEntityWrapper>> replyToPost(@Body RequestBody requestBodyFactory);

	@POST("bbs/post/comment/reply")
	Observable<ResponseBean<CommentEntityWrapper>> replyToComment(@Body RequestBody requestBodyFactory);

	@DELETE("bbs/post/comment/del/{commentId}")
	Observable<ResponseBean<Void>> deleteComment(@Path("commentId") int commentId);

	@GET("bbs/post/comment/detail/{commentId}")
	Observable<ResponseBean<CommentEntityWrapper>> getCommentDetail(@Path("commentId") int commentId);

	@PUT("bbs/post/comment/praise/{commentId}")
	Observable<ResponseBean<Void>> praiseComment(@Path("commentId") int commentId);

	/**
	 * Lists the user's followed items as pages of FollowEntity.
	 */
	@POST("bbs/post/follow/my")
	Observable<ResponseBean<BaseRefreshBean<FollowEntity>>> loadFollowList(@Body RequestBody requestBodyFactory);
}
