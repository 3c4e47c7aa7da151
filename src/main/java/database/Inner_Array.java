/*
 * Holds four text values: Verifyid, Emp_Id, Emp_Name and Verify_Status. They are set together in
 * the constructor or separately through the setters, and the getters return them unchanged.
 */
package database;

public class Inner_Array
{
    String Verifyid,Emp_Id,Emp_Name,Verify_Status;

    public Inner_Array() {
    }

    /**
     * The order is Verifyid, Emp_Id, Emp_Name, Verify_Status. All four are Strings, so a swap is
     * not caught at compile time.
     */
    public Inner_Array(String verifyid, String emp_Id, String emp_Name, String verify_Status) {
        Verifyid = verifyid;
        Emp_Id = emp_Id;
        Emp_Name = emp_Name;
        Verify_Status = verify_Status;
    }

    public String getVerifyid() {
        return Verifyid;
    }

    public void setVerifyid(String verifyid) {
        Verifyid = verifyid;
    }

    public String getEmp_Id() {
        return Emp_Id;
    }

    public void setEmp_Id(String emp_Id) {
        Emp_Id = emp_Id;
    }

    public String getEmp_Name() {
        return Emp_Name;
    }

    public void setEmp_Name(String emp_Name) {
        Emp_Name = emp_Name;
    }

    public String getVerify_Status() {
        return Verify_Status;
    }

    public void setVerify_Status(String verify_Status) {
        Verify_Status = verify_Status;
    }
}
