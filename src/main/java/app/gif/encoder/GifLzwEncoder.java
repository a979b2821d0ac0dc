package app.gif.encoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * GIF Image compression class.
 */
class GifLzwEncoder {
    private static final int EOF = -1;
    private int width; // image size
    private int height;
    private byte[] pixels; // indexed pixels of the frame
    private int colorDepth; // number of bit planes
    int initCodeSize; // initial code size (bits)
    int codeSize; // code size (bits)
    int clearCode;
    int endCode;
    // number of bytes so far in the current packet
    int pixelCount;
    int maxBits = 12; // user settable max code size (bits)
    /**
     * 1 << 12 gives 4096, the most codes a 12-bit GIF code can address.
     */
    int maxTableSize = 1 << maxBits; // code limit once the maximum code size is reached
    /**
     * 5003 slots, a prime above 4096, leaves open addressing slack for all 4096 possible entries.
     */
    int[] hashKeys = new int[5003]; // key arrays
    int[] codeTable = new int[5003];
    int hashSize = 5003;
    int nextCode = 0;
    boolean clearFlag = false;
    int maxCode; // maximum code for current code size (bits)
    int curAccum = 0;
    int curBits = 0;
    int[] masks = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F,
            0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF,
            0x7FFF, 0xFFFF};
    // packet accumulator
    byte[] accumBuffer = new byte[256];
    private int inputPos;
    private int remainingBits;

    /**
     * Creates a new Encoder object.
     *
     * @param width
     *         Image width
     * @param height
     *         Image height
     * @param pixels
     *         Image pixels
     * @param colorDepth
     *         Palette color depth
     */
    GifLzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        // GIF's minimum code size is 2, so 1-bit palettes are raised to depth 2.
        this.colorDepth = Math.max(2, colorDepth);
    }

    /**
     * Returns pixels as unsigned 0..255 until width*height have been read, then EOF.
     */
    private int readPixel() {
        if (remainingBits == 0) {
            return EOF;
        }
        --remainingBits;
        int pix = pixels[inputPos++] & 0xff;
        return pix;
    }

    final int bitMask(int bits) {
        return (1 << bits) - 1;
    }

    /**
     * Add a character to the end of current packet, and if it is 254
     * characters, flush the packet to disk.
     */
    void writeByte(byte b, OutputStream outs) throws IOException {
        accumBuffer[pixelCount++] = b;
        // A GIF data sub-block holds at most 255 bytes, so flushing at 254 keeps each one within
        // that limit.
        if (pixelCount >= 254) {
            flushPacket(outs);
        }
    }

    /**
     * Clear out the hash table, add the clear code to the output
     */
    void emitClearCode(OutputStream outs) throws IOException {
        // Clear out the hash table
        clearHashTable(hashSize); // clear hash table
        // After a clear, new codes restart just past the clear and end codes.
        nextCode = clearCode + 2;
        clearFlag = true;
        outputCode(clearCode, outs);
    }

    void clearHashTable(int hsize) {
        for (int i = 0; i < hsize; ++i) {
            hashKeys[i] = -1;
        }
    }

    /**
     * Compress and write variable-length-encoded byte codes
     */
    void encodeLzw(int initCodeSize, OutputStream stream) throws IOException {
        int fcode;
        this.initCodeSize = initCodeSize;
        clearFlag = false;
        codeSize = initCodeSize;
        maxCode = bitMask(codeSize);
        // Subtraction binds before the shift. E.g. initCodeSize 9 gives clear 256, end 257 and
        // first free code 258.
        clearCode = 1 << initCodeSize - 1;
        endCode = clearCode + 1;
        nextCode = clearCode + 2;
        pixelCount = 0;

        int ent = readPixel();
        int hshift = 0;

        // count the doublings of the hash size up to 65536
        for (fcode = hashSize; fcode < 65536; fcode *= 2) {
            ++hshift;
        }

        // With 5003 slots, four doublings pass 65536, so hshift is 4. (255 << 4) ^ 4095 stays at
        // or below 4095, inside the table.
        hshift = 8 - hshift; // set hash code range
        int disp;
        int newEnt;

        clearHashTable(hashSize);

        // Emit the clear code
        outputCode(clearCode, stream);
        loop_label:
        while ((newEnt = readPixel()) != EOF) {
            // Prefixes are below 4096 and fit in 12 bits, so each (pixel, prefix) pair gets a
            // unique key.
            fcode = (newEnt << maxBits) + ent;
            // XOR hashing
            int i = newEnt << hshift ^ ent;

            // Hit: the current string extends to this pixel, and no code is emitted yet.
            if (hashKeys[i] == fcode) {
                ent = codeTable[i];
            } else if (hashKeys[i] < 0) {
                // Empty slot
                outputCode(ent, stream); // Generate output code
                ent = newEnt;
                // Once 4096 codes exist, the table is cleared instead of growing past 12 bits.
                if (nextCode < maxTableSize) {
                    codeTable[i] = nextCode++; // code -> hashtable
                    hashKeys[i] = fcode;
                } else {
                    emitClearCode(stream);
                }
            } else {
                // Non-empty slot, secondary hash
                disp = hashSize - i;
                if (i == 0) {
                    disp = 1;
                }
                do {
                    i -= disp;
                    if (i < 0) {
                        i += hashSize;
                    }
                    if (hashKeys[i] == fcode) {
                        ent = codeTable[i];
                        continue loop_label;
                    }
                }
                while (hashKeys[i] >= 0);

                outputCode(ent, stream);
                ent = newEnt;
                if (nextCode < maxTableSize) {
                    codeTable[i] = nextCode++; // code -> hashtable
                    hashKeys[i] = fcode;
                } else {
                    emitClearCode(stream);
                }
            }
        }

        // Put out the final code.
        outputCode(ent, stream);
        outputCode(endCode, stream);
    }

    /**
     * Writes the minimum-code-size byte, then the LZW sub-blocks, then a zero-length terminator
     * block.
     */
    void encodeImage(OutputStream stream) throws IOException {
        // initial code size
        stream.write(colorDepth);
        remainingBits = width * height;
        inputPos = 0;
        // Codes start one bit wider than the palette depth, to make room for the clear and end
        // codes.
        encodeLzw(colorDepth + 1, stream);
        stream.write(0);
    }

    /**
     * Flush the packet to disk, and reset the accumulator.
     */
    void flushPacket(OutputStream outs) throws IOException {
        // Empty packets are skipped, so no zero-length block appears before the terminator.
        if (pixelCount > 0) {
            outs.write(pixelCount);
            outs.write(accumBuffer, 0, pixelCount);
            pixelCount = 0;
        }
    }

    /**
     * Output the given code.
     */
    void outputCode(int code, OutputStream outs) throws IOException {
        // Keeps only the pending curBits bits, then packs the new code above them, least
        // significant bit first.
        curAccum &= masks[curBits];
        if (curBits > 0) {
            curAccum |= code << curBits;
        } else {
            curAccum = code;
        }
        curBits += codeSize;
        while (curBits >= 8) {
            writeByte((byte) (curAccum & 255), outs);
            curAccum >>= 8;
            curBits -= 8;
        }

        // If the next entry does not fit the current code size, grow it or reset it after a clear.
        if (nextCode > maxCode || clearFlag) {
            if (clearFlag) {
                maxCode = bitMask(codeSize = initCodeSize);
                clearFlag = false;
            } else {
                ++codeSize;
                if (codeSize == maxBits) {
                    // At 12 bits maxCode becomes 4096. nextCode never exceeds it, so width stops
                    // growing and a clear takes over.
                    maxCode = maxTableSize;
                } else {
                    maxCode = bitMask(codeSize);
                }
            }
        }
        // The end code pads the last partial byte and flushes the remaining sub-block.
        if (code == endCode) {
            // At EOF, write the rest of the curAccum
            while (curBits > 0) {
                writeByte((byte) (curAccum & 255), outs);
                curAccum >>= 8;
                curBits -= 8;
            }
            flushPacket(outs);
        }
    }

}
