/*
 * Marks a lesson complete. It first resets the lesson's saved page to index.html in AppState so
 * the lesson reopens at the start, then sends the lesson's week number to the completion endpoint.
 */
package com.draverio.android.features.lessons;

import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonViewModel extends BaseViewModel {

    public void markComplete(Lesson lesson) {
        lesson.setCurrentPage("index.html");
        AppState.saveLesson(lesson);
        Network.getPatientServices().markComplete(lesson.getWeekNumber()).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                // Both outcomes only call stopLoading, so this code neither retries nor reports a
                // failed request.
                stopLoading();
                ApiSuccessResponse apiSuccessResponse = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }
}
