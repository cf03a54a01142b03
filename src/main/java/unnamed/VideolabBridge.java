/*
 * Starts the video activity with the SDK's credentials, and implements LogSink by turning each
 * callback into a SessionEvent for OfferWallManager.notifySession. Each callback captures its
 * arguments and posts a Runnable, so the notification runs after the call returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.offertoro.sdk.videolab.VideolabActivity;

import unnamed.OfferWallManager.SessionEvent;

/**
 * LogSink implementation that reposts every callback to the main looper. Session events therefore
 * reach OfferWallManager on the UI thread whatever thread reported them.
 */
public class VideolabBridge implements LogSink {
    private Handler handler;
    /**
     * Created on the first getInstance call; the constructor is private.
     */
    private static VideolabBridge instance = null;

    private VideolabBridge() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static VideolabBridge getInstance() {
        if (instance == null)
            instance = new VideolabBridge();
        return instance;
    }

    /**
     * The app id, secret key and publisher user id travel as intent extras under APPID, SECRETKEY
     * and PUBUID. Without an initialized SDK no activity starts, and the failure goes through
     * logIntMessage with code 13, so it reaches the logger as FATAL_ERROR.
     */
    public void launch(Activity activity) {
        if (VideolabSdk.getInstance().isInitialized()) {
            Intent intent = new Intent(activity, VideolabActivity.class);
            intent.putExtra("APPID", VideolabSdk.getInstance().getAppId());
            intent.putExtra("SECRETKEY", VideolabSdk.getInstance().getSecretKey());
            intent.putExtra("PUBUID", VideolabSdk.getInstance().getPublisherUserId());
            activity.startActivity(intent);
        } else {
            logIntMessage(13, "Videolab SDK not initialized");
        }
    }

    /**
     * Returns this same instance, so whatever receives it reports through the posting methods
     * below.
     */
    public LogSink getCallback() {
        return this;
    }

    @Override
    public void logInt(final int sessionId) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                OfferWallManager.getInstance().notifySession(SessionEvent.SESSION_CREATE_SUCCESS, sessionId, 0, null);
            }
        });
    }

    /**
     * flush is reported as SESSION_CREATE_FAIL with code 0 and no message, and notifySession then
     * calls logIntMessage(0, null) on the sink.
     */
    @Override
    public void flush() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                OfferWallManager.getInstance().notifySession(SessionEvent.SESSION_CREATE_FAIL, 0, 0, null);
            }
        });
    }

    @Override
    public void logLevel(final int level) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                OfferWallManager.getInstance().notifySession(SessionEvent.FULFILL, level, 0, null);
            }
        });
    }

    @Override
    public void close() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                OfferWallManager.getInstance().notifySession(SessionEvent.SESSION_CLOSED, 0, 0, null);
            }
        });
    }

    /**
     * Every code passed here is reported as FATAL_ERROR, not SESSION_CREATE_FAIL.
     */
    @Override
    public void logIntMessage(final int errorCode, final String errorMessage) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                OfferWallManager.getInstance().notifySession(SessionEvent.FATAL_ERROR, 0, errorCode, errorMessage);
            }
        });
    }

    /**
     * The message reaches notifySession as errorMessage, which the LOG case passes to log.
     */
    @Override
    public void log(final String message) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                OfferWallManager.getInstance().notifySession(SessionEvent.LOG, 0, 0, message);
            }
        });
    }
}
