/*
 * Holds a state's id and name as strings, filled either by the two-argument constructor or by
 * setters on an empty instance. No value is checked, so either field may be null.
 */
package database;

public class State {


        String State_Id;
        String State_name;

        public State() {

        }


        public State( String State_Id, String State_name) {


            this.State_Id = State_Id;
            this.State_name = State_name;

        }

        public String getState_Id() {
            return State_Id;
        }

        public void setState_Id(String State_Id) {
            this.State_Id = State_Id;
        }

        public String getState_name() {
            return State_name;
        }

        public void setState_name(String State_name) {
            this.State_name = State_name;
        }


    }
