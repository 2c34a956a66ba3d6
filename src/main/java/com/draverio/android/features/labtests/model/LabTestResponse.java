/*
 * Holds a list of lab tests under the field name content, read and replaced through getList and
 * setList.
 */
package com.draverio.android.features.labtests.model;

import java.util.List;

public class LabTestResponse {

    private List<LabTest> content;

    public List<LabTest> getList() {
        return content;
    }

    public void setList(List<LabTest> list) {
        this.content = list;
    }

}
