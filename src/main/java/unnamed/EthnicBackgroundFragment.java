/*
 * Asks for the user's ethnic background and keeps the chosen position in the profile's
 * ethnicIndex. onCreate loads the answer strings and selects this screen's question from the
 * "questions_list" argument. onCreateView shows the saved choice, or disables Continue until one
 * is made. The answer button opens AnswersListActivity, and the choice returns in
 * onActivityResult, which stores it and enables Continue. Previous and Continue pass index to
 * listener to move through the survey.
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

public class EthnicBackgroundFragment extends SurveyQuestionFragment {

  private Button answerButton;
  private Button continueButton;

  public EthnicBackgroundFragment() {
    // Selects entry 9, the tenth, of "questions_list".
    questionIndex = 9;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      index = getArguments().getInt("index");
      String[] answersArray =
          getResources().getStringArray(ResourceIds.StringArrayIds.survey_profile_ethnic_answers);
      // A list position here is the value stored in ethnicIndex and sent to the picker as
      // "selected_answer".
      answers = new ArrayList<>(Arrays.asList(answersArray));
      question = getArguments().getStringArrayList("questions_list").get(questionIndex);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_ethnic_background, container, false);

    TextView questionNumber =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_ethnic_background_questionno);
    // Shows index - 1, so a fragment created with index 5 displays 4.
    questionNumber.setText(String.format(questionNumberFormat, index - 1));

    TextView questionTv =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_ethnic_background_question);
    questionTv.setText(question);

    continueButton = (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_ethnic_background_continuebtn);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToNextQuestion(index);
      }
    });

    Button previous = (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_ethnic_background_previousbtn);
    previous.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToPreviousQuestion(index);
      }
    });

    answerButton = (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_ethnic_background_answerbtn);
    answerButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The current ethnicIndex, which is -1 when nothing is chosen, is sent so the picker can
        // mark it; the result comes back with request code 50.
        Intent i = new Intent(getContext(), AnswersListActivity.class);
        i.putStringArrayListExtra("data_source", new ArrayList<>(answers));
        i.putExtra("question", question);
        i.putExtra("selected_answer", AdscendApi.getProfile().ethnicIndex);
        startActivityForResult(i, 50);
      }
    });

    // When an answer is saved, Continue keeps the enabled state from the layout; only the
    // unanswered case disables it here.
    if (AdscendApi.getProfile().ethnicIndex != -1) {
      answerButton.setText(answers.get(AdscendApi.getProfile().ethnicIndex));
    } else {
      continueButton.setEnabled(false);
      answerButton.setTextColor(ContextColors.getColor(getContext(), ResourceIds.ColorIds.light_text_color));
    }

    return rootView;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
      Bundle results = data.getExtras();
      // The returned position is used directly as an index into answers, so it must fall within
      // the list.
      int response = results.getInt("selected_answer");
      answerButton.setText(answers.get(response));

      // Saving to the shared profile lets the saved choice show again when the view is rebuilt
      // after the user navigates back.
      AdscendApi.getProfile().ethnicIndex = response;
      continueButton.setEnabled(true);
      answerButton.setTextColor(ContextColors.getColor(getContext(), android.R.color.black));
      Log.d(logTag, "user made a choice: " + response);
    } else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
      Log.d(logTag, "User did not choose anything");
    }
  }
}
