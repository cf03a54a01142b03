/*
 * Shows one survey question with a fixed list of occupation answers, lets the user pick one in
 * AnswersListActivity, and writes the chosen position into occupationIndex on
 * AdscendApi.getProfile(). The question text comes from the questions_list argument at position
 * questionIndex, and the answers come from a string-array resource. The picked position goes out
 * in the intent and comes back through onActivityResult under the key selected_answer. The
 * continue and previous buttons hand this step's index to the listener to move between steps.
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

import unnamed.ResourceIds.LayoutIds;
import unnamed.ResourceIds.StringArrayIds;
import unnamed.ResourceIds.ViewIds;

/**
 * Survey step for primary occupation, stored in occupationIndex on the shared
 * AdscendApi.getProfile() object.
 */
public class OccupationFragment extends SurveyQuestionFragment {

    private Button continueButton;
    private Button answerButton;

    public OccupationFragment() {
        // Position of this step's text inside the questions_list argument; 5 selects its sixth
        // entry.
        questionIndex = 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is read here, so index, answers and question keep the values
        // they already had.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            String[] array = getResources().getStringArray(StringArrayIds.survey_primary_occupation);
            answers = new ArrayList<>(Arrays.asList(array));
            question = getArguments().getStringArrayList("questions_list").get(questionIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.adscend_fragment_primary_occupation, container, false);
        final TextView questionNum = (TextView) rootView.findViewById(ViewIds.adscend_fragment_primary_occupation_questionno);
        // The shown number is one less than index; index 7, for example, is formatted as 6 through
        // questionNumberFormat.
        questionNum.setText(String.format(questionNumberFormat, index - 1));
        final TextView questionBox = (TextView) rootView.findViewById(ViewIds.adscend_fragment_primary_occupation_question);
        questionBox.setText(question);

        continueButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_primary_occupation_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goToNextQuestion(index);
            }
        });

        Button prevButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_primary_occupation_previousbtn);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goToPreviousQuestion(index);
            }
        });


        answerButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_primary_occupation_answerbtn);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AnswersListActivity.class);
                intent.putStringArrayListExtra("data_source", new ArrayList<String>(answers));
                intent.putExtra("question", question);
                // Sends the stored answer position, which is -1 while nothing has been chosen.
                intent.putExtra("selected_answer", AdscendApi.getProfile().occupationIndex);
                // Request code 50 is the value onActivityResult checks to recognise this result.
                startActivityForResult(intent, 50);
            }
        });

        // -1 means no answer yet. Otherwise the label at the saved position is restored, which
        // needs that position to lie within answers. The continue button's enabled state and the
        // text colour are left unchanged here.
        if (AdscendApi.getProfile().occupationIndex != -1) {
            answerButton.setText(answers.get(AdscendApi.getProfile().occupationIndex));
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            // The returned position is used both as an index into answers and as the stored
            // occupationIndex, so it must lie within the list.
            int answerIdx = data.getExtras().getInt("selected_answer");
            answerButton.setText(answers.get(answerIdx));
            AdscendApi.getProfile().occupationIndex = answerIdx;
            // The button is enabled and its text turned black only after a real choice; a cancel
            // leaves the label, the buttons and the profile as they were.
            continueButton.setEnabled(true);
            answerButton.setTextColor(ContextColors.getColor(
                    getContext(),
                    android.R.color.black
            ));
            Log.d(logTag, "user made a choice: " + answerIdx);
        } else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
            Log.d(logTag, "User did not choose anything");
        }
    }
}
