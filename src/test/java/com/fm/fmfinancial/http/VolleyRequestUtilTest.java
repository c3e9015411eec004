/*
 * Calls VolleyRequestUtil's GET, form POST and JSON POST against the server and checks that each
 * answer reaches the listener, and that a 404 reaches the error listener with its status code.
 * Both listeners store into one shared slot, which is cleared before each request so each wait
 * sees only the new answer.
 */
package com.fm.fmfinancial.http;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.fm.fmfinancial.constant.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolleyRequestUtilTest {
    /**
     * A one-element array lets the anonymous listeners assign from inside; success and error both
     * write here, so the stored object's type tells which one was called.
     */
    private final Object[] answer = new Object[1];

    private VolleyListenerInterface listener() {
        return new VolleyListenerInterface(RuntimeEnvironment.getApplication()) {
            @Override
            public void onMySuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onMyError(VolleyError error) {
                answer[0] = error;
            }
        };
    }

    @Test
    public void getAndPostDeliverTheServersAnswer() throws Exception {
        VolleyRequestUtil.RequestGet(URL.updateVersion.abs(), listener());
        waitFor(() -> answer[0] != null);
        // The update endpoint's data holds androidNewEditionNum, here 2.
        assertEquals(2.0, new JSONObject((String) answer[0]).getJSONObject("data").getDouble("androidNewEditionNum"), 0);

        answer[0] = null;
        VolleyRequestUtil.RequestPost(URL.updateVersion.abs(), listener());
        waitFor(() -> answer[0] != null);
        assertTrue(new JSONObject((String) answer[0]).getBoolean("success"));

        answer[0] = null;
        VolleyRequestUtil.jsonRequestPost(new JSONObject().put("borrowOrder", "B1001"), URL.biao_xinxi.abs(), new VolleyJsonListenerInterface(RuntimeEnvironment.getApplication()) {
            @Override
            public void onMySuccess(JSONObject result) {
                answer[0] = result;
            }

            @Override
            public void onMyError(VolleyError error) {
                answer[0] = error;
            }
        });
        waitFor(() -> answer[0] != null);
        assertEquals("新手专享标", ((JSONObject) answer[0]).getJSONObject("data").getString("borrowName"));
    }

    @Test
    public void anUnknownAddressReachesTheErrorListener() throws Exception {
        // The server does not know app/noSuchEndpoint, so Volley reports the 404 through onMyError
        // with the network response attached.
        VolleyRequestUtil.RequestGet(URL.base() + "app/noSuchEndpoint", listener());
        waitFor(() -> answer[0] != null);
        assertEquals(404, ((VolleyError) answer[0]).networkResponse.statusCode);
    }
}
