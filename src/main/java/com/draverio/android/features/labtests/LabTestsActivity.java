/*
 * Hosts the lab tests feature. It inflates its data-bound layout, configures the toolbar and shows
 * LabTestsListFragment as the starting content. As the adapter's listener, it opens a tapped
 * test's file in ImageViewerActivity and forwards removals to the view model. Images picked
 * through the base activity arrive in onImageReceived and are passed to the current fragment,
 * which must then be LabTestsAddFragment. It also maps a glucose reading to an alert title,
 * description, colour and warning flag and shows them in BGLAlertActivity.
 */
package com.draverio.android.features.labtests;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityLabTestsBinding;
import com.draverio.android.features.common.BGLAlertActivity;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.features.labtests.model.LabTest;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.FragmentHandler;

public class LabTestsActivity extends ToolbarActivity implements LabTestsAdapter.OnInteraction {

    LabTestsViewModel viewModel;
    ActivityLabTestsBinding binding;
    Uri imageUri = null;

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // This unchecked cast lets onCreate obtain the concrete LabTestsViewModel through the
        // generic getViewModel method.
        return (Class<T>) LabTestsViewModel.class;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LabTestsActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, boolean SENSOR_ON) {
        Intent starter = new Intent(context, LabTestsActivity.class);
        starter.putExtra("SENSOR_ON", SENSOR_ON);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * binding view, view model
         */
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lab_tests);
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        /**
         * toolbar config
         */
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_bgl_new);
        setTitle(getString(R.string.lab_tests));
        hideEndText();

        FragmentHandler.addBaseFragment(this, LabTestsListFragment.newInstance());
    }

    public void showAlert(LoggableReading reading){
        String title;
        String description;
        // The colour defaults to the low colour, and the two low branches rely on that because
        // they never set it.
        int color = R.color.bgl_low;
        // The profile's diabetes type selects one of two threshold sets. TYPE_1 splits high from
        // very high at 250. Every other type treats values up to 350 as high and anything above as
        // the final case.
        if(AppState.getProfile().getTypeOfDiabetes().equalsIgnoreCase("TYPE_1")) {
            // The checks run in order, so an in-range value is always normal. Example with range
            // 70 to 180: 50 is very low, 60 is low, 200 is high and 260 is very high.
            if (reading.getValueMgdl() >= reading.getMinValue() && reading.getValueMgdl() <= reading.getMaxValue()) {
                title = getString(R.string.title_bgl_normal);
                description = getString(R.string.description_bgl_normal);
                color = R.color.bgl_normal;
            } else if (reading.getValueMgdl() <= 54) {
                title = getString(R.string.title_bgl_very_low);
                description = getString(R.string.description_bgl_very_low);
                color = R.color.bgl_very_low;
            } else if (reading.getValueMgdl() < reading.getMinValue()) {
                title = getString(R.string.title_bgl_low);
                description = getString(R.string.description_bgl_low);
            } else if (reading.getValueMgdl() < 250) {
                title = getString(R.string.title_bgl_high);
                description = getString(R.string.description_bgl_high);
                color = R.color.bgl_high;
            } else if (reading.getValueMgdl() >= 250) {
                title = getString(R.string.title_bgl_very_high);
                description = getString(R.string.description_bgl_very_high);
                color = R.color.bgl_very_high;
            } else {
                title = getString(R.string.title_bgl_else);
                description = getString(R.string.description_bgl_else);
                color = R.color.bgl_else;
            }
        }
        else {
            if (reading.getValueMgdl() >= reading.getMinValue() && reading.getValueMgdl() <= reading.getMaxValue()) {
                title = getString(R.string.title_bgl_normal);
                description = getString(R.string.description_bgl_normal_t2);
                color = R.color.bgl_normal;
            } else if (reading.getValueMgdl() <= 54) {
                title = getString(R.string.title_bgl_very_low);
                description = getString(R.string.description_bgl_very_low_t2);
                color = R.color.bgl_very_low;
            } else if (reading.getValueMgdl() < reading.getMinValue()) {
                title = getString(R.string.title_bgl_low);
                description = getString(R.string.description_bgl_low_t2);
            } else if (reading.getValueMgdl() <= 350) {
                title = getString(R.string.title_bgl_high);
                description = getString(R.string.description_bgl_high_t2);
                color = R.color.bgl_high;
            } else {
                title = getString(R.string.title_bgl_else);
                description = getString(R.string.description_bgl_else_t2);
                color = R.color.bgl_else;
            }
        }
        // The warning flag depends only on the range, not on the branch taken: with range 70 to
        // 180, both 60 and 200 give true and 100 gives false.
        boolean warning = (reading.getValueMgdl() < reading.getMinValue() || reading.getValueMgdl() > reading.getMaxValue());

        BGLAlertActivity.start(this, title, description, color, warning);
        // Applies the slide-up animation to the alert activity that was just started.
        setTransition(R.anim.slide_in_from_bottom);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 2355 reload the active plan; a result from the alert screen is
        // routed to showThankyou.
        if (requestCode == 2355) {
            viewModel.getActivePlanFromAPI();
        }else if(requestCode == BGLAlertActivity.RESULT){
            showThankyou();
        }
    }

    @Override
    public void OnDownload(LabTest labTest) {
        // The viewer gets the label for the file type as its title, the download path of the file,
        // and a true flag.
        ImageViewerActivity.start(this, AppState.getLabTestLabel(labTest.getFileType()), labTest.getFilePathForDownload(), true);
    }

    public void downloadFile(Context context, String fileUrl, String fileName) {
        // Queues a system download into the app-specific external Downloads folder. Its
        // notification stays visible after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        request.setTitle("Downloading...");
        request.setDescription(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // getSystemService can return null, and in that case the request is simply not enqueued.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }

    public void openInBrowser(Context context, String fileUrl) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(fileUrl));
        // NEW_TASK allows this to be called with a context that is not an activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }



    @Override
    public void OnRemoveLabTest(LabTest labTest) {
        viewModel.removeLabTest(labTest);
    }

    @Override
    public void OnAddLabTest(LabTest labTest) {

    }

    @Override
    public void showThankyou() {
    }


    @Override
    public void onImageReceived(Uri sourceURI) {
        super.onImageReceived(sourceURI);
        imageUri = sourceURI;
        // The cast requires the add fragment to be the current fragment when an image arrives;
        // otherwise it throws ClassCastException.
        LabTestsAddFragment labTestsAddFragment = (LabTestsAddFragment) getFragment();
        labTestsAddFragment.onImageReceived(sourceURI);
    }
}
