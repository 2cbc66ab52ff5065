/*
 * Drives VibrationComm's byte-at-a-time frame reader with hand-built frames, and checks how many
 * bytes ArchiveUtil.readString reports for a short and a long string. body makes a frame body
 * whose bytes XOR to zero, and feed sends a 0xFF preamble, the ASCII header and that body through
 * the reader, keeping only the last result.
 */
package com.garnelor.ahb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

/** The vibration protocol's frame parser and the archive reader, on plain frames and strings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {

    /** Feeds a preamble of n 0xFF bytes, the header "VR03" and the body; returns the last result. */
    private static int feed(VibrationComm v, int n, byte[] body) {
        int r = -1;
        for (int i = 0; i < n; i++) {
            r = v.TEST_NIYA_FRAME_Length((byte) 0xFF);
        }
        for (byte b : "VR03".getBytes()) {
            r = v.TEST_NIYA_FRAME_Length(b);
        }
        for (byte b : body) {
            r = v.TEST_NIYA_FRAME_Length(b);
        }
        return r;
    }

    /** A body of the given size: length, command, status, data bytes; all bytes XOR to zero. */
    private static byte[] body(int size, int command) {
        byte[] f = new byte[size];
        // The length field is size minus 2, big-endian: size 78 gives 0x00, 0x4C.
        f[0] = (byte) ((size - 2) >> 8);
        f[1] = (byte) (size - 2);
        f[2] = (byte) command;
        for (int i = 4; i < size - 4; i++) {
            f[i] = (byte) (i * 3);
        }
        // f[size - 4] is still zero here, so storing the running XOR there makes the whole body
        // XOR to zero.
        byte x = 0;
        for (byte b : f) {
            x ^= b;
        }
        f[size - 4] = x;
        return f;
    }

    @Test
    public void framesAfterALongPreambleAndLargeFramesAreReadWhole() {
        VibrationComm v = new VibrationComm();
        v.setDebug(false);
        v.clearReceiveFlag();
        assertFalse(v.readyForNextCommand());
        assertEquals(7, feed(v, 20, body(78, 7)));
        // Every byte fed is counted: 20 preamble, 4 header and 78 body bytes give 102.
        assertEquals(20 + 4 + 78, v.getPreByteBufLength());
        assertTrue(v.readyForNextCommand());

        v.clearReceiveFlag();
        byte[] large = body(202, 9);
        assertEquals(9, feed(v, 5, large));
        assertEquals(large[4], v.getDataByteBuffer().get());
        assertEquals(0xB0A1, v.crc16(new byte[]{(byte) 0x80, 0x01, 0, 0}, 4));
    }

    @Test
    public void stringsOf128OrMoreCharactersAreSkippedWhole() throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Layout: byte 200 and 200 zero bytes; then FF FE FF 144 and 288 zero bytes, twice 144;
        // then 0x42 as an end marker.
        o.write(200);
        o.write(new byte[200]);
        o.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) 0xFF, (byte) 144});
        o.write(new byte[288]);
        o.write(0x42);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(o.toByteArray()));
        assertEquals(1, ArchiveUtil.readString(in, ""));
        assertEquals(4 + 288, ArchiveUtil.readString(in, ""));
        // Reading 0x42 next shows both strings were consumed exactly, stopping neither short of
        // nor past their end.
        assertEquals(0x42, in.readByte());
    }
}
