package unnamed;

import android.os.Handler;

/**
 * Singleton holding Handler timers for availability polling and credit refresh, plus a cooldown
 * flag. Handlers are created on first use on the calling thread's looper.
 */
public class RefreshScheduler {
    private int availabilityIntervalMs = 3 * 60 * 1000;
    private int refreshIntervalMs = 3000;

    private Handler availabilityHandler;
    private Runnable availabilityRunnable;
    private Handler offerWallHandler;
    private Runnable offerWallRunnable;
    private Handler surveysHandler;
    private Runnable surveysRunnable;
    private Handler cooldownHandler;
    private Runnable cooldownRunnable;
    private boolean refreshAllowed = true;

    private static RefreshScheduler instance = null;

    private RefreshScheduler() {
        refreshAllowed = true;
    }

    public static RefreshScheduler getInstance() {
        if (instance == null)
            instance = new RefreshScheduler();

        return instance;
    }

    /**
     * Always returns true. Its only effect is to start a 3000 ms cooldown when refreshAllowed is
     * set, and to clear that flag.
     */
    public boolean canRefresh() {
        if (refreshAllowed) {
            refreshAllowed = false;
            startCooldown();
        }
        return true;
    }

    private void startCooldown() {
        if (cooldownHandler == null) {
            cooldownHandler = new Handler();
        }
        if (cooldownRunnable == null) {
            cooldownRunnable = new Runnable() {
                @Override
                public void run() {
                    refreshAllowed = true;
                }
            };
        }
        else {
            cooldownHandler.removeCallbacks(cooldownRunnable);
        }
        cooldownHandler.postDelayed(cooldownRunnable, refreshIntervalMs);
    }

    public void scheduleAvailabilityCheck(int availableOffers) {
        // Offer counts pick the next poll interval: 40 or more gives 60 min, 20–39 gives 40 min,
        // 10–19 gives 20 min, 5–9 gives 10 min. Below 5 keeps the previous value, which starts at
        // 3 min.
        if (availableOffers >= 40) {
            availabilityIntervalMs = 60 * 60 * 1000;
        } else if (availableOffers >= 20 && availableOffers < 40) {
            availabilityIntervalMs = 40 * 60 * 1000;
        } else if (availableOffers >= 10 && availableOffers < 20) {
            availabilityIntervalMs = 20 * 60 * 1000;
        } else if (availableOffers >= 5 && availableOffers < 10) {
            availabilityIntervalMs = 10 * 60 * 1000;
        }

        if (availabilityHandler == null) {
            availabilityHandler = new Handler();
        }
        if (availabilityRunnable == null) {
            availabilityRunnable = new Runnable() {
                @Override
                public void run() {
                    OfferWallLoader.getInstance().checkAvailability();
                }
            };
        }
        else {
            // The pending check is removed first, so there is only ever one availability poll
            // queued.
            availabilityHandler.removeCallbacks(availabilityRunnable);
        }

        availabilityHandler.postDelayed(availabilityRunnable, availabilityIntervalMs);
    }

    /**
     * The handler and runnable of each ad type are built on first use and kept, so a new call
     * replaces the refresh that is still pending.
     */
    public void scheduleRefresh(AdType adType) {
        if (adType == AdType.OFFER_WALL) {
            scheduleRefreshWith(adType, offerWallHandler, offerWallRunnable);
        } else if (adType == AdType.SURVEYS) {
            scheduleRefreshWith(adType, surveysHandler, surveysRunnable);
        }
    }

    public void scheduleRefreshWith(final AdType adType, Handler handler, Runnable runnable) {
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (adType == AdType.OFFER_WALL) {
                        OfferWallManager.getInstance().showOfferWall();
                    } else if (adType == AdType.SURVEYS) {
                        OfferWallManager.getInstance().showSurveys();
                    }
                }
            };
        }
        else {
            handler.removeCallbacks(runnable);
        }
        if (adType == AdType.OFFER_WALL) {
            offerWallHandler = handler;
            offerWallRunnable = runnable;
        } else if (adType == AdType.SURVEYS) {
            surveysHandler = handler;
            surveysRunnable = runnable;
        }
        // The refresh is fixed at 3 minutes and does not use refreshIntervalMs.
        handler.postDelayed(runnable, 3 * 60 * 1000);
    }
}
