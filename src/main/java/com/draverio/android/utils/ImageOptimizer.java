/*
 * Shrinks an image file in place. It reads the stored dimensions and fits them inside 1280 by 1280
 * while keeping the aspect ratio. It then decodes a subsampled bitmap, scales it onto an RGB_565
 * canvas, rotates it by its EXIF orientation and overwrites the original path with a quality-70
 * JPEG. compressImage drives this flow and calls calculateInSampleSize to pick the decode
 * subsampling; it returns the input path, or null for a null input. getFilename separately builds
 * a timestamped file path under a Compressed folder on external storage.
 */
package com.draverio.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageOptimizer
{
  /**
   * Bounding box in pixels for the output; each side has its own cap, but the aspect ratio decides
   * which side reaches it.
   */
  private static final float maxHeight = 1280.0f;
  private static final float maxWidth = 1280.0f;
  
  public static String compressImage (Context context, String imagePath)
  {
    if (imagePath == null)
    {
      return null;
    }
    
    Bitmap scaledBitmap = null;
    
    BitmapFactory.Options options = new BitmapFactory.Options ();
    
    //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
    //      you try the use the bitmap here, you will get null.
    options.inJustDecodeBounds = true;
    // This call returns null; it only fills in options.outWidth and outHeight.
    Bitmap bmp = BitmapFactory.decodeFile (imagePath, options);
    
    // A failed bounds decode leaves these at zero or below, which skips the whole block below and
    // returns the path without touching the file.
    int actualHeight = options.outHeight;
    int actualWidth = options.outWidth;
    
    //      width and height values are set maintaining the aspect ratio of the image
    
    if (actualHeight > 0 && actualWidth > 0)
    {
      float imgRatio = (float) actualWidth / (float) actualHeight;
      
      // Worked example: 4000x3000 has a ratio of 1.33, so height becomes (1280 / 4000) x 3000 =
      // 960 and width becomes 1280; images already within 1280 on both sides keep their size.
      if (actualHeight > maxHeight || actualWidth > maxWidth)
      {
        if (imgRatio < 1)
        {
          actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
          actualHeight = (int) maxHeight;
        }
        
        else if (imgRatio > 1)
        {
          actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
          actualWidth = (int) maxWidth;
        }
        
        else
        {
          actualHeight = (int) maxHeight;
          actualWidth = (int) maxWidth;
        }
      }
      
      //      setting inSampleSize value allows to load a scaled down version of the original image
      
      options.inSampleSize = calculateInSampleSize (options, actualWidth, actualHeight);
      
      //      inJustDecodeBounds set to false to load the actual bitmap
      options.inJustDecodeBounds = false;
      
      //      this options allow android to claim the bitmap memory if it runs low on memory
      options.inDither = false;
      options.inPurgeable = true;
      options.inInputShareable = true;
      options.inTempStorage = new byte[16 * 1024];
      
      try
      {
        //          load the bitmap from its path
        bmp = BitmapFactory.decodeFile (imagePath, options);
      }
      
      catch (OutOfMemoryError exception)
      {
        exception.printStackTrace ();
        
      }
      try
      {
        scaledBitmap = Bitmap.createBitmap (actualWidth, actualHeight, Bitmap.Config.RGB_565);
      }
      
      catch (OutOfMemoryError exception)
      {
        exception.printStackTrace ();
      }
      
      // The second decode overwrote outWidth and outHeight with the subsampled bitmap's size, so
      // these ratios stretch the decoded bitmap onto the target size.
      float ratioX = actualWidth / (float) options.outWidth;
      float ratioY = actualHeight / (float) options.outHeight;
      float middleX = actualWidth / 2.0f;
      float middleY = actualHeight / 2.0f;
      
      Matrix scaleMatrix = new Matrix ();
      scaleMatrix.setScale (ratioX, ratioY, middleX, middleY);
      
      Canvas canvas = new Canvas (scaledBitmap);
      canvas.setMatrix (scaleMatrix);
      // The bitmap is drawn centred on the target's midpoint, and the matrix scales around that
      // same point, so after scaling it fills the canvas edge to edge.
      canvas.drawBitmap (bmp, middleX - bmp.getWidth () / 2, middleY - bmp.getHeight () / 2, new Paint (Paint.FILTER_BITMAP_FLAG));
      
      if (bmp != null)
      {
        bmp.recycle ();
      }
      
      //      check the rotation of the image and display it properly
      ExifInterface exif;
      try
      {
        exif = new ExifInterface (imagePath);
        
        // EXIF values 6, 3 and 8 are the standard codes for 90, 180 and 270 degree rotation; any
        // other value, including the default 0, keeps an identity matrix and leaves the pixels
        // unrotated.
        int orientation = exif.getAttributeInt (ExifInterface.TAG_ORIENTATION, 0);
        Matrix matrix = new Matrix ();
        if (orientation == 6)
        {
          matrix.postRotate (90);
        }
        
        else if (orientation == 3)
        {
          matrix.postRotate (180);
        }
        
        else if (orientation == 8)
        {
          matrix.postRotate (270);
        }
        
        scaledBitmap = Bitmap.createBitmap (scaledBitmap, 0, 0, scaledBitmap.getWidth (), scaledBitmap.getHeight (), matrix, true);
      }
      
      catch (IOException e)
      {
        e.printStackTrace ();
      }
      
      FileOutputStream output;
      try
      {
        // Opening the stream truncates the original file before the JPEG is written, so the source
        // image is replaced.
        output = new FileOutputStream (imagePath);
        scaledBitmap.compress (Bitmap.CompressFormat.JPEG, 70, output);
      }
      
      catch (FileNotFoundException e)
      {
        e.printStackTrace ();
      }
      
    }
    return imagePath;
  }
  
  /**
   * Starts from the rounded smaller of the two side ratios, then raises the value until the
   * decoded pixel count is at most twice the requested area. For 4000x3000 into 1280x960, both
   * ratios round to 3, and 12,000,000 / 9 is about 1,333,333, which is under the 2,457,600 cap, so
   * 3 is returned.
   */
  public static int calculateInSampleSize (BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    
    if (height > reqHeight || width > reqWidth)
    {
      final int heightRatio = Math.round ((float) height / (float) reqHeight);
      final int widthRatio = Math.round ((float) width / (float) reqWidth);
      inSampleSize = Math.min (heightRatio, widthRatio);
    }
    final float totalPixels = width * height;
    final float totalReqPixelsCap = reqWidth * reqHeight * 2;
    
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
    {
      inSampleSize++;
    }
    
    return inSampleSize;
  }
  
  
  public String getFilename (Context context)
  {
    // Unlike the rest of the class this is an instance method; it creates the Compressed directory
    // when it is absent and names the file IMG_ plus the current time in milliseconds.
    File file = new File (Environment.getExternalStorageDirectory ().getPath () + "/Android/data/"
                          + context.getApplicationContext ().getPackageName () + "/Files/Compressed");
    if (!file.exists ())
    {
      file.mkdirs ();
    }
    String uriSting = (file.getAbsolutePath () + "/" + "IMG_" + String.valueOf (System.currentTimeMillis ()) + ".jpg");
    return uriSting;
    
  }
}
