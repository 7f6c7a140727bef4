/*
 * Checks the app's network path end to end against a small HTTP server on loopback, with a real
 * Robolectric activity as the view. Each test sets the raw reply the server sends and issues a GET
 * or POST through a BaseModel subclass. A Recorder listener counts its callbacks, and the test
 * waits for them by idling the main looper. The server thread writes down the query, body and
 * Authorization header of the last request so the tests can assert on them. A test may change the
 * body, the login-loss codes, the empty or non-JSON replies, or the refused connection, and then
 * check what reaches the listener.
 */
package com.renvovel.teacher.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.BaseRequestHeader;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationRequest;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/**
 * A request goes BaseModel -> OkHttpNetCenter -> TransactionOkHttpStringHandler ->
 * TransactionListener, against a reply served on loopback, for a screen's view as the app sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetChainTest {

    public static class Screen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before the base onCreate runs, so whatever the base builds
            // there already sees it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initContentView() {
            // An empty FrameLayout is enough content, because the tests only need a live activity
            // to act as the IBaseView.
            setContentView(new FrameLayout(this));
        }

        @Override
        public void initPresenter() {
        }

        @Override
        protected void initEvent() {
        }
    }

    static class Model extends BaseModel {
        Model(IBaseView view) {
            super(view);
        }

        /**
         * This exposes BaseModel's protected get and post, so a test can send the same request
         * either way.
         */
        void fetch(String url, CheckAppreciationRequest request, TransactionListener listener) {
            get(url, request, listener);
        }

        void send(String url, CheckAppreciationRequest request, TransactionListener listener) {
            post(url, request, listener);
        }
    }

    static class Recorder extends TransactionListener {
        String data;
        NetWorkException failure;
        /**
         * This is counted on both the success and the failure path, so waitFor stops on whichever
         * arrives and can assert that exactly one did.
         */
        int calls;

        Recorder(IBaseView view) {
            super(view);
        }

        @Override
        public void onSuccess(String data) {
            // The base handling still runs before the result is recorded, so the test sees what
            // the view would see.
            super.onSuccess(data);
            this.data = data;
            calls++;
        }

        @Override
        public void onFailure(NetWorkException exception) {
            super.onFailure(exception);
            failure = exception;
            calls++;
        }
    }

    private HttpServer server;
    private String url;
    /**
     * These fields are volatile because the server handler writes them on its own thread and the
     * test thread reads them.
     */
    private volatile String reply;
    private volatile String seenQuery;
    private volatile String seenBody;
    private volatile String seenAuth;
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenQuery = exchange.getRequestURI().getRawQuery();
            seenAuth = exchange.getRequestHeaders().getFirst("Authorization");
            seenBody = read(exchange.getRequestBody());
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // HttpServer takes -1 as "no body", so an empty reply goes out as a 200 with no
            // content; a length of 0 would mean chunked instead.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api2/check";
        screen = Robolectric.buildActivity(Screen.class).create().get();
        // The stored account and password are what the network layer turns into the Authorization
        // header checked below.
        SharedPreferencesUtils.setParam(screen, "account", "t1");
        SharedPreferencesUtils.setParam(screen, "password", "pw");
        // OkHttpNetCenter is a singleton, so headers left by an earlier test are cleared and
        // rebuilt from the account above.
        OkHttpNetCenter.getInstance().removeAllHeaders();
        // lostLoginCodesSetIsLogOutAndReachNoListener sets this flag, so every test starts with it
        // false.
        BaseApplication.isLogOut = false;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void successReachesTheListenerWithTheRequestFieldsAndTheLogin() {
        reply = "{\"code\":0,\"msg\":\"\",\"data\":{\"started_room_ids\":\"3\"}}";
        CheckAppreciationRequest request = new CheckAppreciationRequest();
        request.item_id = "7";

        Recorder get = new Recorder(screen);
        new Model(screen).fetch(url, request, get);
        waitFor(get);
        assertEquals(reply, get.data);
        // In a GET, the request's fields go into the query; the unset fields do not appear, so the
        // query is only item_id=7.
        assertEquals("item_id=7", seenQuery);
        // The header is expected to be built from the stored account and the MD5 code of the
        // stored password.
        assertEquals(BaseRequestHeader.createBasicUrlValue("t1", MD5.getMD5Code("pw")), seenAuth);

        Recorder post = new Recorder(screen);
        new Model(screen).send(url, request, post);
        waitFor(post);
        assertEquals(reply, post.data);
        // In a POST, the same field goes into the body in form encoding instead of the query.
        assertEquals("item_id=7", seenBody);
    }

    @Test
    public void lostLoginCodesSetIsLogOutAndReachNoListener() {
        // Each of these codes comes inside a 200 JSON reply rather than as the HTTP status.
        for (int code : new int[]{700, 600, 403}) {
            BaseApplication.isLogOut = false;
            reply = "{\"code\":" + code + ",\"msg\":\"relogin\"}";
            Recorder recorder = new Recorder(screen);
            new Model(screen).fetch(url, new CheckAppreciationRequest(), recorder);
            long end = System.currentTimeMillis() + 10000;
            // The loop waits on the flag rather than on calls, because in this case the listener
            // is never called.
            while (!BaseApplication.isLogOut && System.currentTimeMillis() < end) {
                idle();
            }
            assertTrue("code " + code, BaseApplication.isLogOut);
            assertEquals("code " + code, 0, recorder.calls);
        }
    }

    @Test
    public void emptyBodyAndRefusedConnectionFail() throws Exception {
        reply = "";
        Recorder empty = new Recorder(screen);
        new Model(screen).fetch(url, new CheckAppreciationRequest(), empty);
        waitFor(empty);
        assertNull(empty.data);
        // An empty body is reported with failure code -3.
        assertEquals(-3, empty.failure.getCode());

        int closedPort;
        // A free port is bound and then released, so nothing listens on it when the request is
        // made.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Recorder refused = new Recorder(screen);
        new Model(screen).fetch("http://127.0.0.1:" + closedPort + "/api2/check", new CheckAppreciationRequest(), refused);
        waitFor(refused);
        // A refused connection is reported as -4, which is distinct from the -3 for a bad body.
        assertEquals(-4, refused.failure.getCode());
    }

    @Test
    public void aPageThatIsNotJsonFailsForARequestWithoutAScreen() {
        reply = "<html>502 Bad Gateway</html>";
        // A null view on both the model and the listener must still get the failure through.
        Recorder recorder = new Recorder(null);
        new Model(null).fetch(url, new CheckAppreciationRequest(), recorder);
        waitFor(recorder);
        assertEquals(-3, recorder.failure.getCode());
    }

    private static void waitFor(Recorder recorder) {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.calls == 0 && System.currentTimeMillis() < end) {
            // Callbacks are posted to the main looper, so it has to be idled for them to run; the
            // loop gives up after 10 seconds and lets the assertion report zero calls.
            idle();
        }
        assertEquals(1, recorder.calls);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The short sleep gives the HTTP client's threads time to finish between idles.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than swallowed.
            Thread.currentThread().interrupt();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // The request body is decoded as UTF-8 so seenBody can be compared with a Java string.
        return out.toString("UTF-8");
    }
}
