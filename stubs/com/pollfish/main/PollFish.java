// Stand-in for the Pollfish survey SDK: takes its params; with no survey server behind it no survey is offered, so no indicator shows.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;

public final class PollFish {
    /**
     * Empty body, while the Pollfish SDK initializes itself here.
     */
    public static void initWith(Activity activity, ParamsBuilder params) {
    }

    public static class ParamsBuilder {
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder requestUUID(String uuid) {
            return this;
        }

        public ParamsBuilder indicatorPosition(Position position) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
