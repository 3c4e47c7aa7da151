/*
 * Pairs a godown_id with a godown_name, both kept as text.
 */
package database;

public class Godown {
    String godown_id,godown_name;

    public Godown() {

    }

    /**
     * Both parameters are Strings, so passing the name first compiles but swaps the two fields.
     */
    public Godown(String godown_id, String godown_name) {
        this.godown_id = godown_id;
        this.godown_name = godown_name;

    }

    public String getgodown_id() {
        return godown_id;
    }

    public void setgodown_id(String godown_id) {
        this.godown_id = godown_id;
    }
    public String getgodown_name() {
        return godown_name;
    }

    public void setgodown_name(String godown_name) {
        this.godown_name = godown_name;
    }


}
