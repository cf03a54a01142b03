package unnamed;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class MailingAddressFragment extends SurveyQuestionFragment {


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      index = getArguments().getInt("index");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_mailing_address, container, false);
    TextView questionNumber = (TextView) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_questionno);
    questionNumber.setText(String.format(questionNumberFormat, index - 1));

    final TextInputEditText address1Input = (TextInputEditText) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_input_1);
    final TextInputEditText address2Input = (TextInputEditText) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_input_2);
    final TextInputEditText cityInput = (TextInputEditText) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_city);
    final TextInputEditText stateInput = (TextInputEditText) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_state);
    final TextInputEditText zipInput = (TextInputEditText) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_zip_state);

    final Button nextButton = (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_continuebtn);
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The values are saved untrimmed, so leading or trailing spaces are stored as typed.
        AdscendApi.getProfile().address1 = address1Input.getText().toString();
        AdscendApi.getProfile().address2 = address2Input.getText().toString();
        AdscendApi.getProfile().city = cityInput.getText().toString();
        AdscendApi.getProfile().state = stateInput.getText().toString();
        AdscendApi.getProfile().zip = zipInput.getText().toString();
        listener.goToNextQuestion(index);
      }
    });

    Button previous = (Button) rootView.findViewById(ResourceIds.ViewIds.adscend_fragment_mailing_address_previousbtn);
    previous.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.goToPreviousQuestion(index);
      }
    });

    // address line 2 is optional, all other fields are required
    TextWatcher addressWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      // trim makes whitespace-only input count as empty; for example, a zip of " " keeps Continue
      // disabled.
      @Override public void afterTextChanged(Editable s) {
        if (address1Input.getText().toString().trim().length() > 0
            && cityInput.getText().toString().trim().length() > 0
            && stateInput.getText().toString().trim().length() > 0
            && zipInput.getText().toString().trim().length() > 0) {
          nextButton.setEnabled(true);
        } else {
          nextButton.setEnabled(false);
        }
      }
    };

    address1Input.addTextChangedListener(addressWatcher);
    cityInput.addTextChangedListener(addressWatcher);
    zipInput.addTextChangedListener(addressWatcher);
    stateInput.addTextChangedListener(addressWatcher);

    // Setting the saved text can fire the watcher on the required inputs; the check below sets the
    // starting state from the refilled text.
    address1Input.setText(AdscendApi.getProfile().address1);
    address2Input.setText(AdscendApi.getProfile().address2);
    cityInput.setText(AdscendApi.getProfile().city);
    stateInput.setText(AdscendApi.getProfile().state);
    zipInput.setText(AdscendApi.getProfile().zip);

    // Same test as in the watcher, so a fully saved address allows Continue at once and a partial
    // one does not.
    if (address1Input.getText().toString().trim().length() > 0
        && cityInput.getText().toString().trim().length() > 0
        && stateInput.getText().toString().trim().length() > 0
        && zipInput.getText().toString().trim().length() > 0) {
      nextButton.setEnabled(true);
    } else {
      nextButton.setEnabled(false);
    }

    return rootView;
  }

}
