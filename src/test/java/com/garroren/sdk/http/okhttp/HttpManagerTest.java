package com.garroren.sdk.http.okhttp;

import android.net.Uri;

import com.garroren.meixue.JobTest;
import com.garroren.meixue.R;
import com.garroren.sdk.base.BaseModel;
import com.garroren.sdk.http.ErrorTipException;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.profile.UserProfileMgr;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The HTTP layer's rules, against a local server on the server_url port that answers with the
 * status and body the request's path asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private HttpServer mServer;
    private String mLastRequest;
    private final List<String> mCalls = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Only the port of server_url is used; the server always binds loopback.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            // The request body is drained before answering so the recorded line holds the form
            // parameters.
            for (int b; (b = in.read()) != -1; ) body.write(b);
            mLastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8");
            String path = exchange.getRequestURI().getPath();
            // "<html>" cannot be parsed as the JSON model, which drives the parse-error case.
            byte[] answer = (path.equals("/bad") ? "<html>" : "{\"success\":false,\"err_msg\":\"no\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(path.equals("/500") ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();
    }

    @After
    public void stop() {
        mServer.stop(0);
        // Clearing the profile keeps the session set by one test out of the query of later tests'
        // requests.
        UserProfileMgr.getInstance().clear();
    }

    private NetRequest<BaseModel> send(final String path, NetRequest.RequestType type) {
        NetRequest<BaseModel> request = new NetRequest<BaseModel>() {
            @Override
            public String getUrl() {
                // This host and port differ from the local server. The first test still expects
                // the path and query to reach the local server, so only the path and query of this
                // URL are checked.
                return "http://203.0.113.50:8999" + path + "?method=x";
            }
        };
        request.type(type);
        // The space is there to show form encoding: it arrives as '+', as asserted below.
        request.mBodyParams.put("tel", "138 0000");
        request.addCallback(new IHttpCallback<BaseModel>() {
            @Override
            public void onSucess(BaseModel data) {
                mCalls.add("success " + data.mSuccess + " " + data.mErrMsg);
            }

            @Override
            public void onError(Exception exception) {
                // -1 marks any exception that is not an ErrorTipException, such as the refused
                // connection in the second test.
                mCalls.add("error " + (exception instanceof ErrorTipException ? ((ErrorTipException) exception).mResposeCode : -1));
            }

            @Override
            public void onCompleted() {
                mCalls.add("completed");
            }
        });
        HttpManager.addRequest(request);
        return request;
    }

    @Test
    public void jsonAnswerGoesToSuccessWithSessionAndFormBodyAtTheSetServer() {
        UserProfileMgr.getInstance().setSession("s1");
        NetRequest<BaseModel> request = send("/api/gateway/router", NetRequest.RequestType.POST);
        // Two entries means one outcome callback plus onCompleted.
        JobTest.waitFor(() -> mCalls.size() == 2);
        // A failed business answer is still a 2xx JSON answer: the presenter reads mSuccess.
        assertEquals("[success false no, completed]", mCalls.toString());
        assertEquals("POST /api/gateway/router?method=x&session=s1 tel=138+0000", mLastRequest);
        assertTrue(request.isFinish());
    }

    @Test
    public void errorStatusBadBodyAndNoServerGoToError() throws Exception {
        send("/500", NetRequest.RequestType.GET);
        JobTest.waitFor(() -> mCalls.size() == 2);
        send("/bad", NetRequest.RequestType.GET);
        JobTest.waitFor(() -> mCalls.size() == 4);
        // With the server stopped, the third request cannot connect.
        mServer.stop(0);
        send("/api", NetRequest.RequestType.GET);
        JobTest.waitFor(() -> mCalls.size() == 6);
        // Status 500 gives ErrorTipException code 500, and the unparsable body gives code 0.
        assertEquals("[error 500, completed, error 0, completed, error -1, completed]", mCalls.toString());
        // mLastRequest still holds /bad because the third request never reached the server. A GET
        // carries an empty body, so the line ends in a space.
        assertTrue(mLastRequest.startsWith("GET /bad?method=x "));
    }

    @Test
    public void finishedRequestGetsNoCallback() throws Exception {
        NetRequest<BaseModel> request = send("/api", NetRequest.RequestType.GET);
        request.finish();
        // The wait lets the answer arrive, and idling the main looper then runs any posted
        // callback, so an empty list shows the finished request was dropped.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[]", mCalls.toString());
        // The next request goes through.
        send("/api", NetRequest.RequestType.GET);
        JobTest.waitFor(() -> mCalls.size() == 2);
    }
}
