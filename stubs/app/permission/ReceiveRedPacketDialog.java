// Stand-in for the ad service's red-packet promotion dialog: it shows nothing and is never clicked.
package app.permission;

import android.content.Context;

public class ReceiveRedPacketDialog {
    public static final Companion Companion = new Companion();

    public ReceiveRedPacketDialog(Context context, String channel) {
    }

    public void show() {
    }

    public static final class Companion {
        private boolean clicked;

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
