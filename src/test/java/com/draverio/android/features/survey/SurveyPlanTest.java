/*
 * Walks the plan survey question by question, answering through the buttons and fields built into
 * lytQuestions and reading the heading after each Next. The headings prove which questions were
 * asked or skipped. The first test submits, checks the profile and plan the stub server now
 * returns, then opens MyPlanActivity from the intent the survey started and checks calories,
 * nutrient grams and steps. The second checks that an invalid date or weight keeps the same
 * question with an error shown. check picks a CompoundButton by its depth-first position within
 * the current question.
 */
package com.draverio.android.features.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Preferences;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.android.features.food.Ui;
import com.draverio.android.features.myplan.MyPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The plan survey (Survey2Activity, form mode), its submission and the plan it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SurveyPlanTest {

    @Test
    public void surveyIsAnsweredAndSubmittedThenThePlanOpens() throws Exception {
        TestSession.signIn("survey@example.com");
        // SKIP_INTRO makes the first question show at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Survey2Activity.class).putExtra("SKIP_INTRO", true);
        Survey2Activity a = Robolectric.buildActivity(Survey2Activity.class, intent).setup().get();
        ViewGroup questions = a.findViewById(R.id.lytQuestions);
        // Questions are built after setup, so the test waits for the first one before reading the
        // heading.
        TestSession.await(() -> questions.getChildCount() > 0);
        TextView heading = a.findViewById(R.id.currentQuestion);
        View next = a.findViewById(R.id.btnNextQuestion);

        assertEquals(a.getString(R.string.survey_q_motivation), heading.getText().toString());
        next.performClick(); // nothing chosen: stays
        assertEquals(a.getString(R.string.survey_q_motivation), heading.getText().toString());
        // Index 2 counts every compound button in the current question, in depth-first order.
        check(questions, 2); // eat healthier
        next.performClick();
        assertEquals(a.getString(R.string.survey_q_gender), heading.getText().toString());
        check(questions, 0); // male
        next.performClick();
        // Date of birth is entered in three fields: 15 June 1980.
        setText(questions, R.id.etDay, "15");
        setText(questions, R.id.etMonth, "6");
        setText(questions, R.id.etYear, "1980");
        next.performClick();
        // a man skips the pregnancy question
        assertEquals(a.getString(R.string.survey_q_weight), heading.getText().toString());
        setText(questions, R.id.etValue, "80");
        next.performClick();
        // no weight-loss wish: the target is skipped
        assertEquals(a.getString(R.string.survey_q_height), heading.getText().toString());
        setText(questions, R.id.etValue, "175");
        next.performClick();
        // The infographic page takes no answer; Next only passes it.
        next.performClick(); // infographic
        assertEquals(a.getString(R.string.survey_q_diabetes), heading.getText().toString());
        check(questions, 1); // type 2
        next.performClick();
        setText(questions, R.id.etText, "7.5"); // HbA1c
        next.performClick();
        check(questions, 1); // no insulin: its type is skipped
        next.performClick();
        assertEquals(a.getString(R.string.survey_q_complications_new), heading.getText().toString());
        check(questions, 5); // none: the medication question is skipped
        next.performClick();
        next.performClick(); // infographic
        assertEquals(a.getString(R.string.survey_q_no_workout), heading.getText().toString());
        check(questions, 1);
        next.performClick();
        check(questions, 1); // lightly active
        next.performClick();
        check(questions, 4); // no mental disorder
        next.performClick();
        check(questions, 0); // diet
        next.performClick();
        // After the last answer, the personalising layout shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lytPersonalizingPlan).getVisibility());
        // the plan is personalised while the answers are sent; then the plan opens in survey flow
        TestSession.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent planIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(MyPlanActivity.class.getName(), planIntent.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The profile is read back synchronously through the app's own service, showing what the
        // server stored from the answers.
        Profile profile = Network.getPatientServices().getProfile().execute().body();
        assertEquals("MALE", profile.getGenderConstant());
        assertEquals("TYPE_2", profile.getTypeOfDiabetes());
        assertEquals(80, profile.getWeight(), 0.01);
        assertEquals("LIGHTLY_ACTIVE", Network.getPatientServices().getActivePlan().execute().body().getBEING_ACTIVE().getActivityLevel());

        MyPlanActivity plan = Robolectric.buildActivity(MyPlanActivity.class, planIntent).setup().get();
        TextView calories = plan.findViewById(R.id.tvCaloriesPerDay);
        // The figure is shown with a grouping separator, as "1,760".
        TestSession.await(() -> calories.getText().toString().contains("1,760"));
        // protein, carbs and fat are the plan's shares of the calories (25, 45 and 30 %), shown in grams
        TestSession.await(() -> "110g".equals(grams(plan, R.string.proteins)));
        // Carbs are 45% of 1,760, or 792 kcal, which at 4 kcal per gram is 198 g. Fat is 30%, or
        // 528 kcal, which at 9 kcal per gram is 58.7 g, shown as 58g, so the fraction is dropped.
        assertEquals("198g", grams(plan, R.string.carbs));
        assertEquals("58g", grams(plan, R.string.fats));
        TextView steps = plan.findViewById(R.id.tvStepsTarget);
        assertEquals("6,000", steps.getText().toString());
        View finish = plan.findViewById(R.id.btnNext);
        // Next is clicked at most three times, stopping as soon as the plan finishes.
        for (int i = 0; i < 3 && !plan.isFinishing(); i++) finish.performClick();
        assertTrue(plan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(plan).getResultCode());
        // Finishing the plan sets the GOT_THE_PLAN flag.
        assertTrue(Preferences.getBoolean("GOT_THE_PLAN"));
    }

    @Test
    public void surveyRefusesBadAnswersAndAsksWhatTheAnswersCallFor() throws Exception {
        TestSession.signIn("survey-rules@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Survey2Activity.class).putExtra("SKIP_INTRO", true);
        Survey2Activity a = Robolectric.buildActivity(Survey2Activity.class, intent).setup().get();
        ViewGroup questions = a.findViewById(R.id.lytQuestions);
        TestSession.await(() -> questions.getChildCount() > 0);
        TextView heading = a.findViewById(R.id.currentQuestion);
        View next = a.findViewById(R.id.btnNextQuestion);
        // Choosing to lose weight is what later brings the weight-target question.
        check(questions, 0); // lose weight
        next.performClick();
        check(questions, 1); // female
        next.performClick();
        // a birth date in 2023 is refused (the widget accepts 1901-2022)
        setText(questions, R.id.etDay, "1");
        setText(questions, R.id.etMonth, "1");
        setText(questions, R.id.etYear, "2023");
        // The refused date keeps the date-of-birth question on screen.
        next.performClick();
        assertEquals(a.getString(R.string.survey_q_dob), heading.getText().toString());
        // The same error view is read again after the second refusal, so the question's view stays
        // in place while an answer is refused.
        TextView error = questions.findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(a.getString(R.string.invalid_date), error.getText().toString());
        // April has 30 days: the 31st is refused rather than stored as the 1st of May
        setText(questions, R.id.etDay, "31");
        setText(questions, R.id.etMonth, "4");
        setText(questions, R.id.etYear, "1990");
        next.performClick();
        assertEquals(a.getString(R.string.survey_q_dob), heading.getText().toString());
        assertEquals(a.getString(R.string.invalid_date), error.getText().toString());
        setText(questions, R.id.etDay, "30");
        // Only the day changes; month 4 and year 1990 stay, so 30 April 1990 is accepted.
        next.performClick();
        // an adult woman is asked about pregnancy
        assertEquals(a.getString(R.string.survey_q_pregnant), heading.getText().toString());
        check(questions, 1); // no
        next.performClick();
        // 400 kg is out of range (3-300 kg)
        setText(questions, R.id.etValue, "400");
        next.performClick();
        assertEquals(a.getString(R.string.survey_q_weight), heading.getText().toString());
        assertEquals(a.getString(R.string.invalid_weight), ((TextView) questions.findViewById(R.id.tvError)).getText().toString());
        // 90 kg is inside the range, so the survey moves on.
        setText(questions, R.id.etValue, "90");
        next.performClick();
        // wishing to lose weight brings the weight-loss target
        assertEquals(a.getString(R.string.survey_q_weight_target), heading.getText().toString());
    }

    /** The grams that My plan's portion list shows beside the nutrient's name, or null. */
    static String grams(Activity a, int name) {
        View label = Ui.withText(a.getWindow().getDecorView(), a.getString(name));
        // The label and its tvQuantity share a parent row; a missing label gives null instead of
        // throwing.
        return label == null ? null : ((TextView) ((View) label.getParent()).findViewById(R.id.tvQuantity)).getText().toString();
    }

    static void check(ViewGroup v, int index) {
        // An index past the last button in the question throws IndexOutOfBoundsException.
        buttons(v).get(index).performClick();
    }

    static void setText(ViewGroup v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    /**
     * A CompoundButton is collected without searching inside it; other views count only through
     * their ViewGroup children.
     */
    static List<CompoundButton> buttons(View v) {
        List<CompoundButton> out = new ArrayList<>();
        if (v instanceof CompoundButton c) out.add(c);
        else if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(buttons(g.getChildAt(i)));
        return out;
    }
}
