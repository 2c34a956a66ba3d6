package com.fenvevik.devicesync.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.common.primitives.Bytes;

import crc.Crc16;

import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

public class ImageUtil {
    /**
     * Equals Short.MAX_VALUE. This is the largest literal count that keeps bit 15 clear, and bit
     * 15 marks run blocks.
     */
    private static final int MAX_BLOCK_DATA_LENGTH = 32767;
    /**
     * 128 x 115 gives 14720 pixels, which is 29440 bytes of RGB_565 data before encoding.
     */
    private static final int REQ_WIDTH = 128;
    private static final int REQ_HEIGHT = 115;

    /**
     * Encodes the image memory buffer into an RLE data stream
     * @return list of all encoded bytes representing a bitmap image
     */
    public static List<Byte> encodeBitmap(Bitmap bmp) {
        List<Byte> data = new ArrayList<>();
        // With filtering off, no blended colours appear, so runs of equal pixels stay intact.
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, REQ_WIDTH, REQ_HEIGHT, false);
        // Release the source bitmap if scaling produced a new one
        if (scaledBmp != bmp) {
            // Recycles the caller's bitmap, so the caller must not use it after this call.
            bmp.recycle();
        }
        bmp = scaledBmp;
        // Convert to RGB_565 if needed
        if (bmp.getConfig() != Bitmap.Config.RGB_565) {
            Bitmap newBmp = bmp.copy(Bitmap.Config.RGB_565, true);
            bmp.recycle();
            bmp = newBmp;
        }
        // Handle all exceptions during encoding
        try {
            // Create the buffer and put the data with translation
            ShortBuffer sb = ShortBuffer.allocate(bmp.getWidth() * bmp.getHeight());
            // RGB_565 is one short per pixel, so the buffer holds exactly width*height entries.
            bmp.copyPixelsToBuffer(sb);
            // Blocks of data
            List<Short> pixelBlock = new ArrayList<>();
            // Encoded Blocks
            List<Short> blockBuffer = new ArrayList<>();
            // Counter
            short cnt = 0;
            boolean ist = false;
            short istc = 0;

            // Loop through each pixel
            for (int bpx = 0; bpx < sb.limit(); bpx++) {
                // Get current value
                if (!pixelBlock.isEmpty()) {
                    ist = true;
                    istc = pixelBlock.get(pixelBlock.size()-1);
                }
                // Check for same spot
                if (ist && (sb.get(bpx) == istc)) {
                    // cnt is the length of the trailing run of equal pixels, counting those
                    // already in pixelBlock.
                    cnt++;
                } else {
                    // BLOCK END
                    if (cnt >= 4)  {
                        // Runs shorter than 4 stay as literals, since a run block costs 2 shorts.
                        addBlockToPixel(pixelBlock, blockBuffer, cnt);
                    }
                    // Start counter again
                    cnt = 1;
                }
                // Put the pixel into the block
                pixelBlock.add(sb.get(bpx));
                // Check size
                if ((pixelBlock.size() >= MAX_BLOCK_DATA_LENGTH) ||
                        (bpx == (sb.limit() - 1))) {
                    // BLOCK END
                    addBlockToPixel(pixelBlock, blockBuffer, cnt);
                }
            }
            // Write the block buffer
            List<Byte> file16 = new ArrayList<>();
            // Split each value into bytes (low, high)
            for (int px = 0; px < blockBuffer.size(); px++) {
                short val = blockBuffer.get(px);
                // Each short is written little-endian. For example, 0x8006 becomes 06 80.
                file16.add((byte) (val & 0xff));
                file16.add((byte) ((val >> 8) & 0xff));
            }

            // CRC output will be an array of two bytes.
            byte[] crcData = new Crc16().computeCrc(Bytes.toArray(file16));
            // Add CRC to the end
            file16.add(crcData[0]);
            file16.add(crcData[1]);

            // THESE FOUR BYTES ARE EXCLUDED FROM THE COMPUTATION
            int extendedLength = file16.size();
            List<Byte> lengthBytes = new ArrayList<>();
            // INSERT THE LENGTH INTO THE PIXEL DATA
            lengthBytes.add((byte) (extendedLength & 0xff));
            lengthBytes.add((byte) ((extendedLength >> 8) & 0xff));
            lengthBytes.add((byte) ((extendedLength >> 16) & 0xff));
            lengthBytes.add((byte) ((extendedLength >> 24) & 0xff));

            // CRC OF THE LENGTH
            crcData = new Crc16().computeCrc(Bytes.toArray(lengthBytes));

            // Bytes to send
            data.add(crcData[0]);
            data.add(crcData[1]);
            data.addAll(lengthBytes);
            data.addAll(file16);
        } catch (Exception e) {
            Log.e("AMCK", "Exception: " + e.getMessage());
            // Any failure returns null, not an empty list.
            return null;
        }
        return data;
    }

    /**
     * Adds the specified RLE block into the pixel data stream
     *
     * @param pixelBlock pending raw pixels
     * @param blockBuffer encoded output
     * @param cnt length of the trailing run of equal pixels
     */
    private static void addBlockToPixel(List<Short> pixelBlock, List<Short> blockBuffer, short cnt) {
        boolean hasRle = false;
        short rleVal = 0;
        if (cnt >= 4)
        {
            hasRle = true;
            // The run is the last cnt entries, so the final pixel is its value.
            rleVal = pixelBlock.get(pixelBlock.size()-1);
            // Remove the pixels from compressed block
            for (int pxd = 0; pxd < cnt; pxd++) {
                pixelBlock.remove(pixelBlock.size() - 1);
            }
        }
        // Write compressed image data to buffer block
        if (!pixelBlock.isEmpty()) {
            // BLOCK BEGIN ------------
            // Write the sample count
            blockBuffer.add((short) pixelBlock.size());
            // The sample
            blockBuffer.addAll(pixelBlock);
            // Clear the compressed portion
            pixelBlock.clear();
        }
        // If a run length is present
        if (hasRle) {
            // BLOCK BEGIN ------------
            // Write the RLE with MSB set
            blockBuffer.add((short) (cnt | 0x8000));
            // Write the sample
            blockBuffer.add(rleVal);
        }
    }

    private static int calculateInSampleSizeForSplash(BitmapFactory.Options options) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // For example, a 1024x920 source gives halves 512x460. The loop doubles 1 to 2, 4 and 8,
        // then stops because 57 < 115. The result 8 decodes to 128x115.
        if (height > REQ_HEIGHT || width > REQ_WIDTH) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= REQ_HEIGHT
                    && (halfWidth / inSampleSize) >= REQ_WIDTH) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // With density scaling off, the decoded size follows inSampleSize alone.
        options.inScaled = false;
        BitmapFactory.decodeResource(res, resId, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSizeForSplash(options);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }
}
