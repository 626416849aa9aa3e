package app.ringtone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the MP3 frames of a song as bars, with the selection between a start and an end marker
 * (times in ms); a touch drags the nearer marker.
 */
public class WaveView extends View {
    /**
     * Layer III kilobit rates by bitrate index, for MPEG-1 (V1) and MPEG-2/2.5 (V2). The header
     * check rejects indexes 0 and 15.
     */
    public static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    public static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * MPEG-1 rates by rate index. MPEG-2 halves them and MPEG-2.5 quarters them, as in sampleRate
     * below.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    /** Byte position, start time in ms and global gain (0-255) of each frame. */
    public final List<int[]> frames = new ArrayList<>();
    /**
     * Byte of the first frame, or 0 when none is found.
     */
    public int offset;
    /**
     * Byte just past the last frame read.
     */
    public int dataEnd;
    public int duration;
    public int start;
    public int end;
    /** The marker being dragged: 0 none, 1 start, 2 end. */
    public int dragging;
    public final Paint barPaint = new Paint();
    public final Paint selectionPaint = new Paint();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(30, 90, 168));
        selectionPaint.setColor(Color.argb(90, 255, 160, 0));
    }

    /**
     * Reads the song's frames; the selection becomes the whole song.
     */
    public void setSong(String path) throws IOException {
        byte[] data = new byte[(int) new File(path).length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            in.readFully(data);
        }
        frames.clear();
        int pos = 0;
        // An ID3v2 tag: a 10-byte header, then a size in four 7-bit bytes, plus a footer when
        // flagged.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // Example: size bytes 00 00 02 01 give 2*128 + 1 = 257, so frames are sought from byte
            // 267.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
            if ((data[5] & 0x10) != 0) pos += 10;
        }
        double ms = 0;
        offset = -1;
        // The loop bound keeps the header bytes within the array.
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 0xff, b2 = data[pos + 2] & 0xff;
            int version = (b1 >> 3) & 3, bitrateIndex = b2 >> 4, rateIndex = (b2 >> 2) & 3;
            // Sync is 0xFF plus the top three bits of b1. Version 1 is reserved, and layer bits 01
            // mean Layer III.
            boolean header = (data[pos] & 0xff) == 0xff && (b1 & 0xe0) == 0xe0 && version != 1
                    && ((b1 >> 1) & 3) == 1 && bitrateIndex > 0 && bitrateIndex < 15 && rateIndex < 3;
            // Layer III: MPEG-1 frames hold 1152 samples, MPEG-2 and 2.5 frames 576.
            boolean mpeg1 = version == 3;
            // The header is not yet known valid, so Math.min keeps the index in range. MPEG-2 at
            // rate index 0 gives 22050.
            int sampleRate = SAMPLE_RATES[Math.min(rateIndex, 2)] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int samples = mpeg1 ? 1152 : 576;
            // Example: MPEG-1 at 128 kbps and 44100 Hz gives 144*128*1000/44100 = 417 bytes, or
            // 418 with the padding bit.
            int length = header ? samples / 8 * (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000 / sampleRate
                    + ((b2 >> 1) & 1) : 0;
            // A header whose frame would run past the end of the file does not count as a frame.
            if (!header || pos + length > data.length) {
                // Bytes before the first frame are skipped; after it, anything else ends the frames.
                if (offset >= 0) break;
                pos++;
                continue;
            }
            if (offset < 0) offset = pos;
            // The first granule's global gain, after the side information that comes before it.
            boolean mono = (data[pos + 3] & 0xc0) == 0xc0;
            // Two CRC bytes follow the header when the protection bit is 0. For MPEG-1 mono,
            // main_data_begin, private bits, scfsi, part2_3_length and big_values take 9+5+4+12+9
            // = 39 bits.
            int gainBit = (pos + 4 + ((b1 & 1) == 0 ? 2 : 0)) * 8 + (mpeg1 ? (mono ? 39 : 41) : (mono ? 30 : 31));
            frames.add(new int[]{pos, (int) Math.round(ms), bits(data, gainBit, 8)});
            // Kept as a double so rounding does not build up. An MPEG-1 frame at 44100 Hz adds
            // about 26.12 ms.
            ms += samples * 1000.0 / sampleRate;
            pos += length;
            dataEnd = pos;
        }
        // With no frames, duration and the selection are all 0.
        if (offset < 0) offset = 0;
        duration = (int) Math.round(ms);
        start = 0;
        end = duration;
        invalidate();
    }

    /**
     * Reads bits most significant first and stops at the end of the array. Byte 0xA5 read from bit
     * 0 with count 4 gives 10.
     */
    public static int bits(byte[] data, int bitPos, int count) {
        int value = 0;
        for (int i = bitPos; i < bitPos + count && i / 8 < data.length; i++) {
            value = value << 1 | ((data[i / 8] >> (7 - i % 8)) & 1);
        }
        return value;
    }

    /**
     * The byte where the first frame at or after the given time starts, or the end of the frames.
     */
    public int byteAt(int ms) {
        // Start times rise through the list, so the first match is the nearest frame at or after
        // ms.
        for (int[] frame : frames) {
            if (frame[1] >= ms) return frame[0];
        }
        return dataEnd;
    }

    public int getOffset() {
        return offset;
    }

    public int getDuration() {
        return duration;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Ends a drag and keeps 0 <= start < end <= duration.
     */
    public void finishEdit() {
        dragging = 0;
        // Example: with duration 5000, end 7000 becomes 5000 and start 6000 becomes 4999. With
        // duration 0, both become 0.
        end = Math.max(Math.min(end, duration), Math.min(1, duration));
        start = Math.max(0, Math.min(start, end - 1));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The long stops x * duration from overflowing, as in 1080 * 3600000. Touches outside the
        // view give values beyond 0..duration until finishEdit clamps them.
        int ms = getWidth() == 0 ? 0 : (int) ((long) event.getX() * duration / getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tie picks the start marker. The case falls through, so the pressed point moves
                // that marker at once.
                dragging = Math.abs(ms - start) <= Math.abs(ms - end) ? 1 : 2;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) start = ms;
                else if (dragging == 2) end = ms;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishEdit();
                break;
        }
        // Returning true for ACTION_DOWN is what brings the later move and up events here.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        if (frames.isEmpty() || width == 0) return;
        // One bar a pixel column, from the frame under it.
        for (int x = 0; x < width; x++) {
            // x < width keeps the index below frames.size(). The long keeps the product from
            // overflowing.
            int gain = frames.get((int) ((long) x * frames.size() / width))[2];
            canvas.drawLine(x, height, x, height - gain * height / 255f, barPaint);
        }
        if (duration > 0) {
            // Float math stops markers from snapping to whole pixels.
            canvas.drawRect((float) start * width / duration, 0, (float) end * width / duration, height, selectionPaint);
        }
    }
}
