/*
 * Builds one pager page per survey screen. Each page gets a title and one factory-made view per
 * question, prefilled from any previous answers. Each screen's question container is kept in a
 * map, so a choice on one page can show or hide dependent questions on this or later pages. A
 * choice reveals the dependent question only if the chosen option names it, and hiding cascades
 * down the chain of dependents. Next validates every field on the page before handing its
 * container to the listener.
 */
package com.draverio.android.features.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.databinding.LayoutSurveyBinding;
import com.draverio.android.factory.ViewsFactory;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.features.survey.model.Screen;
import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.views.BaseSurveyView;
import com.draverio.android.interfaces.SurveyField;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyAdapter extends PagerAdapter implements View.OnClickListener {


    /**
     * May be null; it is passed to every question view so the view can show earlier answers.
     */
    SubmitSurveyModel submittedSurveyModel;
    private List<Screen> screens;
    private LayoutInflater layoutInflater;
    private SurveyActivity context;
    private OnSurveyInteraction mListener;
    /**
     * Entries are added in instantiateItem and never removed in destroyItem, so visibility changes
     * still reach the views of every page created so far.
     */
    private Map<Screen, LinearLayout> screensLayout =  new HashMap<>();

    @Nullable
    public SubmitSurveyModel getPreviousAnswers() {
        return submittedSurveyModel;
    }

    public SurveyAdapter(SurveyActivity context, List<Screen> screens,
                         OnSurveyInteraction onSurveyInteraction, SubmitSurveyModel submittedSurveyModel) {
        this.context = context;
        this.mListener = onSurveyInteraction;
        this.screens = screens;
        this.submittedSurveyModel = submittedSurveyModel;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(screens!=null) return screens.size();
        return 0;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page object returned by instantiateItem is the root view itself.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final LayoutSurveyBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.layout_survey, container, false);
        binding.tvScreenTitle.setText(screens.get(position).getScreenTitle());
        List<Question> questions = screens.get(position).getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            // Records which screen each question sits on before its view is built.
            questions.get(i).setScreenIndex(position);
            BaseSurveyView view = ViewsFactory.get(context, questions.get(i), submittedSurveyModel);
            final int index = i;
            view.setOnSelectListener(new BaseSurveyView.OnOptionInteraction() {
                @Override
                public void onSelect(Question question, Question.Option option) {
                    if(option != null) {
                        for (int j = position; j < screens.size(); j++) {
                            for (int k = 0; k < screens.get(j).getQuestions().size(); k++) {
                                if (screens.get(j).getQuestions().get(k).getQuestionId() == question.getDependentQuestionId()) {
                                    boolean visibile = option.getDependentQuestionId() == screens.get(j).getQuestions().get(k).getQuestionId();
                                    screens.get(j).getQuestions().get(k).setVisible(visibile);
                                    for(LinearLayout lytQuestion: screensLayout.values()) {
                                        for (int l = 0; l < lytQuestion.getChildCount(); l++) {
                                            BaseSurveyView v = (BaseSurveyView) lytQuestion.getChildAt(l);
                                            if (v.getQuestion().getQuestionId() == question.getDependentQuestionId()) {
                                                v.getQuestion().setVisible(visibile);
                                                v.setVisibility(visibile?View.VISIBLE:View.GONE);
                                                // Recursing with a null option hides whatever
                                                // depends on this question, cascading down the
                                                // chain.
                                                onSelect(v.getQuestion(), null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // With no option, every matching dependent question is hidden, both in the
                        // model and in each created view.
                        for (int j = position; j < screens.size(); j++) {
                            // On the owning screen, matching starts at the position of the
                            // question that owns this listener; on later screens, at the top.
                            for (int k = (j == position) ? index : 0; k < screens.get(j).getQuestions().size(); k++) {
                                if (screens.get(j).getQuestions().get(k).getQuestionId() == question.getDependentQuestionId()) {
                                    screens.get(j).getQuestions().get(k).setVisible(false);
                                    for(LinearLayout lytQuestion: screensLayout.values()) {
                                        for (int l = 0; l < lytQuestion.getChildCount(); l++) {
                                            BaseSurveyView v = (BaseSurveyView) lytQuestion.getChildAt(l);
                                            if (v.getQuestion().getQuestionId() == question.getDependentQuestionId()) {
                                                v.getQuestion().setVisible(false);
                                                v.setVisibility(View.GONE);
                                                onSelect(v.getQuestion(), null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
            binding.lytQuestions.addView(view);
        }
        // Stored after all question views are added, so later lookups see the complete page.
        screensLayout.put(screens.get(position),binding.lytQuestions);
        binding.btnNext.setOnClickListener(this);
        // The tag carries the page's container, so the shared click handler knows which page was
        // submitted.
        binding.btnNext.setTag(binding.lytQuestions);
        binding.btnNext.setText(R.string.next);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnNext) {
            LinearLayout lytQuestions = (LinearLayout) view.getTag();
            if(isSectionValid(lytQuestions))
                mListener.onNext(lytQuestions);
        }
    }

    /**
     * Checks every child rather than stopping at the first invalid one, so each field's isValid
     * runs. An empty container is valid.
     */
    public boolean isSectionValid(@NonNull LinearLayout lytQuestions) {
        boolean isValid = true;
        for(int i=0; i<lytQuestions.getChildCount();i++) {
           if(!((SurveyField)lytQuestions.getChildAt(i)).isValid())
               isValid=false;
        }
        return isValid;
    }

    /**
     * Implemented by the hosting activity, which receives the container of the page whose Next
     * passed validation.
     */
    public interface OnSurveyInteraction{
        void onNext(LinearLayout linearLayout);
    }
}
