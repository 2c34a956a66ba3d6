/*
 * Holds a device-list response: a status string and the linked provider accounts. Accessor names
 * differ from the fields, so getConnections reads users and getProviderId reads user_id.
 */
package com.draverio.android.features.devices.model;

import java.util.List;

public class ResponseDS360DeviceList{

    String status;
    /**
     * Each entry pairs a provider name with that provider's user_id, and it is exposed through
     * get/setConnections.
     */
    List<DS360Provider> users;

    public List<DS360Provider> getConnections() {
        return users;
    }

    public String getStatus() {
        return status;
    }

    public void setConnections(List<DS360Provider> users) {
        this.users = users;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DS360Provider {

        String provider;
        String user_id;

        public String getProvider() {
            return provider;
        }

        public String getProviderId() {
            return user_id;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setProviderId(String providerId) {
            this.user_id = providerId;
        }
    }
}
