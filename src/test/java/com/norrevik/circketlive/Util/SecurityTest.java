package com.norrevik.circketlive.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SecurityTest {

    @Test
    public void hexConvertsBothWays() {
        byte[] bytes = {0, 10, 15, 16, 127, (byte) 128, (byte) 255};
        assertEquals("000a0f107f80ff", Security.bytesToHex(bytes));
        assertArrayEquals(bytes, Security.hexToBytes("000a0f107f80ff"));
        assertEquals("score", Security.decrypt(Security.encrypt("score")));
    }

    @Test
    public void hexToBytesNeedsTwoDigits() {
        assertNull(Security.hexToBytes(null));
        assertNull(Security.hexToBytes("a"));
    }
}
