/*
 * Stand-in for the OneSignal 3.x push notification SDK (com.onesignal), which no registry here serves.
 * Only the members that the app calls; it registers with no server and only logs its initialisation.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenDisabled = set;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "initialised for " + context.getPackageName() + ", in focus: " + displayOption
                    + ", unsubscribe when notifications are disabled: " + unsubscribeWhenDisabled);
        }
    }
}
