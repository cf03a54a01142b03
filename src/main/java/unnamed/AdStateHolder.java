/*
 * Keeps one shared offer-check state in a static instance, starting at READY_TO_CHECK_OFFERS;
 * setState replaces the value atomically and always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AdStateHolder {

    public static AdStateHolder instance = new AdStateHolder();

    private AtomicReference<OfferCheckState> state = new AtomicReference<>(OfferCheckState.READY_TO_CHECK_OFFERS);

    public static boolean setState(OfferCheckState state) {
        instance.state.getAndSet(state);
        return true;
    }

    public static OfferCheckState getState() {
        return instance.state.get();
    }
}
