/*
 * Checks how the Presenter's GET and POST helpers deliver replies from the test API server. A
 * normal body reaches onSuc, an error reply reaches onFal with a parsed ErrorCode, and a
 * connection failure reaches onFal with the exception and no ErrorCode. Each test sends a request
 * with an Answer callback and blocks in TestSupport.waitFor until done is set.
 */
package com.calririx.pbq.step.presenter;

import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    private final Presenter presenter = Presenter.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Records what reached the callback.
     */
    private static class Answer extends PaoCallBack {
        String body;
        Exception error;
        String errorStr;
        ErrorCode errorBean;
        boolean done;

        /**
         * Both methods set done last, so waitFor sees a finished answer only after its fields are
         * filled.
         */
        @Override
        protected void onSuc(String body) {
            this.body = body;
            done = true;
        }

        @Override
        protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
            error = e;
            this.errorStr = errorStr;
            this.errorBean = errorBean;
            done = true;
        }
    }

    /**
     * Blocks for at most 5 s, the limit in TestSupport.waitFor, which fails the test if no
     * callback arrives in that time.
     */
    private Answer get(String url, Map<String, String> params) {
        Answer answer = new Answer();
        presenter.getPaoBuSimple(url, params, answer);
        TestSupport.waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void replyBodyReachesOnSucWithTheQueryAndTheFormSent() {
        Map<String, String> params = new HashMap<>();
        params.put("headtoken", "0");
        Answer answer = get("https://api.shop-backend.example/v1/ShopAddr", params);
        assertTrue(answer.body, answer.body.contains("\"consigner\""));

        params.put("name", "测试店");
        params.put("latitude", "31.2304");
        params.put("longitude", "121.4737");
        Answer posted = new Answer();
        // The same map, now also holding the name and coordinates, is posted. It is then sent
        // again as a GET to the Business list, whose reply must contain the posted name.
        presenter.postPaoBuSimple("https://api.pedometer-app.example/v1/Business", params, posted);
        TestSupport.waitFor(() -> posted.done);
        assertNull(posted.errorStr, posted.error);
        assertTrue(get("https://api.pedometer-app.example/v1/Business", params).body.contains("测试店"));
    }

    @Test
    public void errorReplyReachesOnFalWithItsErrorCode() {
        Map<String, String> params = new HashMap<>();
        params.put("headtoken", "t1");
        // The token "t1" gets the not-found reply: onFal with no exception, error 404 and its
        // message.
        Answer answer = get("https://api.shop-backend.example/v1/ShopAddr", params);
        assertNull(answer.body);
        assertNull(answer.error);
        assertEquals("Not Found Data", answer.errorBean.getMessage());
        assertEquals(404, answer.errorBean.getError());
    }

    @Test
    public void unreachableServerReachesOnFalWithoutErrorCode() {
        // Nothing is expected to accept connections on port 1 of the loopback address. The rule's
        // after() clears this property again.
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        Answer answer = get("https://api.stepapp.example/v1/user/0", null);
        assertNotNull(answer.error);
        assertEquals(answer.error.getMessage(), answer.errorStr);
        assertNull(answer.errorBean);
    }
}
