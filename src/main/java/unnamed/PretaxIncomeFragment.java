/*
 * Shows the pre-tax income question with answers from a string-array resource, hands them to
 * AnswersListActivity for picking, and stores the returned position in preTaxIndex on the shared
 * profile. Until a choice exists, continue is disabled and the answer button's text uses the light
 * colour. A result with request code 50 and RESULT_OK enables continue and turns the text black.
 * The continue and previous buttons pass this step's index to the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.adscendmedia.sdk.ui.AnswersListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ResourceIds.ColorIds;
import unnamed.ResourceIds.LayoutIds;
import unnamed.ResourceIds.StringArrayIds;
import unnamed.ResourceIds.ViewIds;

/**
 * Survey step for pre-tax income; the chosen index is kept in the shared
 * AdscendApi.getProfile() object, so it outlasts this fragment.
 */
public class PretaxIncomeFragment extends SurveyQuestionFragment {

    private Button continueButton;
    private Button answerButton;

    public PretaxIncomeFragment() {
        // questionIndex 2 takes the third entry of the questions_list argument as this step's
        // text.
        questionIndex = 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, index, answers and question keep the values they already had.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            String[] array = getResources().getStringArray(StringArrayIds.survey_profile_pretax_income);
            answers = new ArrayList<>(Arrays.asList(array));
            question = getArguments().getStringArrayList("questions_list").get(questionIndex);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.adscend_fragment_pretax_income, container, false);
        final TextView questionNum = (TextView) rootView.findViewById(ViewIds.adscend_fragment_pretax_income_questionno);
        // Displays index minus one through questionNumberFormat; index 4, for example, shows 3.
        questionNum.setText(String.format(questionNumberFormat, index -1));
        final TextView questionBox = (TextView) rootView.findViewById(ViewIds.adscend_fragment_pretax_income_question);
        questionBox.setText(question);

        continueButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_pretax_income_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goToNextQuestion(index);
            }
        });

        Button prevButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_pretax_income_previousbtn);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goToPreviousQuestion(index);
            }
        });

        answerButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_pretax_income_answerbtn);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AnswersListActivity.class);
                intent.putStringArrayListExtra("data_source", new ArrayList<String>(answers));
                intent.putExtra("question", question);
                // Sends the stored position, or -1 while nothing is chosen, under the same key the
                // result is read back from.
                intent.putExtra("selected_answer", AdscendApi.getProfile().preTaxIndex);
                startActivityForResult(intent, 50);
            }
        });

        // -1 marks no answer, and continue stays disabled until onActivityResult receives a
        // choice. A saved position restores its label and must lie within answers.
        if (AdscendApi.getProfile().preTaxIndex != -1) {
            answerButton.setText(answers.get(AdscendApi.getProfile().preTaxIndex));
        } else {
            continueButton.setEnabled(false);
            answerButton.setTextColor(ContextColors.getColor(
                    getContext(),
                    ColorIds.light_text_color
            ));
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            // Read from the result extras and used directly as an index into answers, so it must
            // lie within that list; it is then written to the profile.
            int answerIdx = data.getExtras().getInt("selected_answer");
            answerButton.setText(answers.get(answerIdx));
            AdscendApi.getProfile().preTaxIndex = answerIdx;
            continueButton.setEnabled(true);
            answerButton.setTextColor(ContextColors.getColor(
                    getContext(),
                    android.R.color.black
            ));
            Log.d(logTag, "user made a choice: " + answerIdx);
        } else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
            // A cancel changes nothing, so continue stays disabled if no answer was stored before.
            Log.d(logTag, "User did not choose anything");
        }
    }
}
