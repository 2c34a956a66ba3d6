/*
 * Scans for Bluetooth LE advertisements from a body-composition scale and reads weight and
 * resistance from the manufacturer data of packets that match. It combines these with the
 * profile's height, gender and age to work out body metrics, and sends each result as a JSON
 * object through the native callback trigger. Each advertisement goes from the scan callback into
 * onReceiveData. That method either publishes metrics or, once a result has been sent, ends the
 * scan when a non-matching packet arrives more than five seconds later. startScanResult must run
 * before stopScanResult, because it sets the adapter that stop uses.
 */
package com.draverio.android.blemanager.trackyV2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.util.Log;
import android.util.SparseArray;

import com.draverio.android.blemanager.NativeCallBackEventTrigger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TrackyWeight {

    private static final String TAG = "UTWeightTAG";
    /**
     * Shared by every outcome path: a successful packet replaces it, while the scan-failed,
     * finished and error paths add keys to whatever it last held. The finished message therefore
     * repeats the last metrics with scan "1" and status "2".
     */
    JSONObject resultObject;
    private float bodyBmi;
    private double bodyMuscle;
    private double bodyFat;
    private BluetoothAdapter mBluetoothAdapter;
    private ProfileEntity mProfileEntity;
    /**
     * Null until the first published result after a scan starts; while it stays null, non-matching
     * packets never end the scan.
     */
    Date lastDataUpdatedTime=null;
    /**
     * Weight in the unit chosen by the measurement bits, with fractional part kept; -1 until a
     * packet is decoded.
     */
    private double weightFloat =-1;
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    NativeCallBackEventTrigger nativeCallBackEventTrigger;

    public TrackyWeight(ProfileEntity mProfileEntity,NativeCallBackEventTrigger nativeCallBackEventTrigger) {
        this.mProfileEntity = mProfileEntity;
        this.nativeCallBackEventTrigger=nativeCallBackEventTrigger;
    }


    /**
     * When the adapter gives no LE scanner, failure is reported at once through the same
     * onScanFailed path as a real scan error, so callers always hear back through scanResultData.
     */
    public void startScanResult() {
        Log.d("Tracky_startScanResult","Device Scan started");
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Cleared so a result from an earlier scan cannot trigger the five-second stop before this
        // scan has produced anything.
        lastDataUpdatedTime=null;
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            mScanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        scanner.startScan(mScanCallback);
    }

    public void stopScanResult() {
        Log.d("Tracky_startScanResult","Device stop called");
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
    }

    /**
     * Only single results are decoded; batch results go no further than the superclass call.
     */
    ScanCallback  mScanCallback=new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            onReceiveData(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.d("Tracky_SCanFailed","Values of blue tooth scan failed " + errorCode);
            try {
                if (resultObject==null){
                    resultObject = new JSONObject();
                }
                // Failure is reported as scan "2" with status "4".
                resultObject.put("scan","2");
                resultObject.put("status","4");
                nativeCallBackEventTrigger.scanResultData(resultObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * All numeric work sits inside the try, so a bad height string, a short data array or any
     * other exception ends in a status 3 message instead of escaping the scan callback.
     */
    private void onReceiveData(ScanResult scanResult) {

        Log.d("UTWeightTAG", "Tracky_Result-> " + scanResult);

        Log.d("UTWeightTAG",  "Tracky_Device Result-> " + Arrays.toString((scanResult.getScanRecord().
                getServiceUuids() == null ? new ArrayList() : scanResult.getScanRecord().getServiceUuids()).toArray()));

        scanResult.getDevice();

        ScanRecord scanRecord = scanResult.getScanRecord();
        try {
            // Profile height is taken as centimetres; "170" becomes 1.7 for the BMI and lean-mass
            // terms, while newHeight below keeps 170 for the BMR formulas.
            float userHeight = Float.parseFloat(mProfileEntity.getHeight()) / 100f;

            String gender = mProfileEntity.getGender();
            int age = mProfileEntity.getAge();
            // Any gender other than exactly "Male", including different case, selects the female
            // constants.
            int sex = gender.equals("Male") ? 1 : 0;
            int newHeight = (int) Double.parseDouble(mProfileEntity.getHeight());


            // Get the values of the data from the response
            String rawData = bytes2HexString(scanRecord.getBytes());

            Log.d("UTWeightTAG", "Tracky_TRACKY DEVICE-> rawData " + rawData);
            // Only records whose raw hex starts with this prefix are decoded; any other
            // advertisement goes to the end-of-scan timing check.
            if (rawData.startsWith("10FFC0")){ // tracky manufacter start section.

                // Uses only the first manufacturer-specific entry; its payload must hold at least
                // 13 bytes, otherwise the indexing below throws and the error path sends status 3.
                int key = scanRecord.getManufacturerSpecificData().keyAt(0);


                SparseArray array = scanRecord.getManufacturerSpecificData();

                for (int i = 0; i < array.size(); i++) {
                    array.get(array.keyAt(i));
                }

                // Get the bytes data from the response
                byte[] data = scanRecord.getManufacturerSpecificData().get(key);
                rawData.substring(0, 8);
                byte[] girth = {data[0]};
                byte[] impedancence_1 = {data[1]};
                byte[] impedancence_2 = {data[2]};
                byte[] impedancence_10k_1 = {data[3]};
                byte[] impedancence_10k_2 = {data[4]};
                byte[] impedancence_10k_3 = {data[5]};
                byte soc_i = data[7];
                byte heart_l = data[8];
                byte heart_i = data[9];
                byte accuracy = data[10];
                byte is_stable = data[11];
                byte disconnected = data[12];

                bytesToHexString(impedancence_1);
                bytesToHexString(impedancence_10k_1);

                String impedancence_f = bytesToHexString(girth) + bytesToHexString(impedancence_1);
                String impedancence_10k_f = bytesToHexString(impedancence_2) + bytesToHexString(impedancence_10k_1);
                String impedancence_50k_f = bytesToHexString(impedancence_10k_2) + bytesToHexString(impedancence_10k_3);

                // byteToBit returns the bits of data[6] most significant first, so substring(5,7)
                // holds bits 2 and 1 of that byte.
                String binary_received = this.byteToBit(data[6]);

                String binaryString = binary_received;

                binary_received.substring(2, 3);
                binary_received.substring(3, 5);
                String measurement_unit_str = binary_received.substring(5, 7);
                binary_received.substring(7);
                binary_received.substring(2, 3).equals("0");

                binary_received.substring(2, 3);
                for (int i = 0; i < binaryString.length(); i++) {
                    System.out.println(binaryString.charAt(i));
                }


                binaryString.getBytes();

                double divideby = 0.1;
                // Example: data[6] = 0x02 gives "00000010", so the unit string is "01" and the
                // divisor is 1. "11" matches no case and keeps the default of 0.1.
                switch (measurement_unit_str) {
                    case "00":
                        divideby = 0.1;
                        break;
                    case "01":
                        divideby = 1;
                        break;
                    case "10":
                        divideby = 0.01;
                        break;
                }


                // data[0] and data[1] form a big-endian 16-bit value; 0x02, 0x58 gives "0258" =
                // 600, which is 60.0 with a divisor of 0.1.
                this.weightFloat = Integer.parseInt(bytesToHexString(girth) + bytesToHexString(impedancence_1), 16) * divideby;
                // data[2] and data[3] give the resistance in tenths; 0x13, 0x88 gives 5000, so
                // 500.0.
                double body_resistance = (float) (Integer.parseInt(bytesToHexString(impedancence_2) + bytesToHexString(impedancence_10k_1), 16)) * 0.1;

                String hexString = bytesToHexString(girth) + bytesToHexString(impedancence_1) + bytesToHexString(impedancence_2) + bytesToHexString(impedancence_10k_1);
                // Truncated copy of the weight; the fat ratio, muscle, fat mass and BMI below
                // divide by or multiply with this int, while lean mass and BMR use weightFloat.
                int mWeight = (int) ((Integer.parseInt(bytesToHexString(girth) + bytesToHexString(impedancence_1), 16)) * divideby);

                Log.d("UT_BODY", "body_resistance 1 - >" + body_resistance);
                Log.d("UT_BODY", "weightInt  ->" + mWeight);
                Log.d("UT_BODY", "userHeight  ->" + userHeight);
                Log.d("UT_BODY", "weightFloat  ->" + weightFloat);

                // Clamps a non-positive resistance so it never raises the lean-mass estimate.
                if (body_resistance <= 0) {
                    body_resistance = 0;
                }
                Log.d("UT_BODY", "body_resistance 2- >" + body_resistance);
                // Lean body mass from height in metres, weight, resistance, a sex-dependent
                // constant (0.55 for male, 0.75 otherwise, times 6.351) and age.
                double lean_body_mass = 12.226 + 9.058 * userHeight * userHeight + 0.32 * weightFloat - 0.0068 * body_resistance - (sex == 1 ? 0.55 : 0.75) * 6.351 - 0.0542 * age;

                Log.d("UT_BODY", "sex  - >  " + sex);
                Log.d("UT_BODY", "lean_body_mass  - >  " + lean_body_mass);
                Log.d("UT_BODY", "lean_body_mass process - >  " + 9.058 * userHeight * userHeight + "  " + 0.32 * weightFloat + " " + 0.0068 * body_resistance + "  " + (sex == 1 ? 0.55 : 0.75) * 6.351 + "  " + 0.0542 * age);

                double bone_mass = 0.05158 * lean_body_mass;
                Log.d("UT_BODY", "bone_mass  - >  " + bone_mass);
                // Fat ratio is the share of the truncated weight that is not lean mass, as a
                // percentage; water content is 73% of the remaining lean share.
                double body_fat_ratio = (1 - lean_body_mass / mWeight) * 100;
                Log.d("UT_BODY", "body_fat_ratio  - >  " + body_fat_ratio);
                double water_content = (1 - body_fat_ratio / 100) * 0.73 * 100;
                Log.d("UT_BODY", "water_content  - >  " + water_content);

                this.bodyMuscle = lean_body_mass * 0.548 / mWeight * 100;
                Log.d("UT_BODY", "muscle  - >  " + bodyMuscle);
                double muscle_weight = bodyMuscle * mWeight / 100;
                Log.d("UT_BODY", "muscle_weight  - >  " + muscle_weight);
                // Example: mWeight 60 and height 1.7 m give 60 / 2.89 ≈ 20.76.
                this.bodyBmi = (mWeight / (userHeight * userHeight));
                double bodyBmr = 0.0d;
                if (sex == 1) { // Male
                    bodyBmr = 88.362d + (13.397d * weightFloat) + (4.799d * ((double) newHeight)) - (5.677d * ((double) age));
                } else { // Female
                    bodyBmr = 447.593d + (9.247d * weightFloat) + (3.098d * ((double) newHeight)) - (4.33d * ((double) age));
                }

                this.bodyFat = ((body_fat_ratio * ((double) mWeight)) / 100d);

                Log.d("UT_BODY", "fat  - >  " + bodyFat);

                // A fresh object per packet, so keys from an earlier failure or error message are
                // dropped. Metrics are sent as strings formatted to two decimals, with scan "0"
                // and status "1".
                this.resultObject = new JSONObject();
                /*In string only*/
                this.resultObject.put("body_bmi", String.format("%.2f", this.bodyBmi));
                this.resultObject.put("body_bmr", String.format("%.2f", bodyBmr));
                this.resultObject.put("body_fat_ratio", String.format("%.2f",body_fat_ratio));
                this.resultObject.put("body_muscle", String.format("%.2f", this.bodyMuscle));
                this.resultObject.put("body_fat", String.format("%.2f", this.bodyFat));
                this.resultObject.put("muscle_weight",String.format("%.2f",muscle_weight));
                this.resultObject.put("bone_mass",String.format("%.2f",bone_mass));
                this.resultObject.put("water_content",String.format("%.2f",water_content));
                this.resultObject.put("body_weight",String.format("%.2f",weightFloat));
                this.resultObject.put("scan","0");
                this.resultObject.put("status","1");
                this.resultObject.put("device_address",scanResult.getDevice().getAddress());
                this.resultObject.put("name",scanResult.getScanRecord().getDeviceName());
                nativeCallBackEventTrigger.scanResultData(resultObject);
                // Stamps the time of the last published result; later non-matching packets measure
                // their delay from here.
                lastDataUpdatedTime=new Date();

            }else {
                if(lastDataUpdatedTime!=null){
                    Date cDate=new Date();
                    // Difference in whole seconds via integer division, made positive below. A gap
                    // of 6500 ms gives 6, which is over 5 and stops the scan, while 5999 ms gives
                    // 5 and does not.
                    long timeDiff=(lastDataUpdatedTime.getTime() - cDate.getTime()) / 1000;
                    Log.d("Tracky_startScanResult","Device scall completed called  time diff  " + timeDiff);
                    if(timeDiff<0) timeDiff=timeDiff*-1;
                    if (timeDiff>5) {
                        try {
                            stopScanResult();
                            resultObject.put("scan","1");
                            resultObject.put("status","2");
                            nativeCallBackEventTrigger.scanResultData(resultObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            try {
                if (resultObject==null){
                    resultObject = new JSONObject();
                }
                // Unlike the other paths, status is put here as the integer 3 rather than a
                // string.
                resultObject.put("status",3);
                nativeCallBackEventTrigger.scanResultData(resultObject);
            }catch (Exception ee){
                ee.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                if (resultObject==null){
                    resultObject = new JSONObject();
                }
                resultObject.put("status",3);
                nativeCallBackEventTrigger.scanResultData(resultObject);
            }catch (Exception e3){
                e3.printStackTrace();
            }
        }

    }



    /**
     * Uppercase hex with two characters per byte, built by looking up the high and low nibble of
     * each byte; {0x0A, 0xFF} gives "0AFF". Null or empty input gives "".
     */
    public String bytes2HexString(byte[] b) {
        if (b == null) {
            return "";
        }
        int len = b.length;
        if (len <= 0) {
            return "";
        }
        char[] out = new char[(len << 1)];
        int i = 0;
        int j = 0;
        while (i < len) {
            int j2 = j + 1;
            out[j] = hexDigits[(b[i] >> 4) & 15];
            j = j2 + 1;
            out[j2] = hexDigits[b[i] & 15];
            i++;
        }
        return new String(out);
    }

    public String bytes2String(byte[] b) {
        return String.valueOf(bytes2Chars(b));
    }

    /**
     * Maps each byte to the char with the same unsigned value (0 to 255); null or empty input
     * gives null.
     */
    public static char[] bytes2Chars(byte[] b) {
        if (b == null) {
            return null;
        }
        int len = b.length;
        if (len <= 0) {
            return null;
        }
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (b[i] & 255);
        }
        return out;
    }

    /**
     * Lowercase hex with a leading zero for values below 16, so 0x0A gives "0a"; the radix-16
     * parseInt calls above accept either case. Null or empty input gives null, not "".
     */
    public String bytesToHexString(byte[] array) {
        StringBuilder sb = new StringBuilder();

        if (array != null && array.length > 0) {

            for (byte b : array) {
                String hex = Integer.toHexString(b & 0xFF); // Convert byte to a hex string
                if (hex.length() < 2) {
                    sb.append(0); // Add leading zero for single-digit hex values
                }
                sb.append(hex).append(""); // Append the hex string
            }
            return sb.toString();
        }

        return null;
    }


    /**
     * Eight characters from most to least significant bit. Masking each shift with 1 keeps the
     * sign extension of negative bytes out of the result, so 0x80 gives "10000000".
     */
    public static String byteToBit(byte b) {
        return "" +
                (int)(byte)((b >> 7) & 0x1) +
                (int)(byte)((b >> 6) & 0x1) +
                (int)(byte)((b >> 5) & 0x1) +
                (int)(byte)((b >> 4) & 0x1) +
                (int)(byte)((b >> 3) & 0x1) +
                (int)(byte)((b >> 2) & 0x1) +
                (int)(byte)((b >> 1) & 0x1) +
                (int)(byte)( b & 0x1);
    }

    /**
     * Year difference, minus one when today's day of the year comes before the birthday's.
     */
    public static int getAge(String birthday) {
        Calendar bir = formatDate(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - bir.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < bir.get(Calendar.DAY_OF_YEAR)) {
            return age - 1;
        }
        return age;
    }

    /**
     * Expects yyyy-MM-dd. If parsing fails, the exception is printed and the current time is
     * returned, so getAge normally yields 0 for such input.
     */
    public static Calendar formatDate(String dateStr) {
        Calendar birthDay = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(dateStr);
            if (date != null) {
                birthDay.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return birthDay;
    }
}
