package com.garnelor.ahb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class ResponseParserTest {

    @Test
    public void codeZeroGivesData() throws Exception {
        List<String> data = new ResponseParser<List<String>>(TypeToken.getParameterized(List.class, String.class).getType())
                .onParse("{\"code\":0,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}");
        assertEquals(Arrays.asList("a", "b"), data);
    }

    @Test
    public void otherCodeIsAnErrorCarryingCodeAndMsg() {
        try {
            new ResponseParser<String>(String.class).onParse("{\"code\":401,\"msg\":\"token expired\",\"data\":\"x\"}");
            fail("a non-zero code must not give data");
        } catch (ServerException e) {
            assertEquals(401, e.getCode());
            assertEquals("token expired", e.getMessage());
            assertEquals("token expired", new ErrorInfo(e).getErrorMsg());
        }
    }
}
