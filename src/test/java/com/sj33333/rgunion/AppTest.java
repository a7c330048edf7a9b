/*
 * Shares one server for the whole test JVM and points the app's host property at it before each
 * test class. Helpers log a member in through the real Model and User, count the page-loading
 * threads, and poll a condition while running the main looper.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.beans.User;
import com.sj33333.rgunion.model.Model;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unionserver.UnionServer;

/** Base of the app's tests: one server stand-in for the run, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static UnionServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            // Port 0 is passed, and the port the server reports is read back for the host URL.
            server = UnionServer.start(0);
        }
        System.setProperty("rgunion.host", "http://localhost:" + server.port() + "/");
    }

    /** Logs a member in through the app's own Model and User, as LoginFragment does. */
    protected static void logIn(String username, String password) {
        Context app = RuntimeEnvironment.getApplication();
        Model model = new Model(app, true);
        // The same request the login screen sends: m=Member, a=login and the credentials.
        model.select(new PostData().add("m", "Member").add("a", "login").add("username", username).add("password", password));
        new User(app).login(model.getList());
    }

    /** The live threads that load the lists' pages. */
    protected static long loadThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("getData") && t.isAlive()).count();
    }

    /** Runs the main looper, letting the app's worker threads answer, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round first runs the main looper's queued tasks, so answers posted by worker
        // threads are delivered, and then checks. After 10 s the test fails; the 20 ms sleeps give
        // the workers time to run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
