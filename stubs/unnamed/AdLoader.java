// Stand-in for the Fyber SDK's mediation adapters: a banner request fills at once with a plain placeholder banner of its first matched size (full width otherwise).
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class AdLoader {

    public static final AdLoader instance = new AdLoader();

    public Future<AdViewHolder> load(Context context, BannerAdRequest request) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        float dp = context.getResources().getDisplayMetrics().density;
        List<LabelSize> sizes = request.getCacheExtras();
        LabelSize size = sizes == null || sizes.isEmpty() ? null : sizes.get(0);
        view.setLayoutParams(size == null
                ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(50 * dp))
                : new ViewGroup.LayoutParams(Math.round(size.width * dp), Math.round(size.height * dp)));
        return CompletableFuture.completedFuture(new AdViewHolder() {
            @Override
            public View getView() {
                return view;
            }
        });
    }
}
