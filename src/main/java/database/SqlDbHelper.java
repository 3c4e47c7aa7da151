/*
 * Defines and maintains the local SQLite schema for five report tables stored in the userdata
 * file. Table and column names are public constants, so queries outside this class can use the
 * same strings that appear in the CREATE and DROP statements here. SQLiteOpenHelper calls onCreate
 * when the file is first opened and calls onUpgrade when the constructor's version exceeds the
 * stored one. onUpgrade drops every table and then calls onCreate again. Delete_Farmer_Record is
 * the only data operation, removing one farmerReport row by its key.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


public class SqlDbHelper extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper. It is static but not final, so any assignment made
     * before a helper is constructed changes which file that helper opens.
     */
    static String DATABASE_NAME="userdata";

    /**
     * Each name is shared by the CREATE, DROP and delete statements below. DROP TABLE IF EXISTS
     * only removes tables that exist under the current names.
     */
    public static final String TABLE_EMPLOYEE = "empReport";
    public static final String TABLE_FARMER = "farmerReport";
    public static final String TABLE_PROMOTION = "promotion";
    public static final String TABLE_DEMONSTRATION = "demonstration";
    public static final String TABLE_TOUR = "tourReport";


    public static final String EMP_ID = "id";
    /**
     * EMP_DATE and EMP_RDATE are two distinct TEXT columns in empReport. Nothing in this class
     * fills or parses either of them.
     */
    public static final String EMP_DATE = "reportdate";
    public static final String EMP_NAME = "custname";
    public static final String EMP_PHONE = "custphone";
    public static final String EMP_COLLECTION = "collection";

    public static final String EMP_DIST = "custdist";
    public static final String EMP_DIST_ID = "dist_id";
    public static final String EMP_TAL = "custtal";
    public static final String EMP_TAL_ID = "tal_id";
    public static final String EMP_PLACE = "custplace";
    public static final String EMP_PLACE_ID ="place_id";
    public static final String EMP_ORDER = "custorder";
    public static final String EMP_SUPPLY = "supply";
    public static final String EMP_NF = "nf";
    public static final String EMP_REMARK = "empremark";
    public static final String EMP_Image = "empimage";
    public static final String EMP_LAT = "lat";
    public static final String EMP_LONG = "long";
    public static final String EMP_STATENAME = "state_name";
    public static final String EMP_STATEID = "state_id";
    public static final String EMP_RDATE = "rdate";

   /**
    * farmerReport, promotion and demonstration key their rows on _id, the column name Android's
    * CursorAdapter expects. empReport and tourReport use id, which would need an alias such as id
    * AS _id.
    */
   public static final String FARMER_ID ="_id";
    public static final String FARMER_DATE ="reportdate";
    public static final String FARMER_NAME ="farmername";
    public static final String FARMER_MOBILE ="mobile";
    public static final String FARMER_REMARK ="remark";
    public static final String FARMER_DIST ="dist";
    public static final String FARMER_TAL ="tal";
    public static final String FARMER_PLACE ="place";
    public static final String FARMER_CROP ="crop";
    public static final String FARMER_ACRAGE ="acarage";
    public static final String FARMER_NF ="nf";
    public static final String FARMER_RDATE="rdate";

    public static final String PROMO_ID ="_id";
    public static final String PROMO_SCHEME ="scheme";
    public static final String PROMO_TARGET ="target";
    public static final String PROMO_ACHIEVEMENT ="achievement";
    public static final String PROMO_FROM ="periodfrom";
    public static final String PROMO_TO ="periodto";
    public static final String PROMO_REMARK ="remark";

    public static final String DEMONSTRATION_ID ="_id";
    public static final String DEMONSTRATION_FARMER ="farmername";
    public static final String DEMONSTRATION_MOBILE ="mobile";
    public static final String DEMONSTRATION_REMARK ="remark";
    public static final String DEMONSTRATION_FROM ="periodfrom";
    public static final String DEMONSTRATION_TO ="periodto";
    public static final String DEMONSTRATION_DIST ="farmerdist";
    public static final String DEMONSTRATION_TAL ="farmertal";
    public static final String DEMONSTRATION_PLACE ="place";
    public static final String DEMONSTRATION_CROP ="crop";
    public static final String DEMONSTRATION_DIST_ID ="farmerdist_id";
    public static final String DEMONSTRATION_TAL_ID ="farmertal_id";
    public static final String DEMONSTRATION_PLACE_ID ="place_id";
    public static final String DEMONSTRATION_CROP_ID ="crop_id";
    public static final String DEMONSTRATION_PROD_USED = "prodused";
    public static final String DEMONSTRATION_QTY_USED ="qtyused";
    public static final String DEMONSTRATION_STAGE ="stage";

    public static final String TOUR_ID ="id";
    public static final String TOUR_DATE ="tourdate";
    public static final String TOUR_PLACE ="tourplace";
    public static final String TOUR_PLACE_ID ="tourplace_id";
    public static final String TOUR_PURPOSE ="tourpurpose";



    public static final int newVersion = 2;

    private SqlDbHelper mHelper;
    private SQLiteDatabase Database;
    private Context context;


    /**
     * Passes version 1 and no cursor factory. The file is opened lazily on the first
     * getWritableDatabase or getReadableDatabase call, and only this number is compared with the
     * version stored in the file.
     */
    public SqlDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction. If any CREATE throws, all five are rolled
     * back and the file keeps version 0, so the next open retries the whole sequence.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order follows this string, not the constant declarations: rdate comes second,
        // reportdate fifteenth, and state_id precedes state_name. Code that reads cursor columns
        // by index must match this order. AUTOINCREMENT stops SQLite from reusing the ids of
        // deleted rows.
        String CREATE_EMP_TABLE = "CREATE TABLE " + TABLE_EMPLOYEE + " ("
                +EMP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+ EMP_RDATE + " TEXT, "+ EMP_NAME + " TEXT, "
                +EMP_PHONE + " TEXT, " + EMP_COLLECTION + " TEXT, " + EMP_DIST+ " TEXT, " + EMP_DIST_ID+ " TEXT, " + EMP_TAL + " TEXT, " + EMP_TAL_ID + " TEXT, "
                + EMP_PLACE + " TEXT, "  + EMP_PLACE_ID + " TEXT, " + EMP_ORDER + " TEXT, " + EMP_SUPPLY + " TEXT, "
                + EMP_NF + " TEXT, "  +EMP_DATE + " TEXT, " + EMP_REMARK + " TEXT, " + EMP_Image + " TEXT, " + EMP_LAT + " TEXT, " + EMP_LONG + " TEXT,"
                + EMP_STATEID + " TEXT, " + EMP_STATENAME + " TEXT)";

        db.execSQL(CREATE_EMP_TABLE);

        // Every value column is TEXT, so ORDER BY on acarage or other numeric-looking columns
        // compares strings and puts "10" before "9".
        String CREATE_FARMER_TABLE = "CREATE TABLE " + TABLE_FARMER + " ("
                + FARMER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + FARMER_RDATE + " TEXT, "
                + FARMER_NAME + " TEXT, "
                + FARMER_MOBILE + " TEXT, "
                + FARMER_REMARK + " TEXT, "
                + FARMER_DIST + " TEXT, "
                + FARMER_TAL + " TEXT, "
                + FARMER_PLACE + " TEXT, "
                + FARMER_CROP + " TEXT, "
                + FARMER_ACRAGE + " TEXT, "
                + FARMER_NF + " TEXT, "
                + FARMER_DATE + " TEXT)";

        db.execSQL(CREATE_FARMER_TABLE);

        // target and achievement are TEXT too, so numeric comparison needs CAST(target AS
        // INTEGER).
        String CREATE_PROMOTION_TABLE = "CREATE TABLE " + TABLE_PROMOTION + " ("
                +PROMO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PROMO_SCHEME +" TEXT, "
                + PROMO_TARGET +" TEXT, "
                + PROMO_ACHIEVEMENT +" TEXT, "
                + PROMO_FROM +" TEXT, "
                + PROMO_TO +" TEXT, "
                + PROMO_REMARK +" TEXT)";

        db.execSQL(CREATE_PROMOTION_TABLE);

        // District, taluka, place and crop are each stored as a name column and a separate id
        // column. The schema does nothing to keep each pair consistent.
        String CREATE_DEMONSTRATION_TABLE = "CREATE TABLE " + TABLE_DEMONSTRATION + " ("
                +DEMONSTRATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DEMONSTRATION_FARMER +" TEXT, "
                + DEMONSTRATION_MOBILE +" TEXT, "
                + DEMONSTRATION_REMARK +" TEXT, "
                + DEMONSTRATION_FROM +" TEXT, "
                + DEMONSTRATION_TO +" TEXT, "
                + DEMONSTRATION_DIST +" TEXT, "
                + DEMONSTRATION_TAL +" TEXT, "
                + DEMONSTRATION_PLACE +" TEXT, "
                + DEMONSTRATION_CROP +" TEXT, "
                + DEMONSTRATION_DIST_ID +" TEXT, "
                + DEMONSTRATION_TAL_ID +" TEXT, "
                + DEMONSTRATION_PLACE_ID +" TEXT, "
                + DEMONSTRATION_CROP_ID +" TEXT, "
                + DEMONSTRATION_PROD_USED +" TEXT, "
                + DEMONSTRATION_QTY_USED +" TEXT, "
                + DEMONSTRATION_STAGE +" TEXT)";

        db.execSQL(CREATE_DEMONSTRATION_TABLE);

        String CREATE_TOUR_TABLE = "CREATE TABLE " + TABLE_TOUR + " ("
                +TOUR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TOUR_DATE +" TEXT, "
                + TOUR_PLACE +" TEXT, "
                + TOUR_PLACE_ID +" TEXT, "
                + TOUR_PURPOSE +" TEXT)";

        db.execSQL(CREATE_TOUR_TABLE);

    }

    /**
     * Runs for any version rise, whatever oldVersion and newVersion are. Every table is dropped,
     * so stored reports are deleted rather than migrated. IF EXISTS lets the drops succeed even
     * when a table is already missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMPLOYEE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FARMER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROMOTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEMONSTRATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOUR);
        // Rebuilds the five empty tables. Without this call the file would reach the new version
        // with no tables at all.
        onCreate(db);


    }


    /**
     * Gets SQLiteOpenHelper's writable database, keeps it in Database, and returns the number of
     * deleted rows. Because _id is the primary key, that number is 1 when a matching row exists
     * and 0 otherwise. For example, Delete_Farmer_Record("7") removes the row with _id 7 and
     * returns 1.
     */
    public int Delete_Farmer_Record(String farmer_id) {
        Database = getWritableDatabase();
        // The id is bound through ? rather than concatenated into the SQL. The bound text takes
        // numeric affinity against the INTEGER key, so "7" matches the stored 7.
        return Database.delete(TABLE_FARMER, FARMER_ID + "=?", new String[]{farmer_id});
    }

}
