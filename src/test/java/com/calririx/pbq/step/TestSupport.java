package com.calririx.pbq.step;

import android.os.Looper;

import com.calririx.pbq.step.presenter.Presenter;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the API stand-in as a rule, and a wait for the asynchronous replies.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; fails after 5 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets every request in flight answer, then runs the answers on the main looper.
     */
    public static void settle() {
        OkHttpClient client = ReflectionHelpers.getField(Presenter.getInstance(RuntimeEnvironment.getApplication()), "client");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fresh API stand-in for each test, with the app pointed at it.
     */
    public static class Api extends ExternalResource {
        public ApiServer server;

        @Override
        protected void before() {
            // ButterKnife turns clicks back on from a runnable posted to the main looper; one
            // left over by the previous test would be lost with that test's looper.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            server = ApiServer.start(0);
            System.setProperty(Presenter.BASE_PROPERTY, server.base());
        }

        @Override
        protected void after() {
            System.clearProperty(Presenter.BASE_PROPERTY);
            server.stop();
        }
    }
}
