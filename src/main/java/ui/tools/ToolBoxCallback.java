package ui.tools;

import app.core.base.sdk.InterstitialCallback;

public final class ToolBoxCallback implements InterstitialCallback {
    @Override
    public void onResult(String toolsName) {
        // No action needed
    }
}
