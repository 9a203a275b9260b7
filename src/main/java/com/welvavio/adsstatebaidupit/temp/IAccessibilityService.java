/*
 * An accessibility service that receives events and interrupt calls from the system but does
 * nothing with either.
 */
package com.welvavio.adsstatebaidupit.temp;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public final class IAccessibilityService extends AccessibilityService {

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }
}
