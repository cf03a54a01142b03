/*
 * Shows the first screen of the profile survey, which has only a button that asks listener to go
 * to the next question, passing this fragment's index.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class GetStartedFragment extends SurveyQuestionFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // index is read only when arguments are present; otherwise it keeps the value set in
      // SurveyQuestionFragment.
      index = getArguments().getInt("index");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_getstarted_profile, container, false);
    Button nextButton = (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_getstarted_nextbtn);
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToNextQuestion(index);
      }
    });

    return rootView;
  }
}
