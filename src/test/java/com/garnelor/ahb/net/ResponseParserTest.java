/*
 * Checks that ResponseParser turns a reply whose code is not zero into a ServerException carrying
 * that code and message, rather than returning its data, and that ErrorInfo shows the server's
 * message.
 */
package com.garnelor.ahb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ResponseParserTest {

    @Test
    public void otherCodeIsAnErrorCarryingCodeAndMsg() {
        try {
            // The reply carries a data field, so the failure comes from the code alone.
            new ResponseParser<String>(String.class).onParse("{\"code\":401,\"msg\":\"token expired\",\"data\":\"x\"}");
            fail("a non-zero code must not give data");
        } catch (ServerException e) {
            assertEquals(401, e.getCode());
            assertEquals("token expired", e.getMessage());
            assertEquals("token expired", new ErrorInfo(e).getErrorMsg());
        }
    }
}
