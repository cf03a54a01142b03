/*
 * Shows frequently asked questions as a list of FAQView items. Each item pairs a question and an
 * answer taken from two string-array resources. Tapping an item calls toggle on its FAQView.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.adscendmedia.sdk.ui.FAQView;

public class FaqFragment extends Fragment {

  public static FaqFragment newInstance() {
    return new FaqFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(ResourceIds.LayoutIds.adscend_fragment_faq, container, false);
    ListView faqList = (ListView) v.findViewById(ResourceIds.ViewIds.fragment_faq_list);

    faqList.setAdapter(new FaqAdapter());
    faqList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FAQView) view).toggle();
      }
    });

    return v;
  }

  /**
   * Pairs entry i of support_questions with entry i of support_answers. The answers array needs at
   * least as many entries as the questions array.
   */
  class FaqAdapter extends BaseAdapter {

    private TypedArray questions;
    private TypedArray answers;

    public FaqAdapter() {
      questions = getResources().obtainTypedArray(ResourceIds.StringArrayIds.support_questions);
      answers = getResources().obtainTypedArray(ResourceIds.StringArrayIds.support_answers);
    }

    @Override public Object getItem(int i) {
      return i;
    }

    @Override public int getCount() {
      // The row count comes only from the questions array.
      return questions.length();
    }

    @Override public long getItemId(int i) {
      return i;
    }

    @Override public View getView(final int i, View view, ViewGroup viewgroup) {
      // A recycled row is reused and refreshed with the new pair, so a row keeps no data from a
      // previous position.
      FAQView faqView = (FAQView) view;
      if (faqView == null) {
        faqView = (FAQView) LayoutInflater.from(getActivity()).inflate(ResourceIds.LayoutIds.adscend_list_item_faq, null);
      }

      faqView.setModel(questions.getString(i), answers.getString(i));
      faqView.refresh();
      return faqView;
    }
  }
}
