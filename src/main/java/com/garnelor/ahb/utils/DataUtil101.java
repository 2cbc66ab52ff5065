/*
 * Decodes vibration-measurement packets from a ByteBuffer into per-channel NiyaChannelData
 * objects, in two forms. readFromByteBuffer reads calibration counts, then raw waveform samples.
 * From these it derives peak, RMS, kurtosis, margin and an FFT spectrum, and rescales them to
 * physical units with ratios stored on each NiyaChannelDef. calcX123 then picks the amplitudes at
 * 1, 2 and 3 times the rotation frequency from each spectrum through calXFreqValue.
 * readCharacterFromByteBuffer instead reads feature values already computed as little-endian
 * floats, with no waveform. Both decoders consume the buffer in channel order, change the passed
 * channel definitions in place, and normally return a list seeded with four entries.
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

public class DataUtil101 {
    /**
     * Log tag shared by every message in the class.
     */
    private static String TAG = "DataUtil";
    /**
     * The returned list always starts with four entries indexed by channel position, and only
     * enabled channels get filled. The buffer is read relatively in two passes. The first pass
     * takes 9 calibration bytes for each enabled channel of measure type below 4. The second reads
     * each channel's sample block, and on version 21 and up an optional pad byte and a power word
     * follow. Any exception stops decoding and is printed, and the partly filled list still goes
     * through calcX123.
     */
    public static List<NiyaChannelData> readFromByteBuffer(ByteBuffer byteBuffer, List<NiyaChannelDef> channels, int version,
                                                           boolean verbose) {
        List<NiyaChannelData> dataList = new ArrayList<>();

        try {
            Date d = new Date();
            // Four slots are created up front; with more than four channels, dataList.get(i)
            // throws in the second pass and control lands in the catch.
            for (int i = 0; i < 4; i++) {
                dataList.add(new NiyaChannelData(i));
            }
            for (int i = 0; i < channels.size(); i++) {
                NiyaChannelDef rd = channels.get(i);
                // Ids and display names ("通道" plus the 1-based index) are rewritten on the
                // caller's definition objects.
                rd.setId(i);
                rd.setName("通道" + (i + 1));
                if (!rd.isEnabled()) {

                    continue;
                }
                int measureType = rd.getMeasureType();

                // Types 4 and up carry no calibration bytes in this block; they are read later as
                // a single 2-byte value.
                if (measureType >= 4) {

                    continue;
                }
                rd.initCalParam();
                // Each 3-byte group is split into two ints by
                // ArchiveUtil.readTwoIntFromThreeBytes, so the three groups supply six calibration
                // counts, used below under the variable each is stored in.
                byte[] ivRpt = new byte[3];
                byte[] ivRptEu = new byte[3];
                byte[] ivRrms = new byte[3];
                ivRpt[0] = byteBuffer.get();
                ivRpt[1] = byteBuffer.get();
                ivRpt[2] = byteBuffer.get();
                byteBuffer.position();
                int[] values = ArchiveUtil.readTwoIntFromThreeBytes(ivRpt[0], ivRpt[1], ivRpt[2]);
                int ivPk0 = values[0];
                int ivBaseLine = values[1];

                ivRptEu[0] = byteBuffer.get();
                ivRptEu[1] = byteBuffer.get();
                ivRptEu[2] = byteBuffer.get();
                values = ArchiveUtil.readTwoIntFromThreeBytes(ivRptEu[0], ivRptEu[1], ivRptEu[2]);
                int ivRpkEu = values[0];
                int ivRrmsEu = values[1];

                ivRrms[0] = byteBuffer.get();
                ivRrms[1] = byteBuffer.get();
                ivRrms[2] = byteBuffer.get();
                values = ArchiveUtil.readTwoIntFromThreeBytes(ivRrms[0], ivRrms[1], ivRrms[2]);
                int ivRps0 = values[0];
                int ivRrmsFlatEu = values[1];

                // 基线超出范围时使用默认校准参数
                if (ivBaseLine < 1900 || ivBaseLine > 2900) {
                    // All six counts are replaced together, not just the baseline, so the ratios
                    // below then come purely from these defaults.
                    ivBaseLine = 2330;
                    ivPk0 = 18;
                    ivRrmsEu = 304;
                    ivRps0 = 205;
                    ivRrmsFlatEu = 20;
                    ivRpkEu = 4;
                }
                // rpk and rms start as the flat reference itself, which measure type 0 keeps. With
                // the defaults (reference 20) and type 3: rpk = 28.28, rms = 20, RPK ratio = (304
                // - 18) / 28.28 ≈ 10.11, RMS ratio = (205 - 4) / 20 = 10.05.
                float rpk = ivRrmsFlatEu;
                float rms = ivRrmsFlatEu;
                // When the reference is 0 or negative, no ratios, unit or scale are stored and the
                // channel keeps whatever initCalParam set; the guard also keeps rpk and rms
                // non-zero in the divisions below.
                if (ivRrmsFlatEu > 0) {
                    if (measureType == 1) {
                        rpk = (float) ((ivRrmsFlatEu * 0.5));//位移的时候转换为振幅
                        rms = (float) (rpk * 0.707);
                        rd.setUnitName("um");
                        rd.setFullScale(2000);
                        rd.setAlert(1000);
                        rd.setDanger(1500);
                    } else if (measureType == 2) {
                        rms = (float) (ivRrmsFlatEu * 0.707);
                        rd.setUnitName("g");
                        rd.setFullScale(16);
                        rd.setAlert(8);
                        rd.setDanger(12);
                    } else if (measureType == 3) {
                        rpk = (float) (ivRrmsFlatEu * 1.414);//速度的时候由有效值换算为峰值
                        rms = ivRrmsFlatEu;
                        rd.setUnitName("mm/s");
                        rd.setFullScale(70);
                        rd.setAlert(35);
                        rd.setDanger(52.5f);
                    }
                    float m_fRPKParam = (float) ((ivRrmsEu - ivPk0) * 1.0 / rpk);//计算偏移前PK-PK值与实际电压之间的比例系数
                    float m_fRrmsParam = (float) ((ivRps0 - ivRpkEu) * 1.0 / rms);//计算偏移后RMS值与实际电压之间的比例系数
                    // A zero RMS ratio (ivRps0 equal to ivRpkEu) is forced to 1 because it later
                    // divides the RMS and the type-3 samples.
                    if (m_fRrmsParam == 0)
                        m_fRrmsParam = 1;

                    rd.setCalBaseline(ivBaseLine);
                    rd.setCalRpk(m_fRPKParam);
                    rd.setCalRrms(m_fRrmsParam);
                    //保存原始的返回值,以备换算中需要
                    rd.setCalPk0(ivPk0);
                    // The stored RMS offset is ivRpkEu, the first int of the second group, which
                    // is later subtracted from the computed RMS.
                    rd.setCalRms0(ivRpkEu);

                }

            }

            // Counts measurement channels (types below 4) already decoded; its value 1 or 3
            // decides where the version-21 pad byte is read.
            int channelNum = 0;

            boolean padConsumed = false;
            for (int i = 0; i < channels.size(); i++) {
                NiyaChannelDef rd = channels.get(i);
                if (!rd.isEnabled()) {//模拟量不开启，跳过
                    continue;
                }

                int sampleNum = rd.getSampleNum();
                int sampleFreq = rd.getSampleFreq();
                float rpm = rd.getRpm();

                // Each 3-byte group holds two samples, so sampleNum/2 groups are read; an odd
                // sampleNum leaves its last slot unread.
                int sampleLen = sampleNum / 2;

                // Indexed by channel position i, matching the four pre-created slots.
                NiyaChannelData data = dataList.get(i);
                data.copyFromChannelDef(rd);
                data.initData(sampleNum);

                String name = rd.getName();

                int measureType = rd.getMeasureType();
                if (measureType >= 4) {
                    // Up to version 20 such channels carry no bytes here and read as 0. From 21
                    // they carry a little-endian signed short in tenths, e.g. bytes FA 00 give 250
                    // * 0.1 = 25.0.
                    if (version <= 20) {
                        data.setAmp(0);
                        data.setUnitName(rd.getUnitName());
                    } else {
                        // A pad byte precedes this 2-byte value when exactly 1 or 3 measurement
                        // channels came before it; padConsumed records that the pad was consumed so
                        // the pad check after the loop does not skip a second byte.
                        if (channelNum == 1 || channelNum == 3) {
                            byteBuffer.get();
                            padConsumed = true;
                        }
                        data.setAmp((float) (ByteBuffer.wrap(new byte[]{byteBuffer.get(), byteBuffer.get()}, 0, 2)
                                .order(ByteOrder.LITTLE_ENDIAN).getShort() * 0.1));
                    }
                    data.setCalBaseline(rd.getCalBaseline());
                    continue;
                }

                channelNum++;

                // Calibration values come from the first pass, or from initCalParam when that pass
                // stored none.
                int baseline = rd.getCalBaseline();

                float rpk = rd.getCalRpk();
                float rrms = rd.getCalRrms();
                int remainingByte = 0;
                float m_fRPKParam = rpk;//计算原始ADC值与实际物理量之间的比例
                float m_fRrmsParam = rrms;//计算原始ADC值与实际物理量之间的比例


                // A short buffer ends this channel's samples early without error; later channels
                // then read fewer or no samples.
                for (int j = 0; j < sampleLen; j++) {

                    remainingByte = byteBuffer.remaining();
                    if (remainingByte < 3) {
                        if (verbose) {
                            Log.i(TAG, "not enough data in byteBuffer, index is " + (j * 2) + " remain is " + remainingByte);
                        }
                        break;
                    } else {
                        byte b1 = byteBuffer.get();
                        byte b2 = byteBuffer.get();
                        byte b3 = byteBuffer.get();
                        int[] values = ArchiveUtil.readTwoIntFromThreeBytes(b1, b2, b3);
                        int s1 = values[0];
                        int s2 = values[1];
                        // Samples are kept as signed counts relative to the baseline, e.g. a raw
                        // 2430 with baseline 2330 becomes 100.
                        float fDataItem = s1 - baseline;
                        float fDataItem1 = s2 - baseline;
                        if (j < 20 && verbose) {
                            Log.i(TAG, "bytes:" + Integer.toHexString(b1 & 0xff) + " " + Integer.toHexString(b2 & 0xff)
                                    + " " + Integer.toHexString(b3 & 0xff));
                            Log.i(TAG, "value:" + fDataItem + " " + fDataItem1 + " baseline:" + baseline
                                    + " value1 :" + s1 + " " + s2);
                        }
                        data.getM_pflSampleDataTCH()[j * 2] = fDataItem;
                        data.getM_pflSampleDataTCH()[j * 2 + 1] = fDataItem1;
                    }
                }

                // Peak-to-peak and margin are taken on baseline-removed counts, before any unit
                // conversion.
                float pk2pk = (float) GAlg.caculatePP(data.getM_pflSampleDataTCH(), sampleNum);//峰峰值
                float margin = (float) GAlg.CHR_GetMAR(data.getM_pflSampleDataTCH(), sampleNum, pk2pk);

                float fSpectrumScale = 0;
                // Large signals are scaled by 0.1 before kkfft and fSpectrumScale = 10 restores
                // that factor later, e.g. a sample of 1500 enters as 150 and its spectrum is
                // multiplied back by 10.
                if (pk2pk > 1000) {
                    fSpectrumScale = 10;
                    for (int j = 0; j < sampleNum; j++) {
                        data.getM_pflSampleDataFCH()[j] = data.getM_pflSampleDataTCH()[j] * 0.1f;
                    }
                } else {
                    fSpectrumScale = 1;
                    for (int j = 0; j < sampleNum; j++) {
                        data.getM_pflSampleDataFCH()[j] = data.getM_pflSampleDataTCH()[j];
                    }
                }

                // GAlg.kkfft is given the FCH copy, and later code reads the spectrum back from
                // that same array, so the TCH waveform stays in counts for the RMS step.
                GAlg.kkfft(data.getM_pflSampleDataFCH(), sampleNum, 0, 1);
                // Example: pk2pk 400 counts, calPk0 18 and ratio 10.11 give (200 - 18) / 10.11 ≈
                // 18.0; a negative result is folded to its absolute value.
                float pk = ((float) (pk2pk * 0.5) - rd.getCalPk0()) / m_fRPKParam;// 得到真正的峰值
                if (pk < 0) {
                    pk = -pk;
                }
                data.setPk(pk);
                data.setPk2pk(pk * 2);
                data.setMargin(margin);
                // Element 0 is the RMS and element 1 the kurtosis, both computed on counts.
                float[] rmsAndKur = GAlg.caculateRMSAndKUR(data.getM_pflSampleDataTCH(), sampleNum);

                float rms = rmsAndKur[0];
                float kur = rmsAndKur[1];
                // The RMS is corrected with its own offset and ratio, e.g. (120 - 4) / 10.05 ≈
                // 11.5.
                rms = (float) ((rms - rd.getCalRms0()) / m_fRrmsParam);// 得到真正的有效值
                if (rms < 0) {
                    rms = -rms;
                }
                data.setRMS(rms);
                data.setVarA(m_fRrmsParam);
                data.setVarB(m_fRPKParam);
                data.setKurtosis(kur);

                // The headline amplitude follows the unit: peak-to-peak for type 1, peak for type
                // 2, RMS for type 3; type 0 keeps 0 and its arrays stay in counts.
                float fDefaultValue = 0;
                if (measureType == 1) {
                    fDefaultValue = data.getPk2pk();
                    // Waveform and spectrum are converted to physical units only after all
                    // statistics are taken; the spectrum is first multiplied by fSpectrumScale to
                    // undo the 0.1 pre-scaling.
                    for (int uv = 0; uv < data.getM_pflSampleDataTCH().length; uv++) {
                        data.getM_pflSampleDataTCH()[uv] = (float) (data.getM_pflSampleDataTCH()[uv] / m_fRPKParam);
                        data.getM_pflSampleDataFCH()[uv] = (float) (data.getM_pflSampleDataFCH()[uv] * fSpectrumScale / m_fRPKParam);
                    }
                } else if (measureType == 2) {
                    fDefaultValue = data.getPk();
                    for (int uv = 0; uv < data.getM_pflSampleDataTCH().length; uv++) {
                        data.getM_pflSampleDataTCH()[uv] = (float) (data.getM_pflSampleDataTCH()[uv] / m_fRPKParam);
                        data.getM_pflSampleDataFCH()[uv] = (float) (data.getM_pflSampleDataFCH()[uv] * fSpectrumScale / m_fRPKParam);
                    }
                } else if (measureType == 3) {
                    fDefaultValue = data.getRMS();
                    // Velocity divides by the RMS ratio, and its spectrum is also multiplied by
                    // 0.707, e.g. a bin of 50 with scale 1 and ratio 10 becomes 3.535.
                    for (int uv = 0; uv < data.getM_pflSampleDataTCH().length; uv++) {
                        data.getM_pflSampleDataTCH()[uv] = (float) (data.getM_pflSampleDataTCH()[uv] / m_fRrmsParam);
                        data.getM_pflSampleDataFCH()[uv] = (float) (data.getM_pflSampleDataFCH()[uv] * fSpectrumScale / m_fRrmsParam * 0.707);
                    }
                }
                data.setAmp(fDefaultValue);

                String direction = ConstantsVA.DIRECTION[i];
                data.setCalBaseline(rd.getCalBaseline());
            }

            // From version 21 the block ends with a little-endian power short stored on entry 0.
            // The pad is read only when at least 3 bytes remain, so the 2 power bytes can still
            // follow it.
            if (version >= 21) {
                // 测量通道数为奇数且未读过对齐字节时，先跳过一个对齐字节
                if (!padConsumed && (channelNum == 1 || channelNum == 3)) {
                    if (byteBuffer.remaining() < 3) {
                        if (verbose) {
                            Log.i(TAG, "not enough data in byteBuffer for power when channelNum is " + channelNum
                                    + ",byteBuffer capacity is " + byteBuffer.capacity());
                        }
                    } else {
                        byteBuffer.get();
                    }
                }
                if (byteBuffer.remaining() >= 2) {
                    short power = ByteBuffer.wrap(new byte[]{byteBuffer.get(), byteBuffer.get()}, 0, 2)
                            .order(ByteOrder.LITTLE_ENDIAN).getShort();
                    if (dataList.size() > 0) {
                        dataList.get(0).setPower(power);
                    }
                    if (verbose) {
                        Log.i(TAG, "power:" + power);
                    }
                } else if (verbose) {
                    Log.i(TAG, "not enough data in byteBuffer for pwoer,byteBuffer  capacity is " + byteBuffer.capacity());
                }
            }

        } catch (Exception e) {
            // Errors are only printed; execution falls through to finally and then to calcX123
            // with whatever was filled.
            e.printStackTrace();

        } finally {
            if (byteBuffer != null) {
                try {
                    // clear() resets position and limit without erasing bytes; if it throws, null
                    // is returned instead of the list.
                    byteBuffer.clear();
                } catch (Throwable e4) {
                    return null;
                }
            }
        }

        // Runs over all four entries, including ones that no enabled channel filled.
        calcX123(dataList);

        return dataList;
    }

    /**
     * For each entry, stores its sample frequency through setM_dXMax. Only when rpm exceeds
     * 0.00001 does it fill X1..X3 from the FCH spectrum, with rpm truncated to int; otherwise
     * those fields are left unchanged. The per-bin frequency step is (sampleFreq * 1000/1024) /
     * (sampleNum/2), e.g. 1024 and 2048 samples give 1000/1024 ≈ 0.977.
     */
    public static void calcX123(List<NiyaChannelData> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            NiyaChannelData data = dataList.get(i);
            float currentMaxFreq = data.getSampleFreq();
            int nSampleNumber = data.getSampleNum();

            float n_rate = data.getRpm();

            boolean zhuanSu = n_rate > 0.00001;

            data.setM_dXMax(currentMaxFreq);

            if (zhuanSu) {
                float x123Value[] = calXFreqValue(data.getM_pflSampleDataFCH(),
                        (float) ((float) (currentMaxFreq * 1000.0 / 1024.0) / (nSampleNumber / 2.0)), (int) n_rate);
                float x1Value = 0;
                float x2Value = 0;
                float x3Value = 0;
                if (x123Value != null) {
                    x1Value = x123Value[0];
                    x2Value = x123Value[1];
                    x3Value = x123Value[2];
                }
                data.setX1(x1Value);
                data.setX2(x2Value);
                data.setX3(x3Value);
            }
        }
    }


    /**
     * Returns the spectrum values at 1, 2 and 3 times the rotation frequency iSpeed/60, where
     * m_dXMax is the frequency width of one bin. A harmonic at or beyond the search limit gives 0.
     * A null array or zero step returns all zeros, and any Throwable returns the values found so
     * far.
     */
    public static float[] calXFreqValue(float[] pflSampleDataF, float
            m_dXMax, int iSpeed) {
        float[] x123 = new float[3];
        int m_nX4XPoint[] = new int[3];
        int KXFreqMaxIndex;
        try {
            if (pflSampleDataF == null || m_dXMax == 0)
                return x123;

            // Search limit is half the array length rounded down to a multiple of 256, e.g. 2048
            // entries give 1024 and 1000 entries give 256.
            KXFreqMaxIndex = (pflSampleDataF.length / 2 / 256) * 256;

            double dOneFreqValue = m_dXMax;
            // Number of bins spanning 2 Hz, at least 1; with a 0.977 step this is floor(2.048) =
            // 2.
            int iSmallValue = (int) Math.floor(2 / dOneFreqValue);  // 2Hz
            if (iSmallValue <= 0) {
                iSmallValue = 1;
            }
            // 存放X的位置
            for (int i = 0; i < 3; i++) {
                // Harmonic bin is (iSpeed/60) * k / step truncated, e.g. 1500 rpm at step 0.977
                // gives 25, 51 and 76; bins at or past the limit are marked -1.
                m_nX4XPoint[i] = (int) ((iSpeed / 60.0) * (i + 1) / dOneFreqValue);
                if (m_nX4XPoint[i] >= KXFreqMaxIndex) {
                    m_nX4XPoint[i] = -1;
                }
            }

            for (int i = 0; i < 3; i++) {

                x123[i] = 0;
                if (m_nX4XPoint[i] == -1) {

                    continue;
                }
                int ivFreqPointBig = 0;
                int ivFreqPointSmall = 0;

                // 1X and 2X are compared with the next harmonic, and 3X with 2X because no fourth
                // is computed.
                if (i < 2) {
                    ivFreqPointBig = m_nX4XPoint[i];
                    ivFreqPointSmall = m_nX4XPoint[i + 1];
                } else {
                    ivFreqPointBig = m_nX4XPoint[i];
                    ivFreqPointSmall = m_nX4XPoint[i - 1];
                }

                if (m_nX4XPoint[i] >= KXFreqMaxIndex - 1) {
                    x123[i] = 0;
                    continue;
                }

                // Harmonics within twice the 2 Hz window, as at 60 rpm where bins 1, 2 and 3 lie 1
                // apart against 2 * 2 = 4, take the exact bin so one window does not pick up the
                // neighbour's peak.
                boolean bSameBig = Math.abs(ivFreqPointBig - ivFreqPointSmall) <= 2 * iSmallValue;

                if (bSameBig) {
                    x123[i] = pflSampleDataF[m_nX4XPoint[i]];
                } else {
                    // The window is ±iSmallValue bins, clipped to 0 at the low end and to limit-1
                    // at the high end, e.g. bin 25 with window 2 scans 23..27.
                    int iPartS = 0, iPartE = 0;
                    if (m_nX4XPoint[i] >= iSmallValue && m_nX4XPoint[i] < KXFreqMaxIndex - iSmallValue - 1) {
                        iPartS = m_nX4XPoint[i] - iSmallValue;
                        iPartE = m_nX4XPoint[i] + iSmallValue;
                    } else if (m_nX4XPoint[i] <= iSmallValue) {
                        iPartS = 0;
                        iPartE = m_nX4XPoint[i] + iSmallValue;
                    } else if (m_nX4XPoint[i] >= KXFreqMaxIndex - iSmallValue - 1) {
                        iPartS = m_nX4XPoint[i] - iSmallValue;
                        iPartE = KXFreqMaxIndex - 1;
                    }
                    float fMax = pflSampleDataF[m_nX4XPoint[i]];
                    for (int j = iPartS; j <= iPartE; j++) {
                        float fCurrent = pflSampleDataF[j];
                        if (fMax < fCurrent) {
                            fMax = fCurrent;
                        }
                    }
                    x123[i] = fMax;
                }
            }
        } catch (Throwable e) {
            return x123;
        }
        return x123;
    }

    /**
     * Decodes a header byte (low 7 bits a channel count, high bit the template type), then a
     * per-channel length byte. Each enabled channel of type below 4 then gives thirteen
     * little-endian floats (52 bytes): peak, RMS, kurtosis, margin and nine harmonic values. Types
     * 4 and up read a 2-byte tenths value only when the template bit is set. A final power short
     * goes to entry 0. No waveform is read and no spectrum is computed here.
     */
    public static List<NiyaChannelData> readCharacterFromByteBuffer(ByteBuffer byteBuffer, List<NiyaChannelDef> channels, int version, int quataId) {
        List<NiyaChannelData> channelInfos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            channelInfos.add(new NiyaChannelData(i));
        }
        try {
            // The channel count and per-channel length are only logged; the loop is driven by
            // channels, not by these header values.
            byte templateByte = byteBuffer.get();
            int channelNum = templateByte & 0x7F;
            //8bit含义如下：1表示用户模板特征数据，0表示商家模板上传特征数据
            int templateType = templateByte & 0x80;

            Log.i(TAG, "===readCharacterFromByteBuffer+chNum is " + channelNum);
            byte datalenofCh = byteBuffer.get();
            Log.i(TAG, "===readCharacterFromByteBuffer+dataLenofCh is " + datalenofCh);
            for (int i = 0; i < channels.size(); i++) {
                NiyaChannelDef rd = channels.get(i);
                rd.setId(i);
                rd.setName("通道" + (i + 1));
                if (!rd.isEnabled()) {
                    continue;
                }
                int measureType = rd.getMeasureType();
                switch (measureType) {
                    case 3:
                        rd.setUnitName("mm/s");
                        rd.setFullScale(70);
                        rd.setAlert(35);
                        rd.setDanger(52.5f);
                        break;
                    case 2:
                        rd.setUnitName("g");
                        rd.setFullScale(16);
                        rd.setAlert(8);
                        rd.setDanger(12);
                        break;
                    case 1:
                        rd.setUnitName("um");
                        rd.setFullScale(2000);
                        rd.setAlert(1000);
                        rd.setDanger(1500);
                        break;
                    default:
                        break;
                }
                int sampleeNum = rd.getSampleNum();
                int sampleeFreq = rd.getSampleFreq();

                NiyaChannelData data = channelInfos.get(i);
                data.copyFromChannelDef(rd);

                data.initData(sampleeNum);
                data.setHasWave(0);//不解析波形
                // A fresh nine-element array is made per channel, so entries do not share it;
                // X1..X3 are its first three values.
                float[] xFreqResult = {0, 0, 0, 0, 0, 0, 0, 0, 0};
                int measure = rd.getMeasureType();
                // quataId bit k (k = 0..2) marks invalid calibration for channel k. This is only
                // logged, and the floats are still read.
                if (measure < 4) {
                    // 校准参数无效时提示
                    if (i == 0 && (quataId & 0x000001) > 0) {
                        Log.i(TAG, "The calibration params is Invalid for channel " + i);
                    } else if (i == 1 && (quataId & 0x000002) > 0) {
                        Log.i(TAG, "The calibration params is Invalid for channel " + i);
                    } else if (i == 2 && (quataId & 0x000004) > 0) {
                        Log.i(TAG, "The calibration params is Invalid for channel " + i);
                    }
                    byte[] floatBuffer = new byte[4];
                    floatBuffer[0] = byteBuffer.get();
                    floatBuffer[1] = byteBuffer.get();
                    floatBuffer[2] = byteBuffer.get();
                    floatBuffer[3] = byteBuffer.get();
                    float fPk = ByteBuffer.wrap(floatBuffer, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                    data.setPk(fPk);
                    data.setPk2pk(fPk * 2);
                    Log.i(TAG, "pk:" + fPk);


                    floatBuffer[0] = byteBuffer.get();
                    floatBuffer[1] = byteBuffer.get();
                    floatBuffer[2] = byteBuffer.get();
                    floatBuffer[3] = byteBuffer.get();
                    float fRms = ByteBuffer.wrap(floatBuffer, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                    data.setRMS(fRms);
                    Log.i(TAG, "rms:" + fRms);

                    floatBuffer[0] = byteBuffer.get();
                    floatBuffer[1] = byteBuffer.get();
                    floatBuffer[2] = byteBuffer.get();
                    floatBuffer[3] = byteBuffer.get();
                    float fKurtosis = ByteBuffer.wrap(floatBuffer, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                    data.setKurtosis(fKurtosis);
                    Log.i(TAG, "kur:" + fKurtosis);

                    floatBuffer[0] = byteBuffer.get();
                    floatBuffer[1] = byteBuffer.get();
                    floatBuffer[2] = byteBuffer.get();
                    floatBuffer[3] = byteBuffer.get();
                    float fMargin = ByteBuffer.wrap(floatBuffer, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                    data.setMargin(fMargin);
                    Log.i(TAG, "mar:" + fMargin);

                    for (int fi = 0; fi < 9; fi++) {
                        floatBuffer[0] = byteBuffer.get();
                        floatBuffer[1] = byteBuffer.get();
                        floatBuffer[2] = byteBuffer.get();
                        floatBuffer[3] = byteBuffer.get();
                        xFreqResult[fi] = ByteBuffer.wrap(floatBuffer, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                    }
                    data.setxFreqResult(xFreqResult);
                    data.setX1(xFreqResult[0]);
                    data.setX2(xFreqResult[1]);
                    data.setX3(xFreqResult[2]);

                    float fDefaultValue = 0;
                    // Same headline choice as readFromByteBuffer: pk2pk, pk or RMS for types 1, 2
                    // and 3, otherwise 0.
                    measureType = rd.getMeasureType();
                    switch (measureType) {
                        case 1:
                            fDefaultValue = data.getPk2pk();
                            break;
                        case 2:
                            fDefaultValue = data.getPk();
                            break;
                        case 3:
                            fDefaultValue = data.getRMS();
                            break;
                        default:
                            break;
                    }
                    data.setAmp(fDefaultValue);
                } else {
                    // Without the template bit no bytes are read for these channels, so the packet
                    // layout depends on that bit.
                    if (templateType == 0x80) {
                        byte[] tmpByte = new byte[2];
                        tmpByte[0] = byteBuffer.get();
                        tmpByte[1] = byteBuffer.get();
                        short tmpWord = ByteBuffer.wrap(tmpByte, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        float fSpeed = (float) (tmpWord * 0.1);
                        data.setAmp(fSpeed);
                        Log.i(TAG, "temp:" + fSpeed);
                    }
                }
            }

            // Fewer than 2 remaining bytes raise BufferUnderflowException here; the catch logs it
            // and the list is still returned.
            byte[] powerByte = new byte[2];
            powerByte[0] = byteBuffer.get();
            powerByte[1] = byteBuffer.get();
            short power = ByteBuffer.wrap(powerByte, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
            //first channel stores power
            if (channelInfos.size() > 0)
                channelInfos.get(0).setPower(power);

            Log.i(TAG, "power:" + power);
        } catch (Exception e) {
            // Errors are logged and the list is returned with what was decoded; the buffer is
            // cleared on every exit, as in readFromByteBuffer.
            Log.e(TAG, "", e);
            e.printStackTrace();
        } finally {
            if (byteBuffer != null) {
                try {
                    byteBuffer.clear();
                } catch (Throwable e4) {
                    return null;
                }
            }
        }
        return channelInfos;
    }

}
