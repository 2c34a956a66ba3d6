/*
 * Maps a food category from Gson, with an id, a status, a localized name and a map of localized
 * unit labels keyed by unit code. The list getters turn that map into display strings in the map's
 * iteration order, and the quick-add variant leaves out the CAL unit.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoodCategories {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private LocalizedText name;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("units")
    @Expose
    private Map<String, LocalizedText> units;


    /**
     * Needs the name key to be present; a null LocalizedText throws NullPointerException.
     */
    public String getName() {
        return name.localize();
    }

    /**
     * Returns a new list on each call, empty when units is null. The order follows the map that
     * Gson built.
     */
    public List<String> getUnitsList() {
        List<String> unitsList = new ArrayList<String>();
        if(units != null) {
            for (Map.Entry<String, LocalizedText> entry : units.entrySet()) {
                unitsList.add(entry.getValue().localize());
            }
        }

        return unitsList;
    }

    public List<String> getUnitsListForQuickAdds() {
        List<String> unitsList = new ArrayList<String>();
        if(units != null) {
            for (Map.Entry<String, LocalizedText> entry : units.entrySet()) {
                // The CAL key is matched ignoring case, so cal or Cal are skipped too.
                if(!entry.getKey().equalsIgnoreCase("CAL")) {
                    unitsList.add(entry.getValue().localize());
                }
            }
        }

        return unitsList;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public Map<String, LocalizedText> getUnits() {
        return units;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnits(Map<String, LocalizedText> units) {
        this.units = units;
    }


}
