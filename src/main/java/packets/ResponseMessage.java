/*
 * Holds a received frame and reads its response code from byte 4. extractPayload returns the bytes
 * between the 5-byte head and the 3-byte tail, but only if the frame passes isComplete and the
 * code is OK. getError maps the code to an error value.
 */
package packets;

import com.fenvevik.devicesync.enumeration.ICDMessageResponseCode;
import com.fenvevik.devicesync.enumeration.OneTouchError;

public class ResponseMessage extends DecodedMessage {

    private ICDMessageResponseCode responseCode;

    public ResponseMessage(final byte[] bytes) {
        super();

        this.data = bytes;
    }


    private void parseResponseCode() {
        // An unlisted code leaves responseCode unchanged, which is null if it was never set.
        switch(this.data[4]) {
            case 6:
                responseCode = ICDMessageResponseCode.OK;
                break;
            case 15:
                responseCode = ICDMessageResponseCode.FAILED;
                break;
            case 9:
                responseCode = ICDMessageResponseCode.INVALID_PARAMETERS;
                break;
            case 8:
                responseCode = ICDMessageResponseCode.NOT_SUPPORTED;
                break;
            case 7:
                responseCode = ICDMessageResponseCode.NOT_AUTHORIZED;
                break;
            case 10:
                responseCode = ICDMessageResponseCode.INSUFFICIENT_POWER;
                break;
        }
    }

    /**
     * The checks use this.data, but the bytes are copied from complete. Example: a 12-byte frame
     * yields bytes 5 to 8 as a 4-byte payload. Otherwise the result is null.
     */
    public byte[] extractPayload(byte[] complete) {
        byte[] payload = null;
        this.parseResponseCode();
        if ( this.isComplete() &&
             this.responseCode == ICDMessageResponseCode.OK &&
             this.data.length >= 8) {

            payload = new byte[complete.length - 8];
            int iter = 0;
            for (int index = 5; index < complete.length - 3; index++) {
                payload[iter] = complete[index];
                iter++;
            }

        }

        return payload;
    }

    public OneTouchError getError() {
        // A null responseCode throws NullPointerException here. OK, FAILED, NOT_SUPPORTED and
        // NOT_AUTHORIZED all become OPERATION_FAILED.
        switch(responseCode) {
            case INVALID_PARAMETERS:
                return OneTouchError.INVALID_PARAMETER;
            case INSUFFICIENT_POWER:
                return OneTouchError.INSUFFICIENT_POWER;
            default:
                return OneTouchError.OPERATION_FAILED;
        }
    }

    public boolean matchesSequence() {
        // Compares the inherited command byte with the number of packets received.
        return this.command == receivedCount;
    }
}
