/*
 * Reads little-endian binary fields from a DataInputStream, whose own readInt and readFloat are
 * big-endian, and splits 12-bit pairs out of packed bytes. Each reader advances the stream past
 * its field, so calls must follow the stream's field order.
 */
package com.garnelor.ahb.utils;

import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArchiveUtil {

    //从文件流中取4个字节，反转字节顺序，并转为INT
        public static int readInt(DataInputStream in) throws Exception
        {
            // Bytes 01 00 00 00 give 1.
            byte [] dataArray = new byte[4];
            in.read(dataArray, 0, 4);
            //反转字节顺序
            return ByteBuffer.wrap(dataArray, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        }
    public static int readInt2(DataInputStream in) throws Exception
    {
        byte [] dataArray = new byte[4];
        in.read(dataArray, 0, 4);
        //反转字节顺序
        return ByteBuffer.wrap(dataArray, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
        /**
         * Bytes 00 00 80 3F give 1.0.
         */
        public static float readFloat(DataInputStream in) throws Exception
        {
            byte [] dataArray = new byte[4];
            in.read(dataArray, 0, 4);
            return   ByteBuffer.wrap(dataArray, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        }
    //读文本型（跳过内容），返回长度前缀及UNICODE字符所占字节数
        public static int readString(DataInputStream in,String ModuleID) throws Exception
        {
        int wCharFlag = 0;
        int wStrLen = 0;
        int wLeadLen = 1;
        int nLen = 0;
        // The length bytes are unsigned (0-255); a 0xFF marker byte reads as 255.
        nLen = in.readUnsignedByte();
        // A first byte of 0xFF is a marker, not a length; the next two bytes pick the format.
        if (nLen == 0xFF) { //UNICODE字符
            short b1 = in.readByte();
            short b2 = in.readByte();
                // -2 and -1 are the signed bytes FE FF. Example: FF FE FF 03 skips six bytes and
                // returns 4 + 6 = 10.
                if (b1 == -2 && b2 == -1) { //UNICODE字符低字节在前
                    nLen = in.readUnsignedByte();
                    wCharFlag = 2;
                    wLeadLen = 1 + 2 + 1;
                } else {    //非标准UNICODE字符串,高字节在前
                    // Single-byte characters add nothing to the returned count, so this branch
                    // returns 3.
                    nLen = ((b1 & 0xFF) * 256) + (b2 & 0xFF);
                    wCharFlag = 0;
                    wLeadLen = 1 + 2;
                }
        }
        // Without a marker, the one prefix byte is the length: 05 skips five bytes and returns 1.
        wStrLen = wLeadLen;
        //读出对应字节，但不赋值
        for (int i = 0; i < nLen; i++) {
            if (wCharFlag != 0) {   //是UNICODE串
                byte [] dataArray = new byte[2];
                in.read(dataArray, 0, 2);
                char c = ByteBuffer.wrap(dataArray, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getChar();
                wStrLen += 2;
            } else { //非UNICODE串
                in.readByte();
            }
        }
            return wStrLen;
        }

        //由3个字节拆出2个12位INT
        public  static int[] readTwoIntFromThreeBytes(byte b0, byte b1, byte b2) throws Exception
        {
          // Bytes AB CD EF give 2748 (0xABC) and 3567 (0xDEF); each result lies in 0 to 4095.
          int[] re = new int[2];
            re[0] = (b0 & 0xFF) * 16 + ((b1 & 0xF0) / 16); //首字节+中间字节的高4位
            re[1] = (b1 & 0x0F) * 256 + (b2 & 0xFF); //中间字节的低4位+末字节
            return re;
        }

}
