/*
 * Lets the user request an email export of their data. They choose a date range (last 30 days up
 * to now by default), a file format tab, a glucose unit tab and an email address, which is
 * prefilled from the current patient. On submit, the range and email are checked, then a PDF or
 * Excel export call is queued while a modal progress dialog stays up. On success, a confirmation
 * is shown on the screen that launched this one, kept in the static oldContext set by start, and
 * this screen closes.
 */
package com.draverio.android.features.data;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExportDataActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Range bounds in epoch milliseconds. The date pickers update them, and they are sent as
     * formatted date strings.
     */
    private long startDate, endDate;

    private TextView textStartDate, textEndDate;
    private EditText etEmail;

    private TabLayout tabExportFormat, tabGlucoseUnit;
    String action = null;

    /**
     * Launching context, set by start and cleared in onDestroy. showAlert shows the success dialog
     * on it because this activity is finishing by then.
     */
    public static Context oldContext;
    protected ProgressDialog progressDialog;


    public static void start(Context context) {
        // Stored before launching so the success alert can be shown on this context once the
        // export screen has finished.
        oldContext = context;
        context.startActivity(new Intent(context, ExportDataActivity.class));
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the configuration from LocaleManager, so this screen's
        // resources resolve under it.
        super.attachBaseContext(LocaleManager.updateConfig(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);

        tabExportFormat = findViewById(R.id.tab_export_format);
        tabGlucoseUnit = findViewById(R.id.tab_glucose_unit);
        etEmail = findViewById(R.id.etEmail);
        textStartDate = findViewById(R.id.text_start_date);
        textEndDate = findViewById(R.id.text_end_date);

        // The email is prefilled only when both a patient and its email are present.
        if (AppState.getPatient() != null && AppState.getPatient().getEmail() != null)
            etEmail.setText(AppState.getPatient().getEmail());


        findViewById(R.id.text_start_date).setOnClickListener(this);
        findViewById(R.id.text_end_date).setOnClickListener(this);
        findViewById(R.id.btnContinue).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);

        startDate = DateTimeUtils.getDaysBackDate(30).getTime();
        endDate = System.currentTimeMillis();

        textStartDate.setText(DateTimeUtils.formatDateAsString(startDate));
        textEndDate.setText(DateTimeUtils.formatDateAsString(endDate));

        // The dialog is built once here and reused by showWaitDialog and hideWaitDialog, so those
        // must not run before onCreate.
        initWeightDiaglog();
    }

    public void initWeightDiaglog() {
        // The dialog cannot be cancelled, so the user cannot dismiss it while the request is
        // running; only hideWaitDialog closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            handleSubmit();
        } else if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.text_start_date) {
            showDatePicker(textStartDate);
        } else if (v.getId() == R.id.text_end_date) {
            showDatePicker(textEndDate);
        }
    }

    public void showDatePicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the date currently shown, which relies on formatDateAsString
        // producing text that parses with "yyyy-MM-dd".
        calendar.setTime(DateTimeUtils.parseDate(textView.getText().toString(), "yyyy-MM-dd"));

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar cal = Calendar.getInstance();
                // i, i1 and i2 are year, zero-based month and day. Only the date fields are set,
                // so cal keeps the current time of day.
                cal.set(i, i1, i2);
                // The view id decides which bound is updated, so one listener serves both date
                // fields.
                if (textView.getId() == R.id.text_start_date)
                    startDate = cal.getTimeInMillis();
                else
                    endDate = cal.getTimeInMillis();
                textView.setText(DateTimeUtils.formatDateAsString(cal.getTimeInMillis()));
            }
        }, year, month, day);

        // Future dates cannot be picked for either bound, so the end date is at most now.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        dialog.show();
    }

    private void handleSubmit() {
        // Either value is INVALID when its tab layout has no selected tab.
        final Constants.ExportData format = getSelectedTabIndicator(tabExportFormat, Constants.ExportData.FORMAT);
        final Constants.ExportData bgl = getSelectedTabIndicator(tabGlucoseUnit, Constants.ExportData.UNIT_BGL);
        final String email = etEmail.getText().toString().trim();

        // Only an end strictly earlier than the start is rejected.
        if (endDate < startDate) {
            Toast.makeText(this, getString(R.string.end_date_cannot_be_before_start_date), Toast.LENGTH_SHORT).show();
            return;
        }

        // Empty and malformed addresses are checked separately but show the same message and
        // return focus to the field.
        if (StringUtil.isNullOrEmpty(email)) {
            Toast.makeText(this, getString(R.string.email_invalid), Toast.LENGTH_SHORT).show();
            etEmail.requestFocus();
            return;
        } else if (!Validation.isValidEmail(email)) {
            Toast.makeText(this, getString(R.string.email_invalid), Toast.LENGTH_SHORT).show();
            etEmail.requestFocus();
            return;
        }

        submitRequest(format, bgl, email);

    }

    public void submitRequest(final Constants.ExportData format, final Constants.ExportData bgl, final String email) {
        PatientServices patientServices = Network.getPatientServices();

        Call<JSONObject> call;
        // Any format other than PDF, including EXCEL and INVALID, goes to the Excel call.
        if (format == Constants.ExportData.PDF) {
            // The unit is sent as the enum's string form, with "EMAIL" as the last argument.
            call = patientServices.getExportedPDFData(email, DateTimeUtils.formatDateAsString(startDate), DateTimeUtils.formatDateAsString(endDate), bgl.toString(),"EMAIL");
        } else {
            call = patientServices.getExportedEXCELData(email, DateTimeUtils.formatDateAsString(startDate), DateTimeUtils.formatDateAsString(endDate), bgl.toString(),"EMAIL");
        }
        // The dialog is shown before enqueueing so it is already visible when a callback runs;
        // Retrofit delivers these callbacks on the Android main thread.
        showWaitDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The dialog is dismissed on every response before any message is shown.
                hideWaitDialog();
                if (!response.isSuccessful()) {
                    Toast.makeText(ExportDataActivity.this, getString(R.string.something_went_wrong_404), Toast.LENGTH_LONG).show();
                    return;
                }
                // The alert is raised before finish and targets oldContext, so it stays visible on
                // the launching screen after this one closes.
                showAlert(getString(R.string.your_data_has_been_sent_to_your_email_at, email));
                finish();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

                hideWaitDialog();
                Toast.makeText(ExportDataActivity.this, getString(R.string.something_went_wrong_404), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showAlert(String msg) {
        String message = msg;

        if (StringUtil.isNullOrEmpty(message)) {
            message = getString(R.string.something_went_wrong_404);
        }

        Context context = oldContext;
        // When the launching context is not an Activity, or is finishing or destroyed, the message
        // falls back to a toast on the application context.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private Constants.ExportData getSelectedTabIndicator(TabLayout tabLayout, Constants.ExportData type) {
        // getSelectedTabPosition returns -1 when no tab is selected.
        int tabIndex = tabLayout.getSelectedTabPosition();
        if (tabIndex < 0) return Constants.ExportData.INVALID;

        // For FORMAT, index 0 maps to PDF and 1 to EXCEL. For UNIT_BGL, 0 maps to MG_DL and 1 to
        // MMOL. Any other index or type falls through to INVALID.
        switch (type) {
            case FORMAT:
                if (tabIndex == 0) return Constants.ExportData.PDF;
                if (tabIndex == 1) return Constants.ExportData.EXCEL;

                break;

            case UNIT_BGL:
                if (tabIndex == 0) return Constants.ExportData.MG_DL;
                if (tabIndex == 1) return Constants.ExportData.MMOL;


                break;
        }

        return Constants.ExportData.INVALID;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field stops referring to the launching context once this screen is
        // gone.
        oldContext = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish applies the fade transition on every close path, both the close button
        // and a successful export.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void showWaitDialog() {
        progressDialog.show();
    }

    public void hideWaitDialog() {
        progressDialog.dismiss();
    }

    public boolean isShowing() {
        return progressDialog.isShowing();
    }
}
