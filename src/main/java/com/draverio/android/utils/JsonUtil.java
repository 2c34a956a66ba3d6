/*
 * Shares one lazily built Gson that reads LocalDateTime values from zoned date-time strings.
 * Conversion helpers wrap it and log a failure and return a fallback instead of throwing. toJson,
 * fromJson and fromJsonList go through getInstance, while parse and isSuccessful read single
 * fields with org.json.
 */
package com.draverio.android.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.List;

import org.json.JSONObject;

public class JsonUtil
{
  private static final String TAG = "JsonUtil";
  /**
   * Built on first use by getInstance and then reused by every helper.
   */
  private static Gson instance;
  
  private JsonUtil ()
  {
  
  }
  
  public static Gson getInstance ()
  {
    if (instance == null)
    {
      // The deserializer parses an ISO zoned date-time string and keeps its local date and time,
      // dropping the offset without converting; only reading is customised, so writing a
      // LocalDateTime uses Gson's default form.
      instance = new GsonBuilder ()
                 .registerTypeAdapter (LocalDateTime.class, (JsonDeserializer<LocalDateTime>) (element, type, context) ->
                  ZonedDateTime.parse (element.getAsJsonPrimitive ().getAsString ()).toLocalDateTime ()).create ();
      return instance;
    }
    return instance;
  }
  
  public static String toJson (Object object)
  {
    // The method returns this empty string when Gson fails.
    String json = "";
    try
    {
      json = getInstance ().toJson (object);
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
    
    return json;
  }
  
  public static <T> T fromJson (String json,
                                     Class<T> clas)
  {
    Object object = null;
    try
    {
      // For String targets, the raw text is URL-encoded before parsing and the parsed value is
      // URL-decoded afterwards, which brings back the original characters; any failure leaves the
      // result null.
      if (clas == String.class)
      {
        json = URLEncoder.encode (json, "UTF-8");
      }
      
      object = getInstance ().fromJson (json, clas);
      
      if (clas == String.class)
      {
        object = URLDecoder.decode (object.toString (), "UTF-8");
      }
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
    return (T) object;
  }
  
  public static <T> List<T> fromJsonList (String json, Type type)
  {
    List<T> objectList = null;
    try
    {
      objectList = getInstance ().fromJson (json, type);
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
    return objectList;
  }
  
  public static boolean isValidJSON (String json)
  {
    // Checks only for a leading [ or {; the rest of the text is not parsed.
    return !StringUtil.isNullOrEmpty (json) && (json.startsWith ("[") || json.startsWith ("{"));
  }
  
  public static <T> Type getList ()
  {
    return new TypeToken<List<T>> ()
    {
    }.getType ();
  }
  
  public static String parse (Object object, String key)
  {
    String result = "";
    if (object != null)
    {
      try
      {
        // optString gives an empty string for a missing key; null input or unparsable text also
        // yields an empty string.
        result = new JSONObject (object.toString ()).optString (key);
      }
      
      catch (Exception e)
      {
        Log.d (TAG, e.toString ());
      }
    }
    return result;
  }
  
  public static boolean isSuccessful (Object object)
  {
    boolean result = false;
    if (object != null)
    {
      try
      {
        // The result is true only when the object's text parses as a JSON object whose "success"
        // value is true; a missing key, null input or a parse failure gives false.
        result = new JSONObject (object.toString ()).optBoolean ("success");
      }
      
      catch (Exception e)
      {
        Log.d (TAG, e.toString ());
      }
    }
    return result;
  }
}
