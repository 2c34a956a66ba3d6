/*
 * Shows a lesson's HTML pages in the inherited WebView, remembers the page reached so the lesson
 * can resume there, and reports when the lesson is complete. start puts the title, the content
 * base URL and the Lesson into the intent. The intent's copy of the lesson is then the shared
 * state: updateLesson rewrites it and loadURL reads it again on each non-quiz load. A
 * WebViewClient tracks page changes, routes quiz, finish, back, mailto and tel links, and falls
 * back to index.html when a page file is missing. Reaching the quiz or a finish link marks the
 * lesson complete through the view model, and the activity then returns RESULT_OK to the caller.
 */
package com.draverio.android.features.lessons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.ZipManager;

import java.net.URL;
import java.util.Calendar;

public class LessonActivity extends InAppBrowserActivity implements View.OnClickListener {

    /**
     * Request code that start passes to startActivityForResult.
     */
    public static final int RESULT = 1122;
    Lesson lesson;
    LessonViewModel viewModel;
    /**
     * currentPage and lastPage hold a file name only, such as index.html, relative to the locale
     * folder that loadURL builds.
     */
    String currentPage = "index.html";
    String lastPage = "index.html";
    /**
     * When quizTime is set, loadURL loads currentURL exactly as stored instead of building a local
     * lesson path, and logPage sends no page analytics.
     */
    boolean quizTime = false;
    boolean lessonCompleted = false;
    /**
     * Skips the analytics event on the first visited-history update, because there is no earlier
     * page to time.
     */
    boolean justLaunched = true;
    /**
     * Start of the current page view in milliseconds. logPage reports the time elapsed since then
     * and then resets it.
     */
    Long actionTime = Calendar.getInstance().getTimeInMillis();

    public static void start(Fragment fragment, Lesson lesson) {
        Intent intent = new Intent(fragment.getContext(), LessonActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, lesson.getTitle().localize());
        intent.putExtra(Constants.EXTRAS.PATH, ZipManager.getUrl(lesson.getPathFolder()));
        intent.putExtra(Constants.EXTRAS.LESSON, lesson);

        fragment.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.layoutToolbar.toolbar.setVisibility(View.GONE);

        viewModel = ViewModelProviders.of(this).get(LessonViewModel.class);
        binding.backInvisible.setOnClickListener(this);

        // The lesson is read before the WebViewClient is installed because each callback below
        // reads or updates it.
        lesson = (Lesson) getIntent().getSerializableExtra(Constants.EXTRAS.LESSON);

        binding.wv.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                logPage();

                //region back link check
                if (url.contains("back")) {
                    // Any URL containing "back" leaves quiz mode and saves the lesson. loadURL's
                    // non-quiz branch then rebuilds currentURL from the intent, so the page shown
                    // comes from the lesson's saved current page.
                    quizTime = false;
                    currentURL = lastPage;
                    lesson.setCurrentPage(currentPage);
                    updateLesson(lesson);
                    loadURL();
                    return;
                }
                //endregion

                if (!url.startsWith("http")) {
                    // Extracts the file name from a local URL. For a URL ending in
                    // /html/en/page3.html, the start index falls after the last '/' and the end
                    // index is the last "html" plus 4, which gives page3.html.
                    currentPage = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf("html") + 4);
                    lastPage = currentPage;
                    lesson.setCurrentPage(currentPage);
                    updateLesson(lesson);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                try {

                    String url = request.getUrl().toString();

                    // quiz.html itself is never loaded. The lesson's quiz URL is loaded in its
                    // place and the lesson is marked complete at the same moment, so leaving from
                    // the quiz through the back control still returns RESULT_OK.
                    if (url.contains("quiz.html")) {
                        quizTime = true;
                        currentURL = lesson.getQuizURL();
                        loadURL();
                        lessonCompleted = true;
                        viewModel.markComplete(lesson);
                        return true;
                    } else if (url.contains("finish")) {
                        // A finish link marks the lesson complete and closes the activity with
                        // RESULT_OK. Returning true stops the WebView from loading that link.
                        lessonCompleted = true;
                        viewModel.markComplete(lesson);
                        if (lessonCompleted) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                            return true;
                        }
                    } else if (url.startsWith("mailto:")) {
                        // mailto and tel links go to other apps through ACTION_SENDTO and
                        // ACTION_DIAL and are not loaded in the WebView.
                        startActivity(new Intent(Intent.ACTION_SENDTO, request.getUrl()));
                        return true;
                    } else if (url.startsWith("tel:")) {
                        startActivity(new Intent(Intent.ACTION_DIAL, request.getUrl()));
                        return true;
                    }
                } catch (Exception ignore) {
                }
                // Any other URL, and any exception thrown above, falls through to the default
                // WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // When a page file is missing, progress resets to index.html and the lesson
                // reloads. Failures on quiz.html are excluded so that they do not restart the
                // lesson.
                if (description != null && description.contains("ERR_FILE_NOT_FOUND") && !failingUrl.contains("quiz.html")) {
                    currentPage = "index.html";
                    lesson.setCurrentPage(currentPage);
                    updateLesson(lesson);
                    loadURL();
                }
            }
        });
    }

    @Override
    public void loadURL() {
        // Outside quiz mode the path is rebuilt on every call, for example base + "/html/" +
        // locale + "/" + "page2.html". The lesson is also read again from the intent, which
        // updateLesson keeps current.
        if (!quizTime) {
            currentURL = ((URL) getIntent().getSerializableExtra(Constants.EXTRAS.PATH)).toString();
            lesson = (Lesson) getIntent().getSerializableExtra(Constants.EXTRAS.LESSON);

            binding.wv.loadUrl(currentURL + "/html/" + LocaleManager.getLocale() + "/" + lesson.getCurrentPage());
        } else {
            binding.wv.loadUrl(currentURL);
        }
    }

    public void updateLesson(Lesson lesson) {
        // Saves the lesson to AppState and also writes it back into the intent. The intent copy
        // matters because loadURL reads the lesson from there.
        AppState.saveLesson(lesson);
        getIntent().putExtra(Constants.EXTRAS.LESSON, lesson);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backInvisible:
                // Once the quiz or a finish link has marked the lesson complete, the back control
                // reports RESULT_OK. Otherwise it acts like the system back.
                if (lessonCompleted) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    onBackPressed();
                }
                return;
        }
    }

    public void logPage() {
        if (!quizTime && !justLaunched) {
            // The page number comes from the file name, so page3.html gives 3, and a result of 0
            // is reported as page 1. This runs before currentPage is updated, so the page number
            // and duration both describe the page being left.
            int pageNo = NumberUtil.getNumberFromString(currentPage);
            Bundle payload = new Bundle();
            payload.putInt("lesson_id", lesson.getLessonId());
            payload.putInt("page_number", pageNo == 0 ? 1 : pageNo);
            payload.putLong("duration", Calendar.getInstance().getTimeInMillis() - actionTime);
            AnalyticsUtils.logEvent("view_educational_content", payload);
        }
        justLaunched = false;
        actionTime = Calendar.getInstance().getTimeInMillis();
    }
}
