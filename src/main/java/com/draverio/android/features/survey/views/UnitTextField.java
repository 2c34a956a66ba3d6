/*
 * Builds a survey field for a measurement with a unit. It stacks the question title, an inflated
 * layout with a value field, separate feet and inches fields and a read-only unit field, and an
 * error view. Tapping the unit field opens a PopupMenu of unit labels. Choosing the entry that is
 * both units[1] and the localized FT_INCHES label shows the feet and inches fields in place of the
 * single value field. getValue, isEditFieldEmpty and getAnswer branch on the unit text in the same
 * way, turning feet and inches into decimal feet. Prefill restores the unit, the visible layout
 * and the numbers from the previous answer.
 */
package com.draverio.android.features.survey.views;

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

import androidx.appcompat.widget.PopupMenu;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UnitTextField extends BaseSurveyView implements View.OnClickListener{

    /**
     * Unit labels loaded in makeViews; the first becomes the initial unit, and onClick lists them
     * all.
     */
    String[] units;

    public UnitTextField(Context context) {
        super(context);
        makeViews();
    }

    public UnitTextField(Context context, Question question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    public void makeViews() {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_unit_text_field, null, false);

        addView(getQuestionView());
        addView(view);
        addView(getErrorView());


        // TYPE_NULL and no focus keep the keyboard away, so the field reacts only to clicks, which
        // open the unit menu in onClick.
        getUnitEditView().setInputType(InputType.TYPE_NULL);
        getUnitEditView().setFocusable(false);
        getUnitEditView().setOnClickListener(this);

        // Tag id 3 loads weight_array; any other tag id loads height_array.
        units = getContext().getResources().getStringArray(question.getTagId() == 3 ? R.array.weight_array : R.array.height_array);
        // An empty array leaves the unit text empty.
        getUnitEditView().setText(units.length > 0 ? units[0] : "");

        // Only the single value field is watched; edits to the feet or inches fields store no
        // answer and notify nobody.
        getValueEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtil.isNullOrEmpty(s.toString())){
                    if(mListener!=null) {
                        // The answer is stored only while a listener is attached, and it is stored
                        // before the listener is told.
                        question.setAnswer(getAnswer());
                        // use the first option, if any
                        mListener.onSelect(question, question.getOptions().size() > 0 ? question.getOptions().get(0) : null);
                    }
                }else if(mListener!=null) {
                    mListener.onSelect(question, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setInitialState();
    }


    @Override
    public boolean isValid(){

        // Emptiness is judged by isEditFieldEmpty, so in feet-and-inches mode a feet count of zero
        // makes a mandatory, visible field fail.
        if(question.getMandatory() && !isEditFieldEmpty()) {
            clearError();
            return true;
        }else if(question.getMandatory() && isEditFieldEmpty() && question.isVisible()) {
            // All fields are required. Don't allow empty fields.
            setError(getContext().getString(R.string.survey_error) + " " +question.getQuestionTitle());
            return false;
        }else
            clearError();
        return true;
    }

    public boolean isEditFieldEmpty() {
        // Compares against the localized label, ignoring case, because the unit field holds
        // display text.
        if(getUnitEditView().getText().toString().equalsIgnoreCase(Mapper.localize("FT_INCHES")))
            return StringUtil.isNullOrEmpty(getFeetInchesValue());
        return StringUtil.isNullOrEmpty(getValueEditText().getText().toString());
    }

    public String getValue() {
        if(getUnitEditView().getText().toString().equalsIgnoreCase(Mapper.localize("FT_INCHES")))
            return getFeetInchesValue();
        return getValueEditText().getText().toString();
    }

    public String getFeetInchesValue() {
        int feet = NumberUtil.getInt(getFeetEditText().getText().toString());
        int inches = NumberUtil.getInt(getInchesEditText().getText().toString());
        // Inches become a fraction of a foot. For example, feet 5 and inches 6 give 5 + 6/12 =
        // 5.5, when roundAsDouble keeps 0.5 as it is.
        double d = NumberUtil.roundAsDouble(inches/12D);

        // A feet count of 0 or less returns an empty string whatever the inches, and
        // isEditFieldEmpty then counts the field as empty.
        return feet > 0 ? String.valueOf(feet + d) : "";
    }

    @Override
    public Answer getAnswer() {
        // The displayed unit text goes through Mapper.get before it is stored alongside the value.
        Answer a = new Answer(question.getQuestionId(), question.getTagId(), getValue(), Mapper.get(getUnitEditView().getText().toString()));
        return a;
    }

    TextInputEditText getUnitEditView(){
        // These getters look views up by id on every call, so they work only after makeViews has
        // added the inflated layout.
        return findViewById(R.id.etUnit);
    }

    TextInputLayout getUnitLayout(){
        return findViewById(R.id.tilUnit);
    }

    TextInputEditText getValueEditText(){
        return (TextInputEditText) findViewById(R.id.etValue);
    }

    TextInputEditText getFeetEditText(){
        return (TextInputEditText) findViewById(R.id.etFeet);
    }

    TextInputEditText getInchesEditText(){
        return (TextInputEditText) findViewById(R.id.etInches);
    }

    TextInputLayout getValueLayout(){
        return (TextInputLayout) findViewById(R.id.tilValue);
    }

    View getFtInLayout(){
        return findViewById(R.id.lytFtIn);
    }


    @Override
    public void onClick(View v) {

        // Either id opens the menu; makeViews registers this listener on the unit edit view.
        if(v.getId() == R.id.etUnit || v.getId() == R.id.tilUnit) {
            PopupMenu popup = new PopupMenu(getContext(), v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((TextInputEditText) v).setText(item.getTitle());

                    // Needs at least two unit labels, since units[1] is read. The layouts switch
                    // to feet and inches only when the chosen label equals both units[1] and the
                    // localized FT_INCHES label. Any other choice restores the single value field.
                    if (item.getTitle().equals(units[1]) && item.getTitle().equals(Mapper.localize("FT_INCHES"))) {
                        getFtInLayout().setVisibility(VISIBLE);
                        getValueLayout().setVisibility(GONE);
                    }else{
                        getFtInLayout().setVisibility(GONE);
                        getValueLayout().setVisibility(VISIBLE);
                    }

                    hideKeyboard();
                    // Returning false reports the click as not handled; the unit text has already
                    // been set above.
                    return false;
                }
            });

            for(String item : units){
                popup.getMenu().add(item);
            }
            popup.show();
        }
    }

    /**
     * Hides the soft keyboard through the root view's window token, so it closes after a unit is
     * picked.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Use the root view to grab a window token from it.
        View view = getRootView();
        //If there is no root view, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(getRootView().getContext());
        }
        if(imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // The stored unit is a key: it is localized for display, while the check below
            // compares the raw key.
            getUnitEditView().setText(Mapper.localize(question.getPreviousAnswer().getUnit()));
            if(question.getPreviousAnswer().getUnit().equalsIgnoreCase("FT_INCHES")){
                getFtInLayout().setVisibility(VISIBLE);
                getValueLayout().setVisibility(GONE);
                // Splits decimal feet back, e.g. 5.5 gives feet 5 and inches round(0.5 × 12) = 6.
                double feetAndInches = NumberUtil.getDouble(question.getPreviousAnswer().getOtherAnswer());
                int feet = NumberUtil.getFloorInt(feetAndInches);
                int inches = (int) Math.round((feetAndInches-feet) * 12);
                getFeetEditText().setText(String.valueOf(feet));
                getInchesEditText().setText(String.valueOf(inches));
            }else {
                // Any other unit shows the single value field with the stored text as it is.
                getFtInLayout().setVisibility(GONE);
                getValueLayout().setVisibility(VISIBLE);
                getValueEditText().setText(question.getPreviousAnswer().getOtherAnswer());
            }
        } catch (Exception e) {
            // A null previous answer or unit throws; the exception is logged and the default first
            // unit stays.
            Log.d("SurveyFieldException", e.toString());
        }
    }

}
