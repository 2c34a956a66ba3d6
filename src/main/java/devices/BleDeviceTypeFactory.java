/*
 * Builds the BLE scan description for a meter model. The name filter always holds the ONE_TOUCH
 * string. The seven models listed also get the primary and secondary service UUIDs.
 */
package devices;

import ble.operation.BleUuids;

import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import com.fenvevik.devicesync.model.BleDeviceType;
import com.fenvevik.devicesync.b.StringType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleDeviceTypeFactory {

    public static BleDeviceType createDeviceType(OneTouchDeviceType oneTouchDeviceType) {
        List<UUID> services = new ArrayList<>();
        List<String> nameFilter = new ArrayList<>();
        nameFilter.add(StringType.ONE_TOUCH.get());
        switch (oneTouchDeviceType) {
            case VERIO_FLEX:
            case SELECT_PLUS_FLEX:
            case ULTRA_PLUS_FLEX:
            case VERIO_REFLECT:
            case ULTRA_PLUS_REFLECT:
            case VERIO_VUE:
            case SELECT_PLUS2:
                services.add(BleUuids.PRIMARY_SERVICE_UUID);
                services.add(BleUuids.SECONDARY_SERVICE_UUID);
                break;

            // Any other model gets an empty service list and only the name filter.
            default:
                break;
        }

        return new BleDeviceType.Builder().setOneTouchDeviceType(oneTouchDeviceType).setServices(services).setNameFilter(nameFilter).build();
    }

}
