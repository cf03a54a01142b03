/*
 * Asks whether the user is of Hispanic descent, using the radio buttons of a RadioGroup instead of
 * a separate picker screen. Each radio button takes its label from the answer at the same
 * position. A checked button's position within the group is saved as hispanicIndex in the profile.
 * Continue starts disabled. It is enabled by a click that leaves a button checked, or by a saved
 * hispanicIndex that matches a button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class HispanicDescentFragment extends SurveyQuestionFragment {

  private Button continueButton;

  public HispanicDescentFragment() {
    // Selects entry 6, the seventh, of "questions_list".
    questionIndex = 6;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      index = getArguments().getInt("index");
      String[] answersArray = getResources().getStringArray(
          ResourceIds.StringArrayIds.survey_profile_hispanic_answers);
      answers = new ArrayList<>(Arrays.asList(answersArray));
      question = getArguments().getStringArrayList("questions_list").get(questionIndex);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_hispanic_descent, container, false);

    TextView questionNumber =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_hispanic_descent_questionno);
    questionNumber.setText(String.format(questionNumberFormat, index - 1));

    TextView questionTv =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_hispanic_descent_question);
    questionTv.setText(question);

    continueButton =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_hispanic_descent_continuebtn);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToNextQuestion(index);
      }
    });

    Button previous =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_hispanic_descent_previousbtn);
    previous.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToPreviousQuestion(index);
      }
    });

    final RadioGroup radioGroup =
        (RadioGroup) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_hispanic_descent_radiogroup);
    View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        if (checked) {
          // indexOfChild gives the button's position in the group, the same position used for its
          // label, so the stored value indexes answers.
          AdscendApi.getProfile().hispanicIndex = radioGroup.indexOfChild(view);
          continueButton.setEnabled(true);
        }
      }
    };

    // Disabled first, so Continue is enabled only if the loop below finds the saved choice.
    continueButton.setEnabled(false);
    for (int i = 0; i < radioGroup.getChildCount(); i++) {
      RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
      // Every child must be a RadioButton, and answers needs at least as many entries as the group
      // has children.
      rb.setText(answers.get(i));
      rb.setOnClickListener(radioButtonClickListener);

      if (AdscendApi.getProfile().hispanicIndex == i) {
        rb.setChecked(true);
        continueButton.setEnabled(true);
      }
    }

    return rootView;
  }
}
