/*
 * Shows the user's referral code and description from stored preferences and lets the user share
 * or copy an invite link built from that code. onActivityCreated fills the texts and registers
 * this fragment as the click listener for both buttons. onClick tells the buttons apart by view
 * id.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velnelin.freecash.dollars.R;

public class ReferralFragment extends Fragment implements View.OnClickListener {
    private View rootView = null;
    private TextView referDescText;
    private Context context;
    private Button copyLinkButton;
    private Button shareButton;
    /**
     * Reset in onCreateView, so each new view gets its texts and listeners set again.
     */
    private boolean initialized = false;
    private TextView shortIdText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refer, container, false);
        initialized = false;
        this.shortIdText = rootView.findViewById(R.id.referralCode);
        this.referDescText = rootView.findViewById(R.id.referDesc);
        this.copyLinkButton = rootView.findViewById(R.id.copyinv);
        this.shareButton = rootView.findViewById(R.id.shareInviteLink);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the setup once for each new view, a restored one too.
        if (!initialized) {
            String referDesc = PrefUtils.getString(context, "referDesc", "");
            referDescText.setText(referDesc);

            initialized = true;
            copyLinkButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            shortIdText.setText(PrefUtils.getString(context, "shortid", ""));

        }
    }

    @Override
    public void onClick(View view) {
        // The code is read from preferences on each click, so the link uses the currently stored
        // value.
        String shortId = PrefUtils.getString(context, "shortid", "");

        switch (view.getId()) {
            case R.id.shareInviteLink:
                // Builds the invite message with the code appended to the link and hands it to the
                // share helper.
                String inviteText = "Make app. Get Paypal, Amazon gift cards by using this excellent app. Install app now. https://sample-app.example/invite/" + PrefUtils.getString(context, "shortid", "");
                MessageUtils.shareText(context, inviteText );
                break;
            case R.id.copyinv:

                // Copies the link to the clipboard, labelled with R.string.shortlink, then shows a
                // confirmation message.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = ClipData.newPlainText(getString(R.string.shortlink), "https://sample-app.example/invite/" + shortId);
                clipboardManager.setPrimaryClip(clip);
                MessageUtils.showMessage(getResources().getString(R.string.be_copied), context);

                break;
        }
    }
}
