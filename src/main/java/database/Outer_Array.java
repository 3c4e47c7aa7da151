package database;

/**
 * Element type of the Outer_List fields in Activity_View_Daily_Report and View_Employee_Ptr_Report;
 * neither screen fills the list.
 */
public class Outer_Array {

    public Outer_Array() {
    }
}
