/*
 * Decodes a serial response fed in one byte at a time. TEST_NIYA_FRAME_Length first waits for at
 * least three 0xFF preamble bytes and then a header of 'V', 'R' and two ASCII digits. It then
 * reads a two-byte length and stores the frame in a fixed 80-byte array, or in a ByteBuffer sized
 * for the frame when it is longer. Callers must call clearReceiveFlag before each response,
 * because niyaStatus starts at -1 and input is ignored until it is reset. When a frame ends,
 * readyForNextCommand turns true, and getDataByteBuffer, getRxByteBuf and getPreByteBuf expose the
 * captured bytes. Many decoder flags and counters, such as the receive count, the end flag and
 * receiveLargeData, are static, so every instance shares them.
 */
package com.garnelor.ahb.utils;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VibrationComm {

	int RevFrameType;
	int ucPreamble_len = 5;
	int ucPollAdderss = 0;

	int validPollAdderss = 0;
	int ucBustStatus = 0;

	byte ucMasterAdderss = PRI_MASTER;
	static byte UNIGUEADDTYPE=(byte) 0x80;
	static byte POLLADDTYPE=0x00;

	private class VAPduTypeDef {
		byte length;
		byte command_type;
		byte send_status;
		byte data_len;
		byte data[] = new byte[VA_DATA_MAX_LEN];
	}

	private class MODPduTypeDef {
		byte device_id;
		byte function_code;
		byte data[] = new byte[VA_DATA_MAX_LEN];
	}

	byte FrameCheck = 0;
	int FrameByteCountPos = 0;
	int commandPos = 0;

	static int VA_DATA_MAX_LEN = 80;
	static byte PRI_MASTER = (byte) 0x80;
	static byte SEC_MASTER = 0x00;
	static byte STX = 0x02;
	static byte ACK = 0x06;
	static byte BACK = 0x01;
	
	VAPduTypeDef traVAFarme = new VAPduTypeDef();
	MODPduTypeDef revMODFarme = new MODPduTypeDef();
	VAPduTypeDef revVAFarme = new VAPduTypeDef();
	MODPduTypeDef traMODFarme = new MODPduTypeDef();

	public byte ucDeviceType;
	public byte ucManufacturer_ID;
	byte[] ucPID_Device = new byte[3];

	byte[] ucHART_USART_RX_BUF = new byte[VA_DATA_MAX_LEN];
	byte[] ucHART_USART_TX_BUF = new byte[VA_DATA_MAX_LEN];
	static byte ucPolling_flag;
	static int ucUART_Command;
	static byte ucFrameDecodeFinishFlag;
	static int ucHART_USART_RX_Amount;
	static byte ucHART_USART_RX_STA;
	static byte ucHART_DEL_flag;
	static byte ucHART_RX_Preamble_len;
	static byte ucHART_RX_over_flag;
	ByteBuffer rxByteBuf = null;
	/**
	 * Raw capture of the preamble, header and small-frame bytes. It starts at 100 bytes and
	 * doubles when full. Large-frame bytes go to rxByteBuf instead.
	 */
	ByteBuffer preByteBuf = ByteBuffer.allocate(100);
	int preByteBufLength = 0;
	static byte ucHART_USART_TX_STA;
	static byte ucHART_USART_TX_Amount;

	byte[] ucHART_RX_data = new byte[30];
	int[] ucUART_RX_data = new int[30];

	static byte ucHART_data_Right_flag;
	static byte ucHART_data_Ready_flag;
	static byte ucHART_Master_DATA_LEN;
	static int Command_temp;

	byte HART_Ready_Flag;
	byte DATA_SHARE_LEN = 28;

	int[] ucHART_Share_data = new int[28];

	static double fPV_Unit_Mod[] = { 1, 4.014629309, 0.2952997144,
			0.095586412, 101.9716212, 7.500637554, 0.14503768079, 0.01, 10,
			10.19716213, 0.01019716213, 1000.0, 1.0, 7.500637554,
			0.00986923266 };
	
	static String TAG="VibrationComm";
	
	static int NIYA_STATUS_READY=0;
	static int NIYA_STATUS_N=1;
	static int NIYA_STATUS_I=2;
	static int NIYA_STATUS_Y=3;
	static int NIYA_STATUS_A=4;
	static int NIYA_STATUS_COMMAND=5;
	/**
	 * Header matcher state. It is -1 until clearReceiveFlag sets READY, then moves through N, I, Y
	 * and A as 'V', 'R' and two digits arrive.
	 */
	int niyaStatus=-1;
	/**
	 * High byte of the frame length, held between the first and second data-phase bytes.
	 */
	int revHigh = 0;
	
	private boolean isDebug = true;
	/**
	 * Counts check-byte mismatches seen by checkCrc; nothing shown resets it.
	 */
	int errorCheck=0;
	int dataVersion=0;
	int responseStatus=0;
	public int getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(int responseStatus) {
		this.responseStatus = responseStatus;
	}

	public int getDataVersion(){
		return dataVersion;
	}
	
	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

	/**
	 * 判断当前是否可以接收下一次命令.
	 * @return true：可以接收下一次命令；false：不可以接收下一次命令
	 */
	public boolean readyForNextCommand(){
		// Set when TEST_NIYA_FRAME_Length reaches the end of a frame; only clearReceiveFlag clears
		// it.
		return (ucFrameDecodeFinishFlag==1);
	}
	
	/**
	 * Masks both bytes to unsigned 0-255 values before comparing. Returns 1 on a match; otherwise
	 * it counts the miss in errorCheck and returns -1.
	 */
	public int checkCrc(byte expectresult,byte result){
		int expect=expectresult&0x000000ff;
		int temp_result=result&0x000000ff;
		if(expect==temp_result){
			return 1;
		}
		else{
			errorCheck++;
			Log.i(TAG, "@@@@@@@@@@@@@@@@checkCrc return false,expect "+expect+",but received  "+temp_result);
			return -1;
		}
	}
	/**
	 * CRC校验
	 */
	long crc16(byte[] data, int len) {
		// CRC-16 in the Modbus form (start 0xFFFF, reflected polynomial 0xA001) over the first
		// len-2 bytes, leaving out the last two. For len 2 or less the loop never runs and 0xFFFF
		// is returned.
		long crc = 0xFFFF;
		for (int i = 0; i < len - 2; i++) {
			crc ^= (data[i] & 0xFF);
			for (int j = 0; j < 8; j++) {
				if ((crc & 0x0001 & 0xFFFF) == 0x0001) {
					crc >>= 1;
					crc = (crc ^ 0xA001);
				} else {
					crc >>= 1;
				}
			}
		}
		crc &= 0xFFFF;
		return crc;
	}

	@SuppressWarnings("unused")
	public void Clear_VA_RX_BUF() {
		// Resets only the receive buffers and positions, not the header matcher or end flags.
		// clearReceiveFlag calls this as its last step.
		RevFrameType = 0;
		FrameByteCountPos = 0;
		FrameCheck = 0;

		for (int i = 0; i < VA_DATA_MAX_LEN; i++)
			ucHART_USART_RX_BUF[i] = 0;
		// clear() resets only position and limit, so rxByteBuf keeps its capacity and old bytes
		// until a later large frame allocates a new one.
		if(rxByteBuf!=null)
			rxByteBuf.clear();
		
		if(preByteBuf!=null)
			preByteBuf.clear();
		preByteBufLength = 0;
		receiveLargeData = false;
	}
	
	
	
	public void clearReceiveFlag() {
		// Setting READY here is what lets TEST_NIYA_FRAME_Length start accepting bytes.
		niyaStatus=NIYA_STATUS_READY;
		ucFrameDecodeFinishFlag = 0;
		ucHART_RX_Preamble_len = 0;
		ucHART_USART_RX_STA = 0;
		ucHART_RX_over_flag = 0;
		ucHART_DEL_flag = 0;
		responseStatus=0;
		Clear_VA_RX_BUF();
	}
	/*-------------------------------------------------------------------------------*/
	/* 接收COM端收到的数据并根据协议类型进行相对应的处理 
	 * return >=0: success
	 *        -1:not finish yet
	 *        -2:error 
	 *        */
	/*-------------------------------------------------------------------------------*/
	static boolean receiveLargeData = false;
	/**
	 * The non-negative result is the unsigned byte at frame index 2, just after the two length
	 * bytes; responseStatus is set from index 3.
	 */
	public int TEST_NIYA_FRAME_Length(Byte inByte) {
		if(niyaStatus<0){
			return -1;
		}
		// The capture keeps every byte of the frame, so it grows when a long preamble fills it.
		if (!preByteBuf.hasRemaining()) {
			preByteBuf.flip();
			preByteBuf = ByteBuffer.allocate(preByteBuf.capacity() * 2).put(preByteBuf);
		}
		if (ucHART_DEL_flag == 0) {
			// 0xFF bytes count toward the preamble. After at least three of them, any other byte
			// is treated as header; if it does not match, niyaStatus stays where it is.
			if (inByte == (byte) 0xFF) {
				ucHART_RX_Preamble_len++;
				
				ucHART_USART_RX_STA = 0;
				preByteBuf.put(inByte);
				preByteBufLength++;
			} else {
				// Non-0xFF bytes never reset the preamble count, so the capture is discarded only
				// when a header byte comes before three 0xFFs.
				if (ucHART_RX_Preamble_len >= 3) {
					if(isDebug) Log.i(TAG, "TEST_NIYA_FRAME_Length01: ucHART_RX_Preamble_len is "+ucHART_RX_Preamble_len);
					preByteBuf.put(inByte);
					preByteBufLength++;
					if(niyaStatus==NIYA_STATUS_READY){
						if (inByte == (byte)0x56) {//56 为字母‘V
							niyaStatus=NIYA_STATUS_N;
						}
					}
					else if(niyaStatus==NIYA_STATUS_N){
						if (inByte == (byte)0x52) {//52 为字母‘R
							niyaStatus=NIYA_STATUS_I;
						}
					}
					else if(niyaStatus==NIYA_STATUS_I){
						if (inByte >= 0x30 && inByte<=0x39) {//2位数字
							niyaStatus=NIYA_STATUS_Y;//NIYA:VRI23
							// dataVersion is built from the two ASCII digits: '2' then '3' give
							// 2*10 here and +3 below, so 23.
							dataVersion=(inByte-0x30)*10;
						}
					}
					else if(niyaStatus==NIYA_STATUS_Y){
						if (inByte >= 0x30 && inByte<=0x39) {//2位数字
							niyaStatus=NIYA_STATUS_A;//NIYA:VRI23
							
							// Switches to the data phase. An Amount of -1 marks that the high
							// length byte has not arrived yet.
							DELFLAG:
								{
								FrameByteCountPos = 0;
								ucHART_DEL_flag = 1;
								ucHART_RX_Preamble_len = 0;
								ucHART_USART_RX_Amount = -1;
								receiveLargeData=false;
								revHigh = 0;
								
								dataVersion+=(inByte&0x000000FF)-0x30;
							}
						}
					}
				} else {
					preByteBuf.clear();
					preByteBufLength = 0;
				}
			}
		} else {
			// Running XOR of every data-phase byte, the check byte included, compared when the
			// frame ends.
			FrameCheck = (byte) (FrameCheck ^ inByte);
			
			if(receiveLargeData){
				int avaliable = rxByteBuf.remaining();
				if(isDebug){
					if(avaliable<800&&(avaliable%100==0))
						Log.i(TAG, "remain is "+avaliable);
				}
				if(avaliable<=0){
					ucHART_USART_RX_STA = 0;
					ucHART_RX_over_flag = 1;
					ucHART_DEL_flag = 0;
				}
				else{
					rxByteBuf.put(inByte);
					ucHART_USART_RX_STA++;
					// Rechecks right after the last free slot is filled, so the frame ends on that
					// byte instead of waiting for one more.
					if(avaliable==1){
						avaliable = rxByteBuf.remaining();
						if(avaliable<=0){
							ucHART_USART_RX_STA = 0;
							ucHART_RX_over_flag = 1;
							ucHART_DEL_flag = 0;
						}
					}
				}
			}
			else if(ucHART_USART_RX_STA>=ucHART_USART_RX_BUF.length){
				if(isDebug) Log.i(TAG, "TEST_40: ucHART_USART_RX_STA>= 50;");
				
				ucHART_USART_RX_STA=0;
				ucHART_RX_over_flag = 1;
				ucHART_DEL_flag = 0;
			}
			else{
				ucHART_USART_RX_BUF[ucHART_USART_RX_STA] = inByte;
				ucHART_USART_RX_STA++;
				preByteBuf.put(inByte);
				preByteBufLength++;
			}

			if (ucHART_DEL_flag > 0) {
				// FrameByteCountPos is 0, so this runs for the first two data bytes: the first
				// sets revHigh and the second completes Amount.
				if (ucHART_USART_RX_STA > FrameByteCountPos && ucHART_USART_RX_Amount <= 0) {
					if(ucHART_USART_RX_Amount<0){//高位长度还是负数，
						revHigh=inByte&0xff;
						ucHART_USART_RX_Amount=0;
					}
					else{
						// Amount counts the whole frame, including its two length bytes. For
						// example, high 0x00 and low 0x10 give 16 + 0 + 2 = 18.
						ucHART_USART_RX_Amount=(inByte&0x000000FF)+Math.abs(revHigh)*256+(ucHART_USART_RX_STA&0x000000FF);
						// Above 80, the rest of the frame goes to a buffer sized Amount-2. For
						// example, high 0x01 and low 0x00 give Amount 258 and a 256-byte
						// rxByteBuf.
						if(ucHART_USART_RX_Amount>VA_DATA_MAX_LEN){
							receiveLargeData=true;
							if(rxByteBuf!=null)
								rxByteBuf.clear();
							rxByteBuf = ByteBuffer.allocate(ucHART_USART_RX_Amount-ucHART_USART_RX_STA);
							if(isDebug) Log.i(TAG, "TEST_30: rxByteBuf len is "+(ucHART_USART_RX_Amount-ucHART_USART_RX_STA));
						}
						if(isDebug) Log.i(TAG, "TEST_30: ucHART_USART_RX_Amount is "+ucHART_USART_RX_Amount);
					}
				} else if (ucHART_USART_RX_Amount<=ucHART_USART_RX_STA&&ucHART_USART_RX_Amount!=0) {
					if(isDebug) Log.i(TAG, "TEST_31: is over,ucHART_USART_RX_Amount is "+ucHART_USART_RX_Amount+";ucHART_USART_RX_STA is "+ucHART_USART_RX_STA);
					ucHART_USART_RX_STA = 0;
					ucHART_RX_over_flag = 1;
					ucHART_DEL_flag = 0;
				}
			}
		}

		if (ucHART_RX_over_flag == 1) {
			ucFrameDecodeFinishFlag = 1;
			if (receiveLargeData) {
				if(isDebug) Log.i(TAG, "FrameCheck is "+(FrameCheck&0x000000FF));
				// rxByteBuf starts at frame index 2, so its index 1 is frame index 3, the same
				// status byte the small path reads.
				responseStatus=rxByteBuf.get(1);
				// The check byte is verified only when dataVersion is above 2, for example 23.
				if(dataVersion>2){
					// rxByteBuf holds frame bytes 2 to Amount-1, so the check byte that small mode
					// reads at Amount-3 is at index Amount-5 here.
					if(ucHART_USART_RX_Amount - 5 < 0 || ucHART_USART_RX_Amount - 5 >= rxByteBuf.capacity()){
						if(isDebug) Log.i(TAG,"frame length error.");
						return -2;
					}
					if(isDebug) Log.i(TAG, "DATA version is "+dataVersion+" ucHART_USART_RX_Amount is "+ucHART_USART_RX_Amount+" crc result receive is "+(rxByteBuf.get(ucHART_USART_RX_Amount - 5)&0x000000FF));
					int crcResult=checkCrc(FrameCheck, rxByteBuf.get(ucHART_USART_RX_Amount - 5));
					if(crcResult<0){
						if(isDebug) Log.i(TAG,(rxByteBuf.get(ucHART_USART_RX_Amount - 4)&0x000000FF)+"");
						int len=rxByteBuf.capacity();
						if(isDebug) Log.i(TAG,(rxByteBuf.get(len-1)&0x000000FF)+"");
						if(isDebug) Log.i(TAG,(inByte&0x000000FF)+"");
						// A running XOR of zero is accepted despite the mismatch, and the method
						// falls through to the normal return.
						if(FrameCheck!=0){
							if(isDebug) Log.i(TAG,"checkCrc Result error.");
							return -2;
						}
						else
							if(isDebug) Log.i(TAG,"FrameCheck is ZEROOO.");
					}
				}
				return (rxByteBuf.get(0)&0x000000FF);
			} else {
				// Indices are relative to FrameByteCountPos, which is 0, so the status byte is at
				// frame index 3 and the command byte at index 2.
				responseStatus=ucHART_USART_RX_BUF[FrameByteCountPos + 3];
				if(dataVersion>2){
					if(ucHART_USART_RX_Amount - 3 < 0 || ucHART_USART_RX_Amount - 3 >= ucHART_USART_RX_BUF.length){
						if(isDebug) Log.i(TAG,"frame length error.");
						return -2;
					}
					int crcResult=checkCrc(FrameCheck, ucHART_USART_RX_BUF[ucHART_USART_RX_Amount - 3]);
					if(crcResult<0){
						if(FrameCheck!=0){
							if(isDebug) Log.i(TAG,"checkCrc Result error.");
							return -2;
						}
						else
							if(isDebug) Log.i(TAG,"FrameCheck is ZEROOO.");
						
						return (ucHART_USART_RX_BUF[FrameByteCountPos + 2]&0x000000FF);
					}
				}
				return (ucHART_USART_RX_BUF[FrameByteCountPos + 2]&0x000000FF);
			}
		}
		return -1;
	}

	/**
	 * 获取帧中除去前四字节（长度、命令、状态）以外的其他数据部分。rxByteBuf 不存两个长度字节，故从其第 2 字节起。
	 * @return ByteBuffer
	 */
	public ByteBuffer getDataByteBuffer(){
		// wrap shares rxByteBuf's array and sets position 2 with the full length as limit, so
		// array().length still equals oLEN. Reads from the position return the data after the
		// command and status bytes. Returns null until a frame longer than 80 bytes has allocated
		// rxByteBuf.
		if(isDebug) Log.i(TAG,"getDataByteBuffer=========");
		ByteBuffer tempByteBuff=null;
		if(rxByteBuf!=null){
			int oLEN = rxByteBuf.array().length;
			if(isDebug) Log.i(TAG, "orginal rxByteBuf len is "+oLEN);
			tempByteBuff = ByteBuffer.wrap(rxByteBuf.array(),2,oLEN-2);
			int nLEN = tempByteBuff.array().length;
			if(isDebug) Log.i(TAG, "new  byteBuf len is "+nLEN);
		}
		return tempByteBuff;
	}
	
	/**
	 * Packs six 12-bit values into 9 bytes, two values per three bytes. main's 1191 (0x4A7) and
	 * 2301 (0x8FD) become 0x4A, 0x78, 0xFD. data needs at least six entries.
	 */
	private static byte[] shortToByteArray(short[] data) {
		byte b[] = new byte[9];
		for (int i = 0,j=0; i <= 8; i++) {
			b[i] = (byte) (data[j] >> 4);
			b[i+1] = (byte) (((data[j]& 0x0f) << 4) |((data[++j] & 0x0F00) >> 8));
			b[i+2] = (byte) (data[j++]& 0x00FF);
			
			i=i+2;
		}
		return b;
	}
	
	public boolean isNiyaStatus(){
		return niyaStatus>=0;
	}
	
	/**
	 * Short转byte的方法
	 */
	public static byte[] toByteArray(short iSource) {
	    // Little-endian: 0x1234 gives {0x34, 0x12}.
	    byte[] bLocalArr = new byte[2];
	    bLocalArr[1] = (byte)(iSource>>8);	// 向右移8位
	    bLocalArr[0] = (byte)(iSource>>0); // 向右移0位
	    return bLocalArr;
	}
	
	/**
	 * The cast truncates 1191.5 to 1191, and the packed result is discarded.
	 */
	public static void main(String[] args) throws Exception {
		float bb[] = { 1191.5f, 2301, 0, 0, 0, 0 };
		
		short sb[] = new short[bb.length];
		for (int i = 0; i < sb.length; i++) {
			sb[i] = (short) bb[i];
		}
		shortToByteArray(sb);
	}

	public ByteBuffer getRxByteBuf() {
		return rxByteBuf;
	}

	public ByteBuffer getPreByteBuf(){
		return preByteBuf;
	}
	
	/**
	 * Counts the bytes put into preByteBuf, including those carried over when it doubles.
	 */
	public int getPreByteBufLength() {
		return preByteBufLength;
	}

}
