/*
 * Asks how many children the user has, and for a child's date of birth when the chosen answer
 * needs one, storing both in the profile returned by AdscendApi.getProfile(). The answer is picked
 * in AnswersListActivity and comes back through onActivityResult. The date comes from a
 * DatePickerDialog through dateSetListener and setDob. Picking the last answer in the list hides
 * the date fields and lets the user continue without a date. Any other answer keeps Continue
 * disabled until a date is saved. onCreate must run first, because onCreateView reads the answers,
 * question and index it loads.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.adscendmedia.sdk.ui.AnswersListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChildrenFragment extends SurveyQuestionFragment {

  /**
   * The date label, button and underline are always shown or hidden together, depending on whether
   * the chosen answer is the last one.
   */
  private TextView dobText;
  private Button dobButton;
  private Button answerButton;
  private Button continueButton;
  private View dobUnderline;

  public ChildrenFragment() {
    // Selects entry 8, the ninth, of the "questions_list" argument in onCreate.
    questionIndex = 8;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      index = getArguments().getInt("index");
      String[] answersArray = getResources().getStringArray(
          ResourceIds.StringArrayIds.survey_profile_children_answers);
      // Positions in this list are the answer indexes that are stored in childrenAnswerIndex and
      // exchanged with AnswersListActivity.
      answers = new ArrayList<>(Arrays.asList(answersArray));
      question = getArguments().getStringArrayList("questions_list").get(questionIndex);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_how_children, container, false);

    TextView questionNumber =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_questionno);
    // The number shown is one below index, so a fragment created with index 9 displays 8.
    questionNumber.setText(String.format(questionNumberFormat, index - 1));

    TextView questionTv =
        (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_question);
    questionTv.setText(question);

    dobText = (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_dob);
    dobButton =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_dob_btn);
    dobUnderline = rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_dob_underline);

    continueButton =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_continuebtn);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToNextQuestion(index);
      }
    });

    Button previous =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_previousbtn);
    previous.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToPreviousQuestion(index);
      }
    });

    answerButton =
        (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_how_children_answerbtn);
    answerButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes the answer list and the saved index, which may be -1, to the picker screen; its
        // choice returns in onActivityResult under request code 50.
        Intent i = new Intent(getContext(), AnswersListActivity.class);
        i.putStringArrayListExtra("data_source", new ArrayList<>(answers));
        i.putExtra("question", question);
        i.putExtra("selected_answer",
            AdscendApi.getProfile().childrenAnswerIndex);
        startActivityForResult(i, 50);
      }
    });
    dobButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The picker opens on the date held in calendar: the current date when the fragment is
        // created, or the saved child date once it has been loaded.
        new DatePickerDialog(getActivity(), ResourceIds.StyleIds.ADDialogTheme,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).show();
      }
    });

    // -1 means no answer has been chosen yet, so the answer and date buttons are drawn in the
    // light color instead.
    if (AdscendApi.getProfile().childrenAnswerIndex != -1) {
      answerButton.setText(answers.get(AdscendApi.getProfile().childrenAnswerIndex));

      // the last answer hides the date of birth fields
      if (AdscendApi.getProfile().childrenAnswerIndex == answers.size() - 1) {
        dobButton.setVisibility(View.GONE);
        dobText.setVisibility(View.GONE);
        dobUnderline.setVisibility(View.GONE);
      } else {
        dobButton.setVisibility(View.VISIBLE);
        dobText.setVisibility(View.VISIBLE);
        dobUnderline.setVisibility(View.VISIBLE);
      }
    } else {
      continueButton.setEnabled(false);
      answerButton.setTextColor(ContextColors.getColor(getContext(), ResourceIds.ColorIds.light_text_color));
      dobButton.setTextColor(ContextColors.getColor(getContext(), ResourceIds.ColorIds.light_text_color));
    }

    // A saved date re-enables Continue and fills in the date button. Without a date, Continue is
    // enabled only for the last answer, which needs no date, as in onActivityResult.
    if (AdscendApi.getProfile().childDob != null) {
      continueButton.setEnabled(true);
      Date dob = AdscendApi.getProfile().childDob;

      // setDob writes the same date back to the profile and enables Continue, so the restored
      // state matches a fresh pick.
      calendar.setTime(dob);
      setDob(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DAY_OF_MONTH));
    } else {
      continueButton.setEnabled(false);
      dobButton.setTextColor(ContextColors.getColor(getContext(), ResourceIds.ColorIds.light_text_color));

      if (AdscendApi.getProfile().childrenAnswerIndex == answers.size() - 1) {
        continueButton.setEnabled(true);
      }
    }
    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes, and results that are neither OK nor cancelled, are ignored.
    if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
      Bundle results = data.getExtras();
      int response = results.getInt("selected_answer");
      answerButton.setText(answers.get(response));
      AdscendApi.getProfile().childrenAnswerIndex = response;
      answerButton.setTextColor(ContextColors.getColor(getContext(), android.R.color.black));
      // A new answer discards any earlier date. Moving from another answer to the last one
      // therefore enables Continue with no date, while any other answer needs a fresh date first.
      AdscendApi.getProfile().childDob = null;
      dobButton.setText(getResources().getString(ResourceIds.StringIds.date_completed));
      dobButton.setTextColor(ContextColors.getColor(getContext(), ResourceIds.ColorIds.light_text_color));

      if (response == answers.size() - 1) {
        continueButton.setEnabled(true);
        dobButton.setVisibility(View.GONE);
        dobText.setVisibility(View.GONE);
        dobUnderline.setVisibility(View.GONE);
      } else {
        continueButton.setEnabled(false);
        dobButton.setVisibility(View.VISIBLE);
        dobText.setVisibility(View.VISIBLE);
        dobUnderline.setVisibility(View.VISIBLE);
      }
      Log.d(logTag, "user made a choice: " + response);
    } else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
      Log.d(logTag, "User did not choose anything");
    }
  }

  /**
   * Shared by the date picker and setDob; it keeps the last chosen date, so the picker reopens on
   * it.
   */
  Calendar calendar = Calendar.getInstance();
  DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
    @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      setDob(year, monthOfYear, dayOfMonth);
    }
  };

  private void setDob(int year, int month, int day) {
    // month is zero-based, as in Calendar, so month 0 prints as "01". The pattern keeps only the
    // last two digits of the year.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

    dobButton.setText(sdf.format(calendar.getTime()));
    // This date is read again in onCreateView to restore the button text and the Continue state.
    AdscendApi.getProfile().childDob = calendar.getTime();
    continueButton.setEnabled(true);
    dobButton.setTextColor(ContextColors.getColor(getContext(), android.R.color.black));
  }
}
