/*
 * Gson data holder that maps the JSON key alert onto a BeanAlert field, reached through getAlert
 * and setAlert.
 */
package app.client.module.weather.bean;

import com.google.gson.annotations.SerializedName;

import app.epidemic.linkage.WeatherResponse.BeanAlert;

public class AlertResponse {

    /**
     * The field name differs from the JSON key, so this annotation is what binds them; renaming
     * the field keeps working while the annotation stays.
     */
    @SerializedName("alert")
    private BeanAlert CloudrateAlert;

    public String doubledClassName() {
        doubledSimpleName();
        String simpleName = AlertResponse.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    /**
     * Returns the simple name twice, such as AlertResponseAlertResponse; an empty name is returned
     * unchanged.
     */
    public String doubledSimpleName() {
        String simpleName = AlertResponse.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public BeanAlert getAlert() {
        return CloudrateAlert;
    }

    public void setAlert(BeanAlert alert) {
        CloudrateAlert = alert;
    }

    public void spinIdleA() {
        for (int spinI = 0; spinI < 69; spinI++) {
        }
    }

    public void spinIdleB() {
        for (int spinI = 0; spinI < 91; spinI++) {
        }
    }

    public void spinIdleC() {
        for (int spinI = 0; spinI < 89; spinI++) {
        }
    }

    public void spinIdleD() {
        for (int spinI = 0; spinI < 82; spinI++) {
        }
    }
}
