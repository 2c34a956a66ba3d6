/*
 * Shows an email entry popup with a submit button and a close icon, built by inflating one layout
 * into this view. Submit checks the text, sends it as a profile update through a Retrofit call and
 * then either hands control to the listener or hides the view itself. With no listener set, both
 * close and submit just hide the popup. A server or network failure is reported only by a toast,
 * which can appear after the popup is already closed.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailPopupView extends RelativeLayout {
    ImageView ivClose;
    EditText etEmail;
    Button btnSubmit;
    OnInteraction mListener;

    public EmailPopupView(Context context) {
        super(context);
        makeViews();
    }

    public EmailPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeViews();
    }

    public void makeViews() {
        LayoutInflater mInflater;
        mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated root gets no layout params from its XML, so addView
        // below gives it this RelativeLayout's default params.
        final RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_email_popup_view, null, false);
        etEmail = layout.findViewById(R.id.etEmail);
        btnSubmit = layout.findViewById(R.id.btnSubmit);
        ivClose = layout.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                } else {
                    EmailPopupView.this.setVisibility(GONE);
                }
            }
        });
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etEmail.getText().toString();
                // Empty and malformed addresses show the same email_invalid toast, and neither
                // starts a network call.
                if (StringUtil.isNullOrEmpty(email)) {
                    Toast.makeText(getContext(), getContext().getString(R.string.email_invalid), Toast.LENGTH_SHORT).show();

                } else if (!Validation.isValidEmail(email)) {
                    Toast.makeText(v.getContext(), getContext().getString(R.string.email_invalid), Toast.LENGTH_SHORT).show();
                } else {
                    // updateEmail only enqueues the request, so onClose and onSubmit run before
                    // the server answers and cannot learn whether the update worked.
                    if (mListener != null) {
                        updateEmail(email);
                        mListener.onClose();
                        mListener.onSubmit(v, email);
                    } else {
                        updateEmail(email);
                        setVisibility(GONE);
                    }
                }
            }
        });
        this.addView(layout);
    }

    public void updateEmail(String email) {
        PatientServices patientServices = Network.getPatientServices();

        UpdatedUser updatedUser = new UpdatedUser();
        updatedUser.setEmail(email);

        // Only the email is set on UpdatedUser, so the request carries that one field.
        Call<ApiSuccessResponse> call = patientServices.updateProfile(updatedUser);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse res = response.body();
                // A non-2xx response shows the failure toast; a successful one shows nothing and
                // its body goes unused.
                if (!response.isSuccessful()) {
                    showUpdateFailed();
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                showUpdateFailed();
            }
        });
    }

    private void showUpdateFailed() {
        Toast.makeText(getContext().getApplicationContext(), getContext().getString(R.string.something_went_wrong_404), Toast.LENGTH_SHORT).show();
    }

    public OnInteraction getListener() {
        return mListener;
    }

    public void setOnInteractionListener(EmailPopupView.OnInteraction mListener) {
        this.mListener = mListener;
    }

    /**
     * On a valid submit, onClose is called first and onSubmit second; onSubmit never fires for
     * empty or invalid input.
     */
    public interface OnInteraction {
        void onClose();

        void onSubmit(View v, String email);
    }

}
