/*
 * Wraps Android MediaCodec as a hardware H.264 encoder behind integer handles that index a 16-slot
 * static table. NewEncoder creates and starts an instance and returns its slot. Encode feeds one
 * raw YUV frame and returns the instance's reused output array, with the byte count written to
 * pOutData[0]. DestoryEncoder stops the codec and frees the slot. Every static entry point locks
 * s_Encoder, so calls on different handles are also serialized. Codec-config output is held back
 * and prepended to key frames, and static helpers repack planar YUV and map Android color
 * constants to local format codes.
 */
package com.lib.encoder;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import com.lib.FunSDK;
import com.lib.decoder.DecoderManaer;

import java.nio.ByteBuffer;
import java.util.Arrays;

@SuppressLint("NewApi")
public class AVCEncoder {
    /**
     * Local format codes. GetSupportColorFormat uses them as bit positions (code 2 gives mask bit
     * 4), and JavaColorFormatToJni returns them as plain values.
     */
    static final int EFormatYUV420Planar = 1;
    static final int EFormatYUV420SemiPlanar = 2;
    static final int EFormatYUV420PackedSemiPlanar = 3;
    static final int EFormatYUV420PackedPlanar = 4;

    /**
     * A handle is an index into s_Encoder, valid from 0 to 15, and a null slot is free.
     */
    static final int N_MAX_ENCODER_SIZE = 16;
    /**
     * Also the lock object for every static method, including the color-format probe.
     */
    static AVCEncoder[] s_Encoder = new AVCEncoder[N_MAX_ENCODER_SIZE];

    MediaCodec _mediaCodec;
    int _width;
    int _height;
    int _framerate;
    /**
     * Copy of the latest codec-config buffer. It stays null until the codec emits one, and Encoder
     * drops every frame until then.
     */
    byte[] _spsbuffer = null;
    /**
     * Count of queued frames, used to derive presentation times and reset by Start.
     */
    long _generateIndex = 0;

    /**
     * Mask from GetSupportColorFormat, or -1 when no AVC encoder was found.
     */
    int _supportColorFormat = -1;

    /**
     * The same array is returned for every frame, so callers must copy the data before the next
     * Encode on this handle. It is grown when config plus frame data does not fit.
     */
    byte[] _output = null;
    /**
     * Fetched once after start; indices returned by the dequeue calls index these arrays.
     */
    ByteBuffer[] _inputBuffers = null;
    ByteBuffer[] _outputBuffers = null;

    @SuppressLint("NewApi")
    public static int NewEncoder(int nWidth, int nHeight, int nFrameRate, int nDataSize, int subtype, int[] pMediaFormat) {
        // Returns the same -1 as a full table or a failed Start, so callers cannot tell these
        // cases apart.
        if (false == DecoderManaer.IsEnableHDec()) {
            FunSDK.Log("CHardEncoder DecoderManaer.IsEnableHDec[FALSE]\r\n");
            return -1;
        }

        synchronized (s_Encoder) {
            int nEncoder = 0;
            // Finds the lowest free slot; nEncoder ends at 16 when every slot is taken.
            for (nEncoder = 0; nEncoder < N_MAX_ENCODER_SIZE; ++nEncoder) {
                if (s_Encoder[nEncoder] == null) {
                    break;
                }
            }

            if (nEncoder >= N_MAX_ENCODER_SIZE) {
                return -1;
            }

            AVCEncoder pEncoder = new AVCEncoder();
            // Start runs under the lock, so codec creation blocks other static calls. On failure
            // the slot stays free and the instance is dropped.
            boolean bRet = pEncoder.Start(nWidth, nHeight, nFrameRate, nDataSize, subtype, pMediaFormat);
            if (!bRet) {
                return -1;
            }
            s_Encoder[nEncoder] = pEncoder;
            return nEncoder;
        }
    }

    /**
     * Out-of-range or already-free handles are ignored, so a second destroy on the same handle has
     * no effect.
     */
    public static void DestoryEncoder(int handle) {
        synchronized (s_Encoder) {
            if (handle >= 0 && handle < N_MAX_ENCODER_SIZE) {
                if (null != s_Encoder[handle]) {
                    s_Encoder[handle].close();
                    s_Encoder[handle] = null;
                }
            }
        }
    }

