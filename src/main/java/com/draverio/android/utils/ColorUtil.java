package com.draverio.android.utils;

import android.content.Context;
import android.graphics.Color;

import com.draverio.android.R;

public class ColorUtil {


    /**
     * Returns a color derived from the string's hash, so that the same color is generated for the same strings.
     */
    public static int getColor(String value){
        // Each channel takes seven bits of the hash, offset into 64..191. For example, hash 129
        // gives r 65, g 65, b 64.
        int hash = Math.abs(value.hashCode());
        int r = ((hash % 128) + 64);
        hash /= 128;
        int g = ((hash % 128 )+ 64);
        hash /= 128;
        int b = ((hash%128)+64);
        return Color.rgb(r,g,b);
    }

    public static int getColor(Context context , boolean main){
        if(main){
            return context.getColor(R.color.colorPrimary);
        }
        else
        {
            return context.getColor(R.color.light_red);
        }
    }
}
