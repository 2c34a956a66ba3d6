/*
 * Collects a weight or a height together with its unit, taking the unit list from the question's
 * unit type: the weight array for Unit.KG, otherwise the height array. The unit field is read-only
 * and opens a popup of those units; picking the feet-and-inches entry swaps the single value input
 * for separate feet and inches inputs. One text watcher on all three inputs builds an answer and
 * notifies the listener after each edit, and because getAnswer runs isValid, the error text
 * updates while typing. Validation converts pounds to kilograms and feet to centimetres before
 * checking the allowed ranges.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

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

public class UnitTextField2
        extends BasePartialSurveyView
        implements
        View.OnClickListener
{

    public UnitTextField2(Context context) {
        super(context);
        makeViews();
    }

    public UnitTextField2(Context context, Q question)
    {
        super(context, question);
        this.question = question;
        makeViews();
    }

    String[] units;

    public void makeViews()
    {
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_unit_text_field_2, null, false);

        this.addView(getQuestionView());
        this.addView(v);
        this.addView(getErrorView());

        // The unit field takes no typing and no focus; a tap goes to onClick, which shows the unit
        // popup.
        getUnitEditView().setInputType(InputType.TYPE_NULL);
        getUnitEditView().setFocusable(false);
        getUnitEditView().setOnClickListener(this);

        // Weight questions use the weight array and every other unit type uses the height array.
        // The first entry is the default unit, and an empty array leaves the unit field blank.
        units = getContext().getResources().getStringArray(question.getUnitType() == Unit.KG ? R.array.weight_array : R.array.height_array);
        getUnitEditView().setText( units.length > 0 ? units[0] : "");

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same watcher serves the value, feet and inches inputs, so an edit in either
                // mode stores a fresh answer on the question before notifying. getAnswer returns
                // null while the input is invalid.
                if(!isEditFieldEmpty()) {
                    if (mListener != null)
                    {
                        question.setAnswer(getAnswer());
                        mListener.onSelect(question, question.getOptions().size() > 0
                            ? question.getOptions().get(0)
                            : null);
                    }
                } else {
                    if (mListener != null)
                        mListener.onSelect(question, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        getValueEditText().addTextChangedListener(watcher);
        getFeetEditText().addTextChangedListener(watcher);
        getInchesEditText().addTextChangedListener(watcher);


        setInitialState();
    }

    @Override
    public boolean isValid()
    {
        // An empty field and an out-of-range value show the same message, chosen by unit type, and
        // both return false.
        if(isEditFieldEmpty())
        {
            if(question.getUnitType() == Unit.KG)
                setError(LocaleManager.getString(R.string.invalid_weight));
            else setError(LocaleManager.getString(R.string.invalid_height));
        }
        else if(!isValidInput()) {
            if(question.getUnitType() == Unit.KG)
                setError(LocaleManager.getString(R.string.invalid_weight));
            else setError(LocaleManager.getString(R.string.invalid_height));
        } else
        {
            clearError();
            return true;
        }
        return false;
    }

    public boolean isValidInput()
    {
        if(question.getUnitType() == Unit.KG) {
            // Weight is read as a whole number through NumberUtil.getInt and, for pounds, scaled
            // to kilograms: 150 lbs gives 150 × 0.45359237 ≈ 68.04 kg, which is inside the 3 to
            // 300 range.
            double kg = NumberUtil.getInt(getValue());
            if(getSelectedUnit().equalsIgnoreCase("LBS"))
            {
                kg = kg * 0.45359237d;
            }
            if (kg >= 3.0 && kg <= 300.0)
            {
                return true;
            }
        }
        else {
            // In feet-and-inches mode getValue holds decimal feet, so 5.5 becomes 5.5 × 30.48 =
            // 167.64 cm, inside the 30 to 250 range. Any other height unit is compared directly
            // against that centimetre range.
            double cm = NumberUtil.getDouble(getValue());
            if(getSelectedUnit().equalsIgnoreCase("FT_INCHES"))
            {
                // 1ft = 30.48 cm;
                cm = cm * 30.48d;
            }
            if(cm >= 30.0 && cm <= 250.0) return true;
        }
        return false;

    }

    public boolean isEditFieldEmpty()
    {
        // The mode is decided by comparing the displayed unit text with the localized
        // feet-and-inches label, ignoring case, so this check must stay in step with the labels in
        // the unit arrays.
        if(getUnitEditView().getText().toString().equalsIgnoreCase(Mapper.localize("FT_INCHES")))
        {
            return StringUtil.isNullOrEmpty(getFeetInchesValue());
        }
        return StringUtil.isNullOrEmpty(getValueEditText().getText().toString());
    }

    public String getValue()
    {
        // Returns decimal feet in feet-and-inches mode and the raw value text otherwise.
        if(getUnitEditView().getText().toString().equalsIgnoreCase(Mapper.localize("FT_INCHES")))
        {
            return getFeetInchesValue();
        }
        return getValueEditText().getText().toString();
    }

    public String getFeetInchesValue()
    {
        // Feet and inches are read as whole numbers, and inches become a fraction of a foot: 5 ft
        // 6 in adds 6 / 12 = 0.5, passed through NumberUtil.roundAsDouble, to 5. Zero feet yields
        // an empty string whatever the inches, which isEditFieldEmpty then reports as empty.
        int feet =  NumberUtil.getInt(getFeetEditText().getText().toString());
        int inches = NumberUtil.getInt(getInchesEditText().getText().toString());
        double ans = feet + (NumberUtil.roundAsDouble(inches / 12.0));
        return (feet > 0 ? String.valueOf(ans) : "");
    }


    @Override
    public A getAnswer()
    {
        // Returns null when the input is invalid, after isValid has shown the error. A valid value
        // is also kept as the initial value, decimal feet included, so preFillWithPreviousAnswer
        // can restore it.
        if(isValid()) {
            question.setInitialValue(getValue());
            A sb = new A(getValue(), getSelectedUnit());
            return sb;
        }
        return null;
    }

    public String getSelectedUnit()
    {
        // The unit text shown on screen is mapped back through Mapper.get, and isValidInput
        // compares the result with LBS and FT_INCHES.
        String unit = Mapper.get(getUnitEditView().getText().toString());
        return unit;
    }

    TextInputEditText getUnitEditView()
    {
        return (TextInputEditText) findViewById(R.id.etUnit);
    }

    TextInputLayout getUnitLayout() {
        return (TextInputLayout) findViewById(R.id.tilUnit);
    }

     TextInputEditText getValueEditText() {
        return (TextInputEditText)findViewById(R.id.etValue);
    }


    TextInputEditText getFeetEditText() {
        return (TextInputEditText) findViewById(R.id.etFeet);
    }

    TextInputEditText getInchesEditText() {
        return (TextInputEditText) findViewById(R.id.etInches);
    }

    TextInputLayout getValueLayout() {
        return (TextInputLayout) findViewById(R.id.tilValue);
    }

    View getFtInLayout()
    {
        return findViewById(R.id.lytFtIn);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.etUnit || v.getId() == R.id.tilUnit) {
            //Creating a popup menu
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(getContext(), v);
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((TextInputEditText) v).setText(item.getTitle());
                    // The feet and inches inputs appear only when the chosen title is both the
                    // second unit entry and the localized feet-and-inches label; any other pick
                    // shows the single value input.
                    if(item.getTitle().equals(units[1]) && item.getTitle().equals(Mapper.localize("FT_INCHES")))
                    {
                        getFtInLayout().setVisibility(VISIBLE);
                        getValueLayout().setVisibility(GONE);
                    } else {
                        getFtInLayout().setVisibility(GONE);
                        getValueLayout().setVisibility(VISIBLE);
                    }
                    // The keyboard is hidden after a pick, and the listener returns false.
                    hideKeyboard();
                    return false;
                }
            });
            // Menu items are added in array order, so units[1] in the check above is the second
            // item listed.
            for(String option : units)
            {
                popup.getMenu().add(option);
            }
            popup.show();
        }
    }

    public void hideKeyboard()
    {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getRootView();
        if(view == null)
        {
            view = new View(getRootView().getContext());
        }
        if(inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // A stored value under 7 is read as feet, because a centimetre height passes only from
            // 30 up. Its whole part fills feet and the fraction of a foot, times 12, fills inches.
            if(question.getUnitType() != Unit.KG && NumberUtil.getDouble(question.getInitialValue()) < 7)
            {
                getUnitEditView().setText(Mapper.localize("FT_INCHES"));
                getFtInLayout().setVisibility(VISIBLE);
                getValueLayout().setVisibility(GONE);
                // For a stored 5.5 this gives feet "5" and inches Math.round(0.5 × 12) = 6.
                getFeetEditText().setText(question.getInitialValue().split("\\.")[0]);
                getInchesEditText().setText(String.valueOf(Math.round((NumberUtil.getDouble(question.getInitialValue()) % 1) * 12)));
            }
            else getValueEditText().setText(question.getInitialValue());
        }
        catch (Exception ex)
        {
            Log.d("SurveyFieldException", ex.toString());
        }
    }

}
