/*
 * Asks for the user's highest level of education and stores the chosen position in the profile's
 * highestEducationIndex. The answers come from a string-array resource, and the question is entry
 * 1 of the "questions_list" argument. The answer button opens AnswersListActivity, and
 * onActivityResult receives the pick under request code 50. That pick is shown on the button,
 * saved to the profile and enables Continue. Until an answer exists, Continue is disabled and the
 * answer button is drawn in the light color.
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

public class HighestEducationFragment extends SurveyQuestionFragment {

  private Button answerButton;
  private Button continueButton;

  public HighestEducationFragment() {
    // Selects entry 1, the second, of "questions_list" in onCreate.
    questionIndex = 1;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      index = getArguments().getInt("index");
      String[] answersArray = getResources().getStringArray(
          ResourceIds.StringArrayIds.survey_profile_highest_education);
      // An answer's position in this list is what highestEducationIndex stores.
      answers = new ArrayList<>(Arrays.asList(answersArray));
      question = getArguments().getStringArrayList("questions_list").get(questionIndex);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_highest_education,
        container, false);

    TextView questionNumber =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_highest_education_questionno);
    // The number shown is one less than index; with index 3 the format receives 2.
    questionNumber.setText(String.format(questionNumberFormat, index - 1));

    TextView questionTv =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_highest_education_question);
    questionTv.setText(question);

    continueButton =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_highest_education_continuebtn);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToNextQuestion(index);
      }
    });

    Button previous =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_highest_education_previousbtn);
    previous.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToPreviousQuestion(index);
      }
    });

    answerButton =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_highest_education_answerbtn);
    answerButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent i = new Intent(getContext(), AnswersListActivity.class);
        // A new list is passed, and the current index, or -1, marks the existing choice.
        i.putStringArrayListExtra("data_source", new ArrayList<>(answers));
        i.putExtra("question", question);
        i.putExtra("selected_answer", AdscendApi.getProfile().highestEducationIndex);
        startActivityForResult(i, 50);
      }
    });

    // When an answer is saved, Continue keeps its state from the layout and the button shows the
    // saved text.
    if (AdscendApi.getProfile().highestEducationIndex != -1) {
      answerButton.setText(answers.get(AdscendApi.getProfile().highestEducationIndex));
    } else {
      continueButton.setEnabled(false);
      answerButton.setTextColor(ContextColors.getColor(getContext(), ResourceIds.ColorIds.light_text_color));
    }

    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
      Bundle results = data.getExtras();
      // The returned position must be a valid index into answers, because it is used directly.
      int response = results.getInt("selected_answer");
      answerButton.setText(answers.get(response));
      AdscendApi.getProfile().highestEducationIndex = response;

      // Any answer is valid, so one selection is enough to allow moving on.
      continueButton.setEnabled(true);
      answerButton.setTextColor(ContextColors.getColor(getContext(), android.R.color.black));
      Log.d(logTag, "user made a choice: " + response);
    } else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
      Log.d(logTag, "User did not choose anything");
    }
  }
}
