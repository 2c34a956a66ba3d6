/*
 * Drives the feed screens: each public action enqueues an asynchronous Retrofit call through
 * Network.getPatientServices() and writes the result into one of five LiveData fields, which the
 * UI reads through the getters at the end. Feed posts, a post's comments and the categories are
 * replaced as whole lists when a response body arrives. Post and comment creation are signalled by
 * a one-shot true-then-false pulse. Writes chain into reads: a successful post creation or
 * deletion reloads the feed, a successful comment reloads that post's comments, and
 * uploadPostImage must finish before createPost is called with the returned image URL.
 */
package com.draverio.android.features.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.PatientServices;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.feed.model.FeedCategoriesResponse;
import com.draverio.android.features.feed.model.FeedCategory;
import com.draverio.android.features.feed.model.FeedCommentItem;
import com.draverio.android.features.feed.model.FeedCommentsResponse;
import com.draverio.android.features.feed.model.FeedItem;
import com.draverio.android.features.feed.model.FeedPost;
import com.draverio.android.features.feed.model.FeedPostComment;
import com.draverio.android.features.feed.model.FeedResponse;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedViewModel extends BaseViewModel {
    private final MutableLiveData<List<FeedItem>> mFeedList = new MutableLiveData<>();
    private final MutableLiveData<List<FeedCommentItem>> mFeedCommentList = new MutableLiveData<>();
    private final MutableLiveData<List<FeedCategory>> mFeedCategories = new MutableLiveData<>();
    /**
     * Pulse for a created post: createPost sets it to true and at once back to false, so observers
     * active at that moment receive true, while any that attach later only see false and do not
     * react again.
     */
    private final MutableLiveData<Boolean> mFeedPosted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mFeedCommentPosted = new MutableLiveData<>();

    public FeedViewModel() {
    }

    /**
     * Loads the whole feed, because category 0 and user 0 both mean no filter.
     */
    public void getFeedFromAPI() {
        getFeedFromAPI(0);
    }
    public void getFeedFromAPI(int categoryId) {
        getFeedFromAPI(categoryId, 0);
    }
    /**
     * Picks the request from the two ids: a nonzero userId wins and categoryId is then ignored, so
     * (3, 7) fetches user 7's posts in any category, (3, 0) fetches category 3 and (0, 0) fetches
     * everything. All three requests sort descending by id and pass the same fixed paging
     * arguments.
     */
    public void getFeedFromAPI(int categoryId, int userId) {
        Call<FeedResponse> call;
        if (userId == 0) {
            PatientServices patientServices = Network.getPatientServices();
            if (categoryId == 0)
                call = patientServices.getFeed("DESC", 1, 100, "id", null);
            else
                call = patientServices.getFeedWithCategoryKeywords(categoryId, "DESC", 1, 100, "id", null);
        } else
            call = Network.getPatientServices().getFeed("DESC", 1, 100, "id", userId);

        // Retrofit runs these callbacks on the Android main thread, where setValue is permitted.
        call.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                FeedResponse resp = response.body();
                // A null body means an HTTP error status or an empty reply; the previous list is
                // then kept and no message is shown.
                if (resp != null) {
                    mFeedList.setValue(resp.getFeedItemList());
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                // Failure only clears the loading state, and the feed LiveData keeps its last
                // value.
                stopLoading();
            }
        });
    }

    /**
     * Loads the comments of postId with fixed paging arguments; a non-null body replaces the whole
     * comment list, and failures only clear loading.
     */
    public void getFeedPostCommentsFromAPI(final int postId) {
        Network.getPatientServices().getFeedPostComments(1, 100, postId).enqueue(new Callback<FeedCommentsResponse>() {
            @Override
            public void onResponse(Call<FeedCommentsResponse> call, Response<FeedCommentsResponse> response) {
                FeedCommentsResponse resp = response.body();
                if (resp != null) {
                    mFeedCommentList.setValue(resp.getPostCommentList());
                }
            }

            @Override
            public void onFailure(Call<FeedCommentsResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Fetches the categories with fixed paging arguments into mFeedCategories; a null body keeps
     * the previous list.
     */
    public void getFeedCategoriesFromAPI() {
        Network.getPatientServices().getFeedCategories(1, 100).enqueue(new Callback<FeedCategoriesResponse>() {
            @Override
            public void onResponse(Call<FeedCategoriesResponse> call, Response<FeedCategoriesResponse> response) {
                FeedCategoriesResponse resp = response.body();
                if (resp != null) {
                    mFeedCategories.setValue(resp.getFeedItemList());
                }
            }

            @Override
            public void onFailure(Call<FeedCategoriesResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * First step of posting with a picture: uploads file, writes the returned URL into
     * feedPost.image, then calls createPost. Loading stays on across both requests and is cleared
     * by createPost's callbacks, or here if the upload fails.
     */
    public void uploadPostImage(File file, FeedPost feedPost) {
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        startLoading();
        Network.getPatientServices().uploadFeedPostImage(body).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
                if (resp != null) {
                    feedPost.setImage(resp.getUrl());
                    createPost(feedPost);
                } else {
                    // Upload rejected: loading is cleared and the error text from NetworkHelper is
                    // shown; createPost is not called.
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
                showMessage("Couldn't upload the file. Try again");
            }
        });
    }

    /**
     * Sends feedPost; on success it pulses mFeedPosted and reloads the feed, and on any failure it
     * shows a message.
     */
    public void createPost(FeedPost feedPost) {
        startLoading();
        Network.getPatientServices().createFeedPost(feedPost).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject resp = response.body();
                if (resp != null) {
                    mFeedPosted.setValue(true);
                    mFeedPosted.setValue(false);
                    // The no-argument overload drops any category or user filter, so after posting
                    // the list holds the full feed whatever filter was used before.
                    getFeedFromAPI();
                } else
                    showMessage(NetworkHelper.getError(response));
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
                showMessage("Couldn't upload the post. Try again");
            }
        });
    }

    /**
     * Fires the like request and ignores the outcome: the body is read but unused, failures are
     * silent, and feedItem's isLiked and likeCount are left unchanged.
     */
    public void likePost(FeedItem feedItem) {
        Network.getPatientServices().likePost(feedItem.getId()).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Removes a like, with the same ignored outcome as likePost.
     */
    public void unlikePost(FeedItem feedItem) {
        Network.getPatientServices().unlikePost(feedItem.getId()).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Deletes the post by id; only a non-null body triggers a reload of the full, unfiltered feed,
     * and failures are silent.
     */
    public void deletePost(FeedItem feedItem) {
        Network.getPatientServices().deletePost(feedItem.getId()).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
                if (resp != null) {
                    getFeedFromAPI();
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends feedPostComment as the caller built it; postId is not copied into it and is used only
     * to reload that post's comments after a success, so the body must already carry the right
     * post id.
     */
    public void addComment(final int postId, FeedPostComment feedPostComment) {
        startLoading();
        Network.getPatientServices().addFeedPostComment(feedPostComment).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject resp = response.body();
                if (resp != null) {
                    // The same true-then-false pulse as for posts, here on mFeedCommentPosted.
                    mFeedCommentPosted.setValue(true);
                    mFeedCommentPosted.setValue(false);
                    getFeedPostCommentsFromAPI(postId);
                } else
                    showMessage(NetworkHelper.getError(response));
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
                showMessage("Couldn't upload the post. Try again");
            }
        });
    }


    /**
     * Likes a comment by id; as with likePost, the response is unused, failures are silent and the
     * item is not updated.
     */
    public void likePostComment(FeedCommentItem feedCommentItem) {
        Network.getPatientServices().likePostComment(feedCommentItem.getId()).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

            }
        });
    }

    public void unlikePostComment(FeedCommentItem feedCommentItem) {
        Network.getPatientServices().unlikePostComment(feedCommentItem.getId()).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

            }
        });
    }

    public LiveData<List<FeedItem>> getFeed() {
        return mFeedList;
    }
    public LiveData<List<FeedCategory>> getFeedCategories() {
        return mFeedCategories;
    }
    public LiveData<List<FeedCommentItem>> getFeedPostComments() {
        return mFeedCommentList;
    }
    /**
     * getPostedOnFeed and postCreated both return mFeedPosted, so observers of either one see the
     * same pulses.
     */
    public LiveData<Boolean> getPostedOnFeed() {
        return mFeedPosted;
    }
    public LiveData<Boolean> postCreated() {
        return mFeedPosted;
    }
    public LiveData<Boolean> commentCreated() {
        return mFeedCommentPosted;
    }
}
