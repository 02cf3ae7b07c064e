package com.norrevik.circketlive.volley.controller.baseController;

import static com.norrevik.circketlive.ApiServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrevik.circketlive.ApiServer;
import com.norrevik.circketlive.volley.controller.DetailController;
import com.norrevik.circketlive.volley.controller.InterfaceController;
import com.norrevik.circketlive.volley.controller.ReportController;
import com.norrevik.circketlive.volley.responce.InterfaceResponce;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
    @Rule
    public final ApiServer api = new ApiServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> codes = new ArrayList<>();
    private final List<ResponsePayload> payloads = new ArrayList<>();
    private final RequestListener listener = (payload, code) -> {
        codes.add(code);
        payloads.add(payload);
    };

    @Test
    public void historyRequestPostsAndReturnsContributors() {
        api.reply(200, "{\"contributors\":[\"ak\",\"us\",\"nc\"],\"producttypes\":[\"origin\",\"shakemap\"]}");
        InterfaceController controller = new InterfaceController(app, listener);
        controller.setHttpClient(api.url("/history"));
        controller.setHistoryParams();
        controller.showHistroyRequest();
        waitFor(() -> !codes.isEmpty());

        assertEquals("POST /history {\"request_type_sent\":\"EARNING_HISTORY\"}", api.requests.get(0));
        assertEquals(Arrays.asList(104), codes);
        assertEquals(ResponsePayload.ResponseStatus.SUCCESS, payloads.get(0).getStatus());
        InterfaceResponce response = (InterfaceResponce) payloads.get(0).getResponseObject();
        assertEquals(Arrays.asList("ak", "us", "nc"), response.getDataList());
        assertEquals(3, response.getContributorsList().size());
        assertEquals("nc", response.getContributorsList().get(2).getContributor());
        assertEquals(2, response.getmProducttypesList().size());
        assertEquals("origin", ((InterfaceResponce.Producttypes) response.getmProducttypesList().get(0)).getmProducttypes());
    }

    @Test
    public void aReplyThatFailsToParseIsReportedOnceAsAnException() {
        api.reply(200, "{\"status\":\"ok\"}");
        InterfaceController controller = new InterfaceController(app, listener);
        controller.setHttpClient(api.url("/history"));
        controller.showHistroyRequest();
        waitFor(() -> !codes.isEmpty());

        assertEquals(Arrays.asList(104), codes);
        assertEquals(ResponsePayload.ResponseStatus.EXCEPTION, payloads.get(0).getStatus());
    }

    @Test
    public void withNoNetworkTheListenerHearsAtOnce() {
        ApiServer.cutNetwork();
        DetailController detail = new DetailController(app, listener);
        detail.setHttpClient(api.url("/score?id="), "11");
        detail.detailRequest();
        InterfaceController history = new InterfaceController(app, listener);
        history.setHttpClient(api.url("/history"));
        history.showHistroyRequest();

        assertEquals(Arrays.asList(RequestListener.DETAIL_REQUEST, RequestListener.INTERFACE_REQUEST), codes);
        assertEquals(ResponsePayload.ResponseStatus.NO_NETWORK, payloads.get(0).getStatus());
        assertEquals(ResponsePayload.ResponseStatus.NO_NETWORK, payloads.get(1).getStatus());
        assertTrue(api.requests.isEmpty());
    }

    @Test
    public void parseJsonResponseSetsTheStatus() {
        ReportController controller = new ReportController(app, listener);

        controller.parseJsonResponse("  ");
        assertEquals(ResponsePayload.ResponseStatus.FAILED, controller.getResponsePayload().getStatus());
        assertEquals("No response available.", controller.getResponsePayload().getMessage());

        controller.parseJsonResponse("{\"success_code\":\"1\",\"error_code\":\"3\",\"error_desc\":\"bad\"}");
        assertEquals(3, controller.getResponsePayload().getStatus());
        assertEquals("bad", controller.getResponsePayload().getMessage());

        controller.parseJsonResponse("not json");
        assertEquals(ResponsePayload.ResponseStatus.EXCEPTION, controller.getResponsePayload().getStatus());
        assertTrue(controller.getResponsePayload().getException() instanceof JSONException);
    }
}
