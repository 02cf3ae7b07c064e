package com.norrevik.circketlive.volley.responce;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;

public class ResponseTest {

    @Test
    public void aNonNumericStatusFailsTheParse() throws Exception {
        JSONObject data = new JSONObject("{\"status\":\"ok\"}");
        assertThrows(RuntimeException.class, () -> new BaseResponse().init(data));
    }

    @Test
    public void reportDataMustBeAnArrayOfObjects() throws Exception {
        ReportResponse noData = new ReportResponse();
        noData.init(new JSONObject("{\"provider\":{\"source\":\"x\"}}"));
        assertNull(noData.getTodayCir());

        JSONObject notObjects = new JSONObject("{\"data\":[{\"title\":\"A v B\"},\"C v D\"]}");
        assertThrows(RuntimeException.class, () -> new ReportResponse().init(notObjects));
    }
}
