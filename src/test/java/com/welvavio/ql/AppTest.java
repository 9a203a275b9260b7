package com.welvavio.ql;

import org.junit.After;

/**
 * Robolectric makes a new MainApplication for each test in the same class loader, while the holder that lets
 * MainApplication start only once is static: each test lets the next one start the app again.
 */
public abstract class AppTest {

    @After
    public void releaseApplication() {
        MainApplication.instanceHolder.value = null;
    }
}
