/*
 * Shows a card that asks for a weight or a height, with a typed number and a unit picked from a
 * pop-up list of labels. The unit type of the question picks the label set, and the picked label
 * decides whether one value field or separate feet and inches fields are shown. On submit, the
 * entry is checked against fixed kilogram or centimetre ranges, stored on the question as its
 * answer and initial value, and passed to the listener. A stored initial value below 7 is read
 * back as decimal feet when the card is pre-filled.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Chat-style unit input that also acts as the click listener for its own unit field.
 */
public class ChatUnitTextField extends BaseChatSurveyView implements View.OnClickListener {

    /**
     * Unit labels from the weight or height array; the first is the default, and the pop-up
     * compares picks against the second.
     */
    String[] units;
    /**
     * Inner layout of the card that holds the question, error and input views in that order.
     */
    LinearLayout ll;

    public ChatUnitTextField(Context context) {
        super(context);
        makeViews();
    }

    public ChatUnitTextField(Context context, Q question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    /**
     * Builds the card, wires the listeners, loads the unit labels and then applies the initial
     * state, so the question must already be set when this runs.
     */
    public void makeViews() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        CardView cv = (CardView) inflater.inflate(R.layout.custom_cardview,
                null, false);
        ll = cv.findViewById(R.id.ll);
        View view = inflater.inflate(R.layout.chat_unit_text_field, null, false);
        ll.addView(getQuestionView());
        ll.addView(getErrorView());
        ll.addView(view);
        addView(cv);


        // The unit field takes no typing and no focus, so a tap reaches onClick and opens the unit
        // pop-up instead of a keyboard.
        getUnitEditView().setInputType(InputType.TYPE_NULL);
        getUnitEditView().setFocusable(false);
        getUnitEditView().setOnClickListener(this);

        getSubmitButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAnswer runs isValid again and stores the initial value, so the listener is
                // only reached with an answer already set on the question.
                if (isValid()) {
                    if (mListener != null) {
                        question.setAnswer(getAnswer());
                        // The listener gets a "value:unitKey" string and a display string of the
                        // value and the localized label; for example 70 with a unit key KG gives
                        // "70:KG".
                        mListener.onSelect(question,
                                String.valueOf(getValue()) + ":" +
                                        getSelectedUnit(), String.valueOf(getValue()) + " " +
                                Mapper.localize(getSelectedUnit()));
                    }
                }
            }
        });

        // Questions with unit type KG use the weight labels; every other unit type uses the height
        // labels.
        units = getContext().getResources().getStringArray
                (question.getUnitType() == Unit.KG ?
                        R.array.weight_array : R.array.height_array);
        // An empty label array leaves the unit field blank instead of failing on index 0.
        getUnitEditView().setText(String.valueOf(units.length > 0 ? units[0] : ""));
        getValueEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                StringUtil.isNullOrEmpty(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        getInchesEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the keyboard acts like the submit button; returning false leaves the
                // action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getSubmitButton().performClick();
                }
                return false;
            }
        });

        getValueEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getSubmitButton().performClick();
                }
                return false;
            }
        });


        setInitialState();

    }

    @Override
    public boolean isValid() {
        boolean flag = false;
        // An empty field and an out-of-range value show the same message for each unit type; only
        // a value in range clears the error and returns true.
        if (isEditFieldEmpty()) {
            if (question.getUnitType() == Unit.KG) {
                setError(LocaleManager.getString(R.string.invalid_weight));
            } else {
                setError(LocaleManager.getString(R.string.invalid_height));
            }
        } else if (!isValidInput()) {
            if (question.getUnitType() == Unit.KG) {
                setError(LocaleManager.getString(R.string.invalid_weight));
            } else {
                setError(LocaleManager.getString(R.string.invalid_height));
            }
        } else {
            flag = true;
            clearError();
        }

        return flag;
    }

    /**
     * Converts the entry to kilograms or centimetres before the range check; for example 154 in
     * LBS gives about 69.85 kg, which passes the 35 to 300 kg range.
     */
    public boolean isValidInput() {
        if (question.getUnitType() == Unit.KG) {
            // Weight is parsed with getInt, while height below is parsed with getDouble so decimal
            // feet are kept.
            double weightKg = NumberUtil.getInt(getValue());
            if (getSelectedUnit().equalsIgnoreCase("LBS")) {
                weightKg = weightKg * 0.45359237;
            }
            return (weightKg >= 35.0 && weightKg <= 300.0);
        } else {
            double heightCm = NumberUtil.getDouble(getValue());
            if (getSelectedUnit().equalsIgnoreCase("FT_INCHES")) {
                // In feet and inches mode the value is decimal feet, so 5.5 ft becomes 167.64 cm
                // and falls inside 120 to 250 cm.
                heightCm = heightCm * 30.48;
            }
            return (heightCm >= 120.0 && heightCm <= 250.0);
        }
    }

    public boolean isEditFieldEmpty() {
        // The mode is found by comparing the shown unit text with the localized feet-and-inches
        // label.
        boolean isFtInches = getUnitEditView().getText().toString().equalsIgnoreCase(Mapper.localize("FT_INCHES"));
        // In feet and inches mode, a feet value of zero or less counts as empty, because
        // getFeetInchesValue then returns an empty string.
        return isFtInches ? StringUtil.isNullOrEmpty(getFeetInchesValue())
                : StringUtil.isNullOrEmpty(getValueEditText().getText().toString());
    }

    public String getValue() {
        boolean isFtInches = getUnitEditView().getText().toString().equalsIgnoreCase(Mapper.localize("FT_INCHES"));
        return isFtInches ? getFeetInchesValue() : getValueEditText().getText().toString();
    }

    /**
     * Combines feet and inches into decimal feet, for example 5 ft 6 in gives 5 + 6/12 = 5.5
     * before rounding.
     */
    public String getFeetInchesValue() {
        int feet = NumberUtil.getInt(getFeetEditText().getText().toString());
        double inches = NumberUtil.getInt(getInchesEditText().getText().toString());
        double value = feet + NumberUtil.roundAsDouble(inches / 12);
        return feet > 0 ? String.valueOf(value) : "";
    }

    @Override
    public A getAnswer() {
        // Validating here also shows or clears the error. A valid value is saved as the initial
        // value for a later pre-fill, and invalid input gives null.
        if (isValid()) {
            question.setInitialValue(String.valueOf(getValue()));
            return new A(String.valueOf(getValue()), getSelectedUnit());
        }
        return null;
    }

    public String getSelectedUnit() {
        // Maps the shown label back to the unit key that isValidInput and the listener string use.
        return Mapper.get(getUnitEditView().getText().toString());
    }

    View getSubmitButton() {
        return findViewById(R.id.done);
    }

    TextInputEditText getUnitEditView() {
        return findViewById(R.id.etUnit);
    }

    TextInputLayout getUnitLayout() {
        return findViewById(R.id.tilUnit);
    }

    TextInputEditText getValueEditText() {
        return findViewById(R.id.etValue);
    }

    TextInputEditText getFeetEditText() {
        return findViewById(R.id.etFeet);
    }

    TextInputEditText getInchesEditText() {
        return findViewById(R.id.etInches);
    }

    TextInputLayout getValueLayout() {
        return findViewById(R.id.tilValue);
    }

    View getFtInLayout() {
        return findViewById(R.id.lytFtIn);
    }

    @Override
    public void onClick(final View view) {
        // The pop-up lists every unit label; a pick writes its title into the tapped field.
        if (view.getId() == R.id.etUnit || view.getId() == R.id.tilUnit) {
            PopupMenu popup = new PopupMenu(getContext(), view);
            popup.setOnMenuItemClickListener(
                    new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            ((TextInputEditText) view).setText(item.getTitle());
                            // Feet and inches fields are shown only when the pick is the second
                            // label and also equals the localized feet-and-inches label, so units
                            // needs at least two entries here.
                            if (item.getTitle().equals(units[1])
                                    && item.getTitle().equals(Mapper.localize("FT_INCHES"))) {
                                getFtInLayout().setVisibility(VISIBLE);
                                getValueLayout().setVisibility(GONE);
                            } else {
                                getFtInLayout().setVisibility(GONE);
                                getValueLayout().setVisibility(VISIBLE);
                            }
                            hideKeyboard();
                            return false;
                        }
                    });

            for (String string : units) {
                popup.getMenu().add(string);
            }
            popup.show();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the root view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getRootView().getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getRootView();
        if (view == null) {
            view = new View(getRootView().getContext());
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // A stored value below 7 is taken as decimal feet: "5.5" sets feet to "5" and inches
            // to round(0.5 × 12) = 6; larger values go into the single value field.
            if (NumberUtil.getDouble(question.getInitialValue()) < 7) {
                getUnitEditView().setText(Mapper.localize("FT_INCHES"));
                getFtInLayout().setVisibility(VISIBLE);
                getValueLayout().setVisibility(GONE);
                getFeetEditText().setText(question.getInitialValue().split("\\.")[0]);
                getInchesEditText().setText(String.valueOf(Math.round((NumberUtil.getDouble(question.getInitialValue()) % 1) * 12)));
            } else {
                getValueEditText().setText(question.getInitialValue());
            }
        } catch (Exception e) {
            // Any exception is logged and the fields keep whatever they held.
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