    /**
     * -1 means not yet probed. A probe that finds no AVC encoder returns -1 without caching it, so
     * the next call probes again.
     */
    static int s_supportFormat = -1;

    // Returns a bit mask with bit (1 << EFormat...) set for each supported input format
    public static int GetSupportColorFormat() {
        synchronized (s_Encoder) {
            if (s_supportFormat == -1) {

                int numCodecs = MediaCodecList.getCodecCount();
                MediaCodecInfo codecInfo = null;
                // The loop condition stops at the first encoder that lists video/avc.
                for (int i = 0; i < numCodecs && codecInfo == null; i++) {
                    MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                    if (!info.isEncoder()) {
                        continue;
                    }

                    boolean isFound = false;
                    for (String type : info.getSupportedTypes()) {
                        if (!isFound) {
                            if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                                isFound = true;
                            }
                        }
                    }

                    if (!isFound)
                        continue;

                    codecInfo = info;
                }
                if (codecInfo == null) {
                    return -1;
                }
                Log.e("AvcEncoder", "Found " + codecInfo.getName() + " supporting " + MediaFormat.MIMETYPE_VIDEO_AVC);

                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
                Log.e("AvcEncoder", "length-" + capabilities.colorFormats.length + "==" + Arrays.toString(capabilities.colorFormats));

                // Example: a codec listing 21 and 19 yields (1<<2)|(1<<1) = 6. Format 20 is
                // matched but adds no bit. If none of the listed formats match, 0 is cached and
                // returned, and Start then proceeds without setting KEY_COLOR_FORMAT.
                int nSupportFormat = 0;
                for (int i = 0; i < capabilities.colorFormats.length; i++) {
                    Log.e("AvcEncoder", "supported color format::" + capabilities.colorFormats[i]);
                    switch (capabilities.colorFormats[i]) {
                        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: // 19
                            nSupportFormat |= 1 << EFormatYUV420Planar;
                            break;
                        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar: // 20
                            break;
                        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar: // 21
                            nSupportFormat |= 1 << EFormatYUV420SemiPlanar;
                            break;
                        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar: // 39
                            nSupportFormat |= 1 << EFormatYUV420PackedSemiPlanar;
                            break;
                        default:
                            break;
                        }
                }
                s_supportFormat = nSupportFormat;
                return nSupportFormat;
            }
            System.out.println("AVCEncoder GetSupportColorFormat=" + s_supportFormat);
            return s_supportFormat;
        }
    }

    /**
     * Returns null for a bad or free handle. Encoder also reads and writes pOutData[1], so the
     * array needs at least two elements.
     */
    public static byte[] Encode(int handle, byte[] pInData, int[] pOutData) {
        synchronized (s_Encoder) {
            if (handle >= 0 && handle < N_MAX_ENCODER_SIZE) {
                if (null != s_Encoder[handle]) {
                    return s_Encoder[handle].Encoder(pInData, pOutData);
                }
            }
            return null;
        }
    }

    /**
     * pMediaFormat needs at least one element. nDataSize and subtype are not read.
     */
    public boolean Start(int nWidth, int nHeight, int nFrameRate, int nDataSize, int subtype, int[] pMediaFormat) {
        _width = nWidth;
        _height = nHeight;
        _framerate = nFrameRate;
        _supportColorFormat = GetSupportColorFormat();
        if (-1 == _supportColorFormat) {
            FunSDK.Log("CHardEncoder GetSupportColorFormat=" + _supportColorFormat);
            return false;
        }

        boolean bRet = false;
        try {
            _mediaCodec = MediaCodec.createEncoderByType("video/avc");
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, nWidth, nHeight);
            // Bit rate is width*height*1.5 bits per second; for example, 1280x720 gives 1382400.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (nWidth * nHeight * 1.5f));
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, nFrameRate);

            int nJavaMediaFormat = -1;
            // Preference order is semi-planar (21), planar (19), packed semi-planar (39), then
            // packed planar (20), and the first bit found wins.
            if ((_supportColorFormat & (1 << EFormatYUV420SemiPlanar)) != 0) {
                nJavaMediaFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar; // 21
            } else if ((_supportColorFormat & (1 << EFormatYUV420Planar)) != 0) {
                nJavaMediaFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar; // 19
            } else if ((_supportColorFormat & (1 << EFormatYUV420PackedSemiPlanar)) != 0) {
                nJavaMediaFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar; // 39
            } else if ((_supportColorFormat & (1 << EFormatYUV420PackedPlanar)) != 0) {
                nJavaMediaFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar; // 20
            }

            if (nJavaMediaFormat != -1) {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, nJavaMediaFormat);
            }
            // One key frame per second.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1); // 关键帧间隔时间 单位s
            _mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // Starts at 3 bytes per pixel, for example 640x480 gives 921600 bytes.
            _output = new byte[_width * _height * 3];

            _mediaCodec.start();
            _inputBuffers = _mediaCodec.getInputBuffers(); // 获得编码器的输入缓存, 需要系统底层支持.
            _outputBuffers = _mediaCodec.getOutputBuffers();
            _generateIndex = 0;
            bRet = true;

            // Reads back the format the started codec actually expects and reports it as a local
            // code through pMediaFormat[0]. The value is -1 if it is not one of the four known
            // formats.
            nJavaMediaFormat = _mediaCodec.getInputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT);
            pMediaFormat[0] = JavaColorFormatToJni(nJavaMediaFormat);
            System.out.println("AVCEncoder MediaFormat_Input:" + pMediaFormat[0]);
        } catch (Exception e) {
            // Any failure from creation through start releases the codec and returns false, so
            // NewEncoder never stores a half-started instance.
            if (_mediaCodec != null) {
                _mediaCodec.release();
            }
            _mediaCodec = null;
            bRet = false;
            FunSDK.Log("CHardEncoder Start_Error" + e.toString());
        }

        return bRet;
    }

    @SuppressLint("NewApi")
    private static int getSupportColorFormat() {
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }

            boolean isFound = false;
            for (String type : info.getSupportedTypes()) {
                if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    isFound = true;
                    break;
                }
            }

            if (!isFound)
                continue;

            codecInfo = info;
        }

        if (codecInfo == null) {
            return -1;
        }
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);

        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            switch (capabilities.colorFormats[i]) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                // 21
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                // 19
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                // 39
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                // 20
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                Log.e("AvcEncoder", "supported color format::" + capabilities.colorFormats[i]);
                return capabilities.colorFormats[i];
            default:
                break;
            }
        }

        return -1;
    }

    @SuppressLint("NewApi")
    public void close() {
        try {
            _mediaCodec.stop();
            _mediaCodec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Microseconds: frameIndex*1000000/framerate plus a fixed 132. At 25 fps, frame 25 gives 132 +
     * 1000000 = 1000132. A framerate of 0 throws ArithmeticException, which Encoder catches.
     */
    private long computePresentationTime(long frameIndex) {
        return 132 + frameIndex * 1000000 / _framerate;
    }

    @SuppressLint("NewApi")
    public byte[] Encoder(byte[] pInData, int[] pOutData) {
        pOutData[0] = 0;
        int outbitSize = 0;

        try {
            // Waits up to 100 ms for an input buffer. If none is free, this frame is neither
            // queued nor counted in _generateIndex.
            int inputBufferIndex = _mediaCodec.dequeueInputBuffer(100000);
            if (inputBufferIndex >= 0) {
                // Null or empty input queues an end-of-stream marker instead of a frame.
                if (null == pInData || pInData.length == 0) {
                    _mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    long presentationTimeUs = computePresentationTime(_generateIndex);
                    _generateIndex += 1;
                    ByteBuffer inputBuffer = _inputBuffers[inputBufferIndex];
                    inputBuffer.clear();
                    inputBuffer.put(pInData);
                    _mediaCodec.queueInputBuffer(inputBufferIndex, 0, pInData.length, presentationTimeUs, 0);
                }
            }

            // Non-blocking drain. Config buffers and frames that arrive before any config are
            // consumed and the loop continues. The first media frame is copied out and ends the
            // loop, and a negative index also ends it with length 0. At most one frame is returned
            // per call, so output can lag input.
            while (true) {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int outputBufferIndex = _mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                if (outputBufferIndex >= 0) {

                    // End of stream ends the drain with length 0.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        _mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                        break;
                    }
                    ByteBuffer outputBuffer = _outputBuffers[outputBufferIndex];
                    System.out.println("AVCEncoder_Frame Flag=" + bufferInfo.flags);
                    // The codec-config buffer is kept in
                    // _spsbuffer and never returned by itself; it is prepended to every key frame
                    // afterwards.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // 此帧不进行数据输出, 一般PPS帧存放SPS+PPS, 在关键帧前需要加入此数据
                        _spsbuffer = new byte[bufferInfo.size];
                        outputBuffer.get(_spsbuffer);
                        System.out.println("AVCEncoder_Frame PPS Len=" + bufferInfo.size);
                        _mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                        continue; // 进行关键帧解码需要SPS
                    } else if (null == _spsbuffer) {
                        _mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                        continue; // 必须要求第一帧为关键帧+SPS
                    }

                    // Grows with 4096 bytes of slack; for example, 30 config bytes and a
                    // 950000-byte frame give 954126.
                    if (null == _output || _output.length < _spsbuffer.length + bufferInfo.size) {
                        _output = new byte[_spsbuffer.length + bufferInfo.size + 4096];
                        System.out.println("AVCEncoder_Frame NewBuffer=" + _output.length);
                    }
                    {
                        // pOutData[1] is only set here and never cleared in this method, so the
                        // value the caller passes in also selects the key-frame layout below.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
                            // 关键帧强行+SPS
                            pOutData[1] = 1;
                            System.out.println("AVCEncoder_Frame IsKey");
                        }
                    }
                    if (pOutData[1] == 1) // 关键帧强行+SPS
                    {
                        // Layout is config bytes then frame bytes; for example, 30 + 5000 gives
                        // length 5030.
                        System.arraycopy(_spsbuffer, 0, _output, 0, _spsbuffer.length);
                        outbitSize += _spsbuffer.length;
                        outputBuffer.get(_output, outbitSize, bufferInfo.size);
                        outbitSize += bufferInfo.size;
                        System.out.println("AVCEncoder_Frame(Key)=" + bufferInfo.size);
                    } else {
                        // Non-key frames are copied to offset 0 without config data.
                        outputBuffer.get(_output, 0, bufferInfo.size);
                        outbitSize += bufferInfo.size;
                        System.out.println("AVCEncoder_Frame=" + bufferInfo.size);
                    }
                    _mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                    break;
                } else {
                    break;
                }
            }
            pOutData[0] = outbitSize;
            return _output;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return _output;
    }

    /**
     * YUV420 to NV12
     */
    public static void YUV420_to_NV12(byte[] input, byte[] output, int width, int height) {
        System.arraycopy(input, 0, output, 0, width * height);
        int offset = width * height;
        for (int i = 0, k = 0; i < offset / 2; i += 2, k += 1) {
            output[offset + i] = input[offset + k];
            output[offset + i + 1] = input[offset + offset / 4 + k];
        }
    }

    /**
     * YUV420 to NV21
     */
    public static void YUV420_to_NV21(byte[] input, byte[] output, int width, int height) {
        System.arraycopy(input, 0, output, 0, width * height);
        int offset = width * height;
        for (int i = 0; i < offset / 4; ++i) {
            output[offset + 2 * i] = input[offset + i + offset / 4];
            output[offset + 2 * i + 1] = input[offset + i];
        }
    }

    /**
     * YUV420 to YV12
     */
    public static void YUV420_to_YV12(byte[] input, byte[] output, int width, int height) {
        System.arraycopy(input, 0, output, 0, width * height);
        int offset_output = width * height;
        int offset_input = width * height;
        System.arraycopy(input, offset_input, output, offset_output + width * height / 4, width * height / 4);
        System.arraycopy(input, offset_input + width * height / 4, output, offset_output, width * height / 4);
    }

    /**
     * Inverse of the bit positions used in the mask. Any other constant, including the vendor
     * formats accepted by getSupportColorFormat, returns -1.
     */
    public static int JavaColorFormatToJni(int nJavaColorFormat) {
        switch (nJavaColorFormat) {
        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: // 19
            return EFormatYUV420Planar;
        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar: // 20
            return EFormatYUV420PackedPlanar;
        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar: // 21
            return EFormatYUV420SemiPlanar;
        case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar: // 39
            return EFormatYUV420PackedSemiPlanar;
        default:
            break;
        }

        return -1;
    }
}
