package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.List;

/**
 * The base of the profile survey's pages: the page's place in the flow (index), the position of its
 * question in the "questions_list" argument (questionIndex), its answers and the host that moves
 * between the pages.
 */
public class SurveyQuestionFragment extends Fragment {

    public interface Listener {
        void goToNextQuestion(int index);

        void goToPreviousQuestion(int index);
    }

    /**
     * Uses the runtime subclass's name, so each page logs under its own tag.
     */
    protected final String logTag = FormatUtil.formatTag(getClass().getSimpleName());
    protected final String questionNumberFormat = "Question %d";
    protected int index;
    protected int questionIndex;
    protected List<String> answers;
    protected String question;
    protected Listener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host does not implement Listener, so callers must check for
        // null.
        if (context instanceof Listener) listener = (Listener) context;
    }
}
