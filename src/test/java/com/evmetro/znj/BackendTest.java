package com.evmetro.znj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmetro.znj.common.ApiClient;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

import backend.Backend;

/** Runs each test against the backend stand-in and its data file, on this machine. */
public abstract class BackendTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0, "stubs/backend.json");
        System.setProperty(ApiClient.BASE_URL, backend.url());
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Runs the main looper until the condition holds, as the backend's answers arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
