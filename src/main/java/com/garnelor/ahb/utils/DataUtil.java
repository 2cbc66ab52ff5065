/*
 * Decodes one packed binary record into up to four channels of vibration samples and derived
 * readings, then picks the amplitudes at one, two and three times the running speed.
 * readFromByteBuffer works in two passes over the channel definitions. The first pass reads a
 * nine-byte calibration header for each enabled channel whose measure type is below 4 and stores
 * the factors on the definition. The second pass reads those same definitions back while decoding
 * the sample blocks, and for version 21 and later it reads power values. calcX123 runs last, on
 * the spectra left in each channel's FCH array.
 */
package com.garnelor.ahb.utils;

import android.util.Log;

import cn.niya.instrument.vibration.data.util.GAlg;

import com.garnelor.ahb.model.ConstantsVA;
import com.garnelor.ahb.model.NiyaChannelData;
import com.garnelor.ahb.model.NiyaChannelDef;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataUtil {

    /**
     * Returns four channel slots, or null on any decoding exception. Definition i fills slot i, so
     * an enabled definition past index 3 throws and yields null. The buffer is consumed in order:
     * all calibration headers, then the sample blocks and per-channel power words in definition
     * order, then the trailing power word.
     */
    public static List<NiyaChannelData> readFromByteBuffer(ByteBuffer byteBuffer, List<NiyaChannelDef> channelDefList, int version, boolean debug) {
        List<NiyaChannelData> channelDataList = new ArrayList<NiyaChannelData>();
        try {
            Date d = new Date();
            // The slots are created whether or not a channel is enabled, so disabled channels keep
            // the values from the NiyaChannelData constructor.
            for (int i = 0; i < 4; i++) {
                channelDataList.add(new NiyaChannelData(i));
            }
            for (int i = 0; i < channelDefList.size(); i++) {
                NiyaChannelDef channelDef = channelDefList.get(i);
                // Only measure types 0 to 3 carry a calibration header. Other enabled channels
                // read nothing here.
                if (channelDef.isEnabled() && channelDef.getMeasureType() < 4) {
                    // Run first so a channel whose reference value is not positive still has the
                    // factors from initCalParam, since the setters below are skipped then.
                    channelDef.initCalParam();
                    byte[] b1 = new byte[3];
                    b1[0] = byteBuffer.get();
                    b1[1] = byteBuffer.get();
                    b1[2] = byteBuffer.get();
                    int position = byteBuffer.position();
                    int pk0 = 0;
                    int rms0 = 0;
                    int baseline = 0;
                    int rpkref = 0;
                    int rrmsref = 0;
                    float refValue = 0;
                    // The first triple yields the zero offset of the peak and the baseline. The
                    // second and third yield the RMS offset with the peak reference, and the RMS
                    // reference with the reference value.
                    int[] v = ArchiveUtil.readTwoIntFromThreeBytes(b1[0], b1[1], b1[2]);
                    pk0 = v[0];
                    baseline = v[1];

                    byte[] b2 = new byte[3];
                    b2[0] = byteBuffer.get();
                    b2[1] = byteBuffer.get();
                    b2[2] = byteBuffer.get();

                    v = ArchiveUtil.readTwoIntFromThreeBytes(b2[0], b2[1], b2[2]);
                    rms0 = v[0];
                    rpkref = v[1];

                    byte[] b3 = new byte[3];
                    b3[0] = byteBuffer.get();
                    b3[1] = byteBuffer.get();
                    b3[2] = byteBuffer.get();

                    v = ArchiveUtil.readTwoIntFromThreeBytes(b3[0], b3[1], b3[2]);
                    rrmsref = v[0];
                    refValue = v[1];

                    // fall back to default calibration when the baseline is out of range
                    if (baseline < 1900 || baseline > 2900) {
                        baseline = 2330;
                        pk0 = 18;
                        rpkref = 304;
                        rms0 = 4;
                        rrmsref = 205;
                        refValue = 20;
                    }
                    // Type 1 treats the reference as a peak-to-peak value, type 2 as a peak and
                    // type 3 as an RMS value, and converts it to the peak (varsB) and RMS (varsA)
                    // it implies. With the default calibration and type 2: varsB = 20 and varsA =
                    // 14.14, so rpk = (304 - 18) / 20 = 14.3 and rrms = (205 - 4) / 14.14 ≈ 14.2.
                    float varsA = refValue;
                    float varsB = refValue;
                    if (refValue > 0) {
                        int varsType = channelDef.getMeasureType();
                        if (varsType == 1) {
                            varsB = (float) (refValue * 0.5);
                            varsA = (float) (varsB * 0.707);
                        } else if (varsType == 2) {
                            varsA = (float) (refValue * 0.707);
                            varsB = refValue;
                        } else if (varsType == 3) {
                            varsA = refValue;
                            varsB = (float) (refValue * 1.414);
                        }
                        float rpk = (float) ((rpkref - pk0) * 1.0 / varsB);
                        float rrms = (float) ((rrmsref - rms0) * 1.0 / varsA);
                        // Zero is replaced because rrms later divides the measured RMS and the
                        // type 3 samples.
                        if (rrms == 0) {
                            rrms = 1;
                        }
                        channelDef.setCalBaseline(baseline);
                        channelDef.setCalRpk(rpk);
                        channelDef.setCalRrms(rrms);
                        channelDef.setCalPk0(pk0);
                        channelDef.setCalRms0(rms0);
                    }
                }
            }
            // Counts the measure channels decoded so far. The power reads below test it to decide
            // whether a padding byte comes first.
            int channelNum = 0;
            boolean hasReadOnePower=false;
            for (int i = 0; i < channelDefList.size(); i++) {
                NiyaChannelDef channelDef = channelDefList.get(i);
                if (channelDef.isEnabled()) {
                    int sampleNum = channelDef.getSampleNum();
                    float sampleFreq = channelDef.getSampleFreq();
                    float rpm = channelDef.getRpm();
                    // Each three-byte group holds two samples, so sampleNum 1024 needs 512 groups,
                    // or 1536 bytes.
                    int sampleLen = sampleNum / 2;
                    NiyaChannelData channelData = channelDataList.get(i);
                    channelData.setSampleNum(sampleNum);
                    channelData.setSampleFreq(sampleFreq);
                    channelData.setRpm(rpm);
                    // Sizes the TCH and FCH arrays before they are filled by index.
                    channelData.initData(sampleNum);
                    String tag = channelDef.getName();
                    if (channelDef.getMeasureType() < 4) {
                        channelNum++;
                        int baseline = channelDef.getCalBaseline();
                        float calRpk = channelDef.getCalRpk();
                        float calRrms = channelDef.getCalRrms();
                        for (int j = 0; j < sampleLen; j++) {
                            int remainingByte = byteBuffer.remaining();
                            // A short buffer stops the loop early, and the remaining array entries
                            // keep what initData gave them.
                            if (remainingByte < 3) {
                                if (debug)
                                    Log.i("DataUtil", "not enough data in byteBuffer, index is " + (j * 2) + " remain is " + remainingByte);
                                break;
                            }
                            byte b1 = byteBuffer.get();
                            byte b2 = byteBuffer.get();
                            byte b3 = byteBuffer.get();
                            int value2 = 0;
                            int value1 = 0;
                            int[] vs = ArchiveUtil.readTwoIntFromThreeBytes(b1, b2, b3);
                            value1 = vs[0];
                            value2 = vs[1];
                            float d2 = value1 - baseline;
                            float d3 = value2 - baseline;
                            if (j < 20 && debug) {
                                Log.i("DataUtil", "bytes:" + Integer.toHexString(b1 & 0xff) + " " + Integer.toHexString(b2 & 0xff) + " " + Integer.toHexString(b3 & 0xff));
                                Log.i("DataUtil", "value:" + d2 + " " + d3 + " baseline:" + baseline + " value1 :" + value1 + " " + value2);
                            }
                            // Both arrays get the same baseline-subtracted values. TCH stays in
                            // the time domain, and FCH is transformed in place next.
                            channelData.getM_pflSampleDataTCH()[j * 2] = d2;
                            channelData.getM_pflSampleDataTCH()[j * 2 + 1] = d3;
                            channelData.getM_pflSampleDataFCH()[j * 2] = d2;
                            channelData.getM_pflSampleDataFCH()[j * 2 + 1] = d3;

                        }
                        GAlg.kkfft(channelData.getM_pflSampleDataFCH(), sampleNum, 0, 1);
                        float pp = GAlg.caculatePP(channelData.getM_pflSampleDataTCH(), sampleNum);
                        float margin = (float) GAlg.CHR_GetMAR(channelData.getM_pflSampleDataTCH(), sampleNum, pp);
                        // Half the peak-to-peak value, less the zero offset, scaled by the peak
                        // factor and made non-negative. For example, pp 600 with pk0 18 and calRpk
                        // 14.3 gives (300 - 18) / 14.3 ≈ 19.7, stored as pk with pk2pk ≈ 39.4.
                        float pk = ((float) (pp * 0.5) - channelDef.getCalPk0()) / calRpk;
                        if (pk < 0) {
                            pk = -pk;
                        }
                        channelData.setPk(pk);
                        channelData.setPk2pk(2 * pk);
                        channelData.setMargin(margin);

                        float rms = GAlg.caculateRMS(channelData.getM_pflSampleDataTCH(), sampleNum);
                        float kur = (float) GAlg.CHR_GetKUR(channelData.getM_pflSampleDataTCH(), sampleNum);

                        // Same correction as the peak: the offset is subtracted, the result is
                        // divided by the RMS factor, and the sign is dropped.
                        rms = (rms - channelDef.getCalRms0()) / calRrms;
                        if (rms < 0) {
                            rms = -rms;
                        }
                        channelData.setRMS(rms);
                        channelData.setVarA(calRrms);
                        channelData.setVarB(calRpk);
                        channelData.setKurtosis(kur);
                        float amp = 0;
                        // The measure type picks which reading becomes the channel amplitude and
                        // how both arrays are scaled into units. Type 0 leaves amp at 0 and the
                        // arrays unscaled.
                        int varsType = channelDef.getMeasureType();
                        if (varsType == 1) {
                            amp = channelData.getPk2pk();
                            for (int j = 0; j < channelData.getM_pflSampleDataTCH().length; j++) {
                                channelData.getM_pflSampleDataTCH()[j] = channelData.getM_pflSampleDataTCH()[j] * 2 / calRpk;
                                channelData.getM_pflSampleDataFCH()[j] = channelData.getM_pflSampleDataFCH()[j] * 2 / calRpk;
                            }
                        } else if (varsType == 2) {
                            amp = channelData.getPk();
                            for (int j = 0; j < channelData.getM_pflSampleDataTCH().length; j++) {
                                channelData.getM_pflSampleDataTCH()[j] = channelData.getM_pflSampleDataTCH()[j] / calRpk;
                                channelData.getM_pflSampleDataFCH()[j] = channelData.getM_pflSampleDataFCH()[j] / calRpk;
                            }
                        } else if (varsType == 3) {
                            amp = channelData.getRMS();
                            for (int j = 0; j < channelData.getM_pflSampleDataTCH().length; j++) {
                                channelData.getM_pflSampleDataTCH()[j] = channelData.getM_pflSampleDataTCH()[j] / calRrms;
                                // Only the spectrum gets the extra 0.707 factor for RMS channels.
                                channelData.getM_pflSampleDataFCH()[j] = (float) (channelData.getM_pflSampleDataFCH()[j] / calRrms * 0.707);
                            }
                        }

                        channelData.setAmp(amp);
                        channelData.setUnitName(channelDef.getUnitName());
                        String directStr = ConstantsVA.DIRECTION[i];
                        // Measure channels skip the power-word reads below.
                        continue;
                    }
                    // Reached only for enabled channels of type 4 or more, on version 21 and
                    // later. Their amplitude comes from a power word, not from samples.
                    if (version >= 21) {
                        // After an odd count of measure channels (one or three) a padding byte
                        // precedes the word. The flag tells the trailing read that the byte has
                        // already been skipped.
                        if (channelNum == 1 || channelNum == 3) {
                            byteBuffer.get();
                            hasReadOnePower=true;
                        }
                        byte[] powerBytes = new byte[2];
                        powerBytes[0] = byteBuffer.get();
                        powerBytes[1] = byteBuffer.get();
                        // Little-endian signed 16-bit in tenths, so bytes E8 03 give 1000 and an
                        // amplitude of 100.0.
                        float v = ByteBuffer.wrap(powerBytes, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        channelData.setAmp((float) (v * 0.1));
                        channelData.setUnitName(channelDef.getUnitName());
                    }
                }
            }
            if (version >= 21) {
                //only read power byte value when version>=21
                byte powerByte = 0;
                    // Skips the padding byte only if no per-channel power read consumed it. Three
                    // bytes are required so that the two-byte word can still follow.
                    if (hasReadOnePower==false && (channelNum == 1 || channelNum == 3)) {
                        if (byteBuffer.remaining() < 3) {
                            if (debug)
                                Log.i("DataUtil", "not enough data in byteBuffer for power when channelNum is " + channelNum + ",byteBuffer capacity is " + byteBuffer.capacity());
                        } else {
                            powerByte = byteBuffer.get();
                        }
                    }
                    if (byteBuffer.remaining() < 2) {
                        if (debug)
                            Log.i("DataUtil", "not enough data in byteBuffer for pwoer,byteBuffer  capacity is " + byteBuffer.capacity());
                    } else {
                        byte[] powerBytes = new byte[2];
                        powerBytes[0] = byteBuffer.get();
                        powerBytes[1] = byteBuffer.get();
                        // The trailing power word is stored only on slot 0 and is not scaled.
                        short power = ByteBuffer.wrap(powerBytes, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();

                        if (channelDataList.size() > 0) {
                            NiyaChannelData channelData = channelDataList.get(0);
                            channelData.setPower(power);
                        }
                        if (debug)
                            Log.i("DataUtil", "power:" + power);
                    }

            }
        } catch (Exception e) {
            // A decoding error gives null, as a failure to reset the buffer does.
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (byteBuffer != null) {
                    // Clearing resets position and limit but keeps the contents. A failure here
                    // overrides the result with null.
                    byteBuffer.clear();
                }
            } catch (Throwable e) {
                return null;
            }
        }
        // Runs only when decoding succeeded, because both failure paths have already returned.
        calcX123(channelDataList);
        return channelDataList;
    }

    /**
     * Fills X1, X2 and X3 on each slot from its FCH array, which readFromByteBuffer has run
     * through GAlg.kkfft. Slots without a meaningful speed keep those fields unchanged.
     */
    public static void calcX123(List<NiyaChannelData> channelDataList) {
        for (int i = 0; i < channelDataList.size(); i++) {
            NiyaChannelData channelData = channelDataList.get(i);
            float sampleFreq = channelData.getSampleFreq();
            int sampleNum = channelData.getSampleNum();
            double rpm = channelData.getRpm(); // 1分钟的转速
            // Any speed at or below 1e-5 counts as no speed, and only the maximum frequency is
            // set.
            boolean HASRPM = rpm > 1e-5 ? true : false;
            float X1 = 0, X2 = 0, X3 = 0;
            channelData.setM_dXMax(sampleFreq);
            if (HASRPM) {
                double freq = rpm / 60.0;
                // The running frequency converted to a bin. For example, 1500 rpm is 25 Hz, and
                // with 1024 samples at 2560 Hz the bin is 25 * 1024 / 2560 = 10.
                int index = (int) ((float) freq * sampleNum / sampleFreq);
                // pick the larger neighbour of the base frequency bin
                int peak = index;
                // The bin after index must exist, so the running frequency has to stay below the
                // frequency of the last bin.
                if (channelData.getM_pflSampleDataFCH()[index] < channelData.getM_pflSampleDataFCH()[index + 1]) {
                    peak = index + 1;
                }
                // The lower neighbour wins when it exceeds the larger of the centre and the upper one.
                if (index > 0 && channelData.getM_pflSampleDataFCH()[index - 1] > channelData.getM_pflSampleDataFCH()[peak]) {
                    peak = index - 1;
                }
                X1 = channelData.getM_pflSampleDataFCH()[peak];

                // 幅值X2
                index = 2 * peak;
                // A harmonic whose bin falls at or past the last entry is skipped, and its
                // amplitude stays 0.
                if (index < channelData.getM_pflSampleDataFCH().length - 1) {
                    if (channelData.getM_pflSampleDataFCH()[index] < channelData.getM_pflSampleDataFCH()[index + 1]) {
                        index++;
                    }
                    if (index > 0 && channelData.getM_pflSampleDataFCH()[index - 1] > channelData.getM_pflSampleDataFCH()[index]) {
                        index--;
                    }
                    X2 = channelData.getM_pflSampleDataFCH()[index];
                }
                // 幅值X3
                index = 3 * peak;
                if (index < channelData.getM_pflSampleDataFCH().length - 1) {
                    if (channelData.getM_pflSampleDataFCH()[index] < channelData.getM_pflSampleDataFCH()[index + 1]) {
                        index++;
                    }
                    if (index > 0 && channelData.getM_pflSampleDataFCH()[index - 1] > channelData.getM_pflSampleDataFCH()[index]) {
                        index--;
                    }
                    X3 = channelData.getM_pflSampleDataFCH()[index];
                }
                channelData.setX1(X1);
                channelData.setX2(X2);
                channelData.setX3(X3);
            }
        }
    }
}
