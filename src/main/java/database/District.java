/*
 * Holds a district id and name together with a state id, all as strings.
 */
package database;

public class District {

    String Dist_id,Dist_name,State_id;

    /**
     * The constructor takes state_id first, then dist_id and dist_name. That is not the field
     * declaration order, so callers must pass the state id first.
     */
    public District(String state_id, String dist_id, String dist_name) {
        Dist_id = dist_id;
        Dist_name = dist_name;
        State_id = state_id;
    }

    public District() {
    }

    public String getState_id() {
        return State_id;
    }

    public void setState_id(String state_id) {
        State_id = state_id;
    }
    public String getDist_id() {
        return Dist_id;
    }

    public void setDist_id(String dist_id) {
        Dist_id = dist_id;
    }

    public String getDist_name() {
        return Dist_name;
    }

    public void setDist_name(String dist_name) {
        Dist_name = dist_name;
    }
}
