package com.draverio.android.utils;

import android.util.Log;

import java.text.DecimalFormat;

public class NumberUtil {

    private static final String TAG = NumberUtil.class.getName();

    public static int getFloorInt(Double val) {
        int returnVal = 0;
        try {
            returnVal = val != null ? (Double.valueOf(Math.floor(val)).intValue()) : 0;
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return returnVal;
    }

    public static int getInt(Float val) {
        int returnVal = 0;
        try {
            returnVal = val != null ? (Double.valueOf(Math.ceil(val)).intValue()) : 0;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return returnVal;
    }

    public static int getInt(Double val) {
        int returnVal = 0;
        try {
            returnVal = val != null ? (Double.valueOf(Math.ceil(val)).intValue()) : 0;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return returnVal;
    }

    public static int getRoundInt(Double val) {
        int returnVal = 0;
        try {
            returnVal = val != null ? (Double.valueOf(Math.round(val)).intValue()) : 0;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return returnVal;
    }

    public static int getRoundedFigure(double num, int round) {
        return (int) Math.round(num / round) * round;
    }

    public static int getInt(String val) {
        int returnVal = 0;
        try {
            returnVal = val != null ? getInt(Double.valueOf(Math.ceil(Double.valueOf(val)))) : 0;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return returnVal;
    }

    public static double getDouble(String val) {
        try {
            if (val != null) {
                return roundAsDouble(Double.valueOf(val) != null ? Double.valueOf(val) : 0, 1);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return getInt(val);
    }

    public static String round(String val) {
        String returnVal = round(getDouble(val), 1);
        return returnVal;
    }

    public static String round(double val) {
        String returnVal = round(val, 1);
        return returnVal;
    }

    /**
     * A rounding utility function to round of float or double values to the required places
     *
     * @param value Required value to be rounded, decimal seperator should be "."
     * @param places Required number of decimal places
     * @return The rounded value (as string)
     */
    public static String round(String value, int places) {
        return round(getDouble(value), places);
    }

    /**
     * A rounding utility function to round of float or double values to the required places
     *
     * @param value Required value to be rounded
     * @param places Required number of decimal places
     * @return The rounded value (as string)
     */
    public static String round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        double roundedVal = (double) tmp / factor;

        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String roundedString = decimalFormat.format(roundedVal);
        return roundedString.equalsIgnoreCase(".00") ? "0.00" : roundedString;
    }

    /**
     * A rounding utility function to round of float or double values to one decimal place
     *
     * @param value Required value to be rounded
     * @return The rounded value (as double)
     */
    public static double roundAsDouble(double value) {
        return roundAsDouble(value, 1);
    }

    /**
     * A rounding utility function to round of float or double values to the required places
     *
     * @param value Required value to be rounded
     * @param places Required number of decimal places
     * @return The rounded value (as double)
     */
    public static double roundAsDouble(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        double roundedTemp = (double) tmp / factor;

        return roundedTemp;
    }

    public static String format(int val) {
        return new DecimalFormat("#,###,###").format(val);
    }

    public static String format(String val) {
        int i = getInt(val);
        return new DecimalFormat("#,###,###").format(i);
    }

    public static Integer getNumberFromString(String string) {
        Integer number = 0;
        try {
            String justNnumbers = string.replaceAll("[^0-9]", "");
            number = Integer.valueOf(justNnumbers.equals("")?"0":justNnumbers);
        } catch (Exception e) {
        }
        return number;
    }

    public static Double getDoubleFromString(String string) {
        Double number = 0.0;
        try {
            String justNnumbers = string.replaceAll("[^0-9.]", "");
            number = Double.valueOf(justNnumbers.equals("")?"0":justNnumbers);
        } catch (Exception e) {
        }
        return number;
    }

    public static Float doubleToFloat(Double val) {
        Float result = 0f;
        if(val != null) {
            result = val.floatValue();
        }
        return result;
    }

    public static double roundToHalf(double amount) {
        Double doubleAmount = amount * 2;
        doubleAmount = Math.ceil(doubleAmount);
        doubleAmount /= 2;
        return doubleAmount;
    }

    public static String getBestValueToShow(double value) {

        if (value < 0) {
            value = 0;
        }

        String formattedVal = NumberUtil.round(value).replace(".00", "");
        formattedVal = formattedVal.replace(".0", "");
        if (formattedVal.startsWith(".")) {
            formattedVal = formattedVal.replace(".", "0.");
        }
        if (formattedVal.length() > 1 && formattedVal.contains(".") && formattedVal.endsWith("0")) {
            formattedVal = formattedVal.substring(0, formattedVal.length() - 1);
        }
        return formattedVal;
    }

    public static String getNumbersInLocale(String val) {
        if(LocaleManager.isRTL()) {
            val = val.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣")
            .replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧")
            .replace("8", "٨").replace("9", "٩");
        }
        else {
            val = val.replace("٠", "0").replace("١", "1").replace("٢", "2").replace("٣", "3")
            .replace("٤", "4").replace("٥", "5").replace("٦", "6").replace("٧", "7")
            .replace("٨", "8").replace("٩", "9");
        }
        return val;
    }

    public static boolean isNumber(String value) {
        boolean returnVal = false;
        try {
            if(value != null) {
                if(value.charAt(0) == '0' || value.charAt(0) == '\u0001') {
                    returnVal = true;
                }
            }
        }
        catch (Exception e) {
        }
        return returnVal;
    }
}
