/*
 * Wraps a stream and keeps the most recent tailSize bytes in tailBuffer, handing out only the
 * bytes before them. readChunk writes the held tail ahead of fresh input in the caller's buffer,
 * then refills tailBuffer by reading ahead. shiftTail moves the final bytes of that combined data
 * back into the tail and returns how many leading bytes can be released. Once the stream ends,
 * getTailBuffer exposes the held bytes. A negative tailSize fails when the array is created.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Holds back the last tailSize bytes of the stream so they are not handed to the reader.
public class TailBufferInputStream extends FilterInputStream {
    /**
     * Set when the wrapped stream returns -1; from then on read returns -1 at once.
     */
    private boolean eof;
    private int tailLength;
    private final byte[] tailBuffer;
    private final int tailSize;

    public TailBufferInputStream(InputStream in, int tailSize) {
        super(in);

        tailBuffer = new byte[tailSize];
        this.tailSize = tailSize;
    }

    /**
     * With tailSize 4 and tailCount 0, six bytes in buffer give space 4 and copyCount 4. Bytes 2–5
     * move into the tail and 2 is returned. When the read-ahead already filled the tail, space is
     * 0 and every buffered byte is released.
     */
    private int shiftTail(byte[] buffer, int count, int tailCount, int offset) {
        int space = tailSize - tailCount;
        int srcPos = Math.max(0, count - space) + offset;
        int copyCount = Math.min(space, count);

        if (copyCount > 0) {
            if (tailCount > 0) {
                byte[] tail = this.tailBuffer;
                System.arraycopy(tail, 0, tail, copyCount, tailCount);
            }
            System.arraycopy(buffer, srcPos, this.tailBuffer, 0, copyCount);
        }

        // Bytes already in the tail come later in the stream, so they were shifted right to sit
        // after the copied buffer bytes.
        this.tailLength = copyCount + tailCount;
        return srcPos - offset;
    }

    private int readChunk(byte[] buffer, int offset, int length) throws IOException {
        int count;
        int tailCount;

        // Branch for when the caller's buffer can hold the whole tail: old tail bytes go first,
        // and new input lands right after them.
        if (length >= tailLength) {
            count = in.read(buffer, offset + tailLength, length - tailLength);

            if (count == -1) {
                eof = true;
                return -1;
            }

            if (tailLength > 0) {
                System.arraycopy(tailBuffer, 0, buffer, offset, tailLength);
            }

            count += tailLength;
            // Read-ahead that refills the tail, so the bytes just placed in buffer are known not
            // to be the last ones.
            tailCount = in.read(tailBuffer, 0, tailSize);
            if (tailCount == -1) {
                tailCount = 0;
                eof = true;
            }

            return shiftTail(buffer, count, tailCount, offset);
        }

        // Buffer smaller than the tail: the first length tail bytes are handed out, and the rest
        // slide to the front to make room for new input.
        count = tailLength - length;

        System.arraycopy(tailBuffer, 0, buffer, offset, length);
        System.arraycopy(tailBuffer, length, tailBuffer, 0, count);

        tailCount = in.read(tailBuffer, count, tailSize - count);

        // At end of stream, the tail is put back together from the moved bytes and the bytes just
        // copied out. That leaves it exactly as before, so those bytes are never released.
        if (tailCount == -1) {
            eof = true;
            System.arraycopy(tailBuffer, 0, tailBuffer, length, count);
            System.arraycopy(buffer, offset, tailBuffer, 0, length);
            return -1;
        }

        tailCount += count;

        return shiftTail(buffer, length, tailCount, offset);
    }

    /**
     * Succeeds only when the tail is full, so a stream shorter than tailSize fails here. It
     * returns the internal array itself, which later reads would overwrite.
     */
    public byte[] getTailBuffer() throws IOException {
        if (tailLength != tailSize) {
            throw new IOException("Not enough tail data");
        }
        return tailBuffer;
    }

    @Override
    public int read() throws IOException {
        int count;
        byte[] single = new byte[1];
        // readChunk can release 0 bytes while only filling the tail, so the loop retries until a
        // byte or end of stream arrives. A byte is masked to 0–255.
        do {
            count = read(single, 0, 1);
        } while (count == 0);

        if (count == -1) {
            return -1;
        }

        return single[0] & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count;

        // A zero-length request returns 0 without touching the wrapped stream.
        if (eof) return -1;
        if (length == 0) return 0;

        do {
            count = readChunk(buffer, offset, length);
        } while (count == 0);

        return count;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
