/*
 * Keeps the app's local SQLite store. An inner SQLiteOpenHelper creates every table on first open,
 * and the outer class wraps one SQLiteDatabase handle with insert, read-back, count, update and
 * delete methods for each table. A caller must call openToRead or openToWrite first, because that
 * builds the helper and stores the handle all data methods use, and must finish with close.
 * Inserts take one argument per column and return the new rowid or -1. Retrieve methods map each
 * cursor row by column position into a model object and return a list field of this adapter, which
 * is cleared and refilled on every call.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * One adapter instance holds at most one open handle and one reusable result list per model type.
 * The list fields are shared mutable state, so two calls that fill the same field overwrite each
 * other's result, even when they are different methods.
 */
public class SQLiteAdapter {
	/**
	 * File name given to the helper, so all tables live in one database file under this name.
	 * Changing it makes the next open start from an empty store built by onCreate.
	 */
	public static final String MYDATABASE_NAME = "Unique";
	public static final String MYDATABASE_TABLE = "MY_TABLE";
	/**
	 * Schema version handed to SQLiteOpenHelper. onCreate runs only when the file does not exist
	 * yet, and onUpgrade runs only when this number is higher than the version recorded in the
	 * file. A table added to onCreate therefore appears only in databases created after the
	 * change.
	 */
	public static final int MYDATABASE_VERSION = 1;
	public static final String KEY_CONTENT = "Content";
	/**
	 * Replaced by each openToRead or openToWrite call and used only by close. Calling close before
	 * any open call dereferences null and throws a NullPointerException.
	 */
	private SQLiteHelper sqLiteHelper;
	/**
	 * The single handle behind every query, insert, update and delete here. The inner helper's
	 * close also reads it, which is why the helper is an inner class rather than a static one.
	 */
	private  SQLiteDatabase sqLiteDatabase;
	/**
	 * Kept from the constructor so that each new helper can locate the database file for this app.
	 */
	private Context context;
	/**
	 * Each list below is one instance reused by the retrieve methods of its type. A call clears it
	 * and fills it again, so a list handed out earlier changes under the caller when the same
	 * method, or a sibling that shares the field, runs again.
	 */
	private final ArrayList<Spardha_pariksha> spardha_pariksha_list = new ArrayList<Spardha_pariksha>();
	private final ArrayList<Godown> Godown_list = new ArrayList<Godown>();
	/**
	 * Shared by retrieveAllDealerReport and retrieveAll_Single_DealerReport, which both read
	 * DeaReport. Calling either one empties whatever the other returned.
	 */
	private final ArrayList<Report> Report_list = new ArrayList<Report>();
	private final ArrayList<State> state_list = new ArrayList<State>();
	private final ArrayList<Battery> Battery_list = new ArrayList<Battery>();
	private final ArrayList<Opening_Reading> Opening_Reading_list = new ArrayList<Opening_Reading>();
	private final ArrayList<Loading> Loading_list = new ArrayList<Loading>();
	private final ArrayList<Car_Bill> Car_Bill_list = new ArrayList<Car_Bill>();
	private final ArrayList<Closing_Reading> Closing_Reading_list = new ArrayList<Closing_Reading>();
	private final ArrayList<Farmer> Farmer_list = new ArrayList<Farmer>();
	private final ArrayList<Farmer_Meeting> Farmer_Meeting_list = new ArrayList<Farmer_Meeting>();
	private final ArrayList<Customer> Customer_list = new ArrayList<Customer>();
	private final ArrayList<bank> bank_list = new ArrayList<bank>();
	private final ArrayList<Flag> flag_list = new ArrayList<Flag>();
	private final ArrayList<Account> account_list = new ArrayList<Account>();
	private final ArrayList<Orderreport> orderreport_list = new ArrayList<Orderreport>();
	private final ArrayList<CompanyBank> companybank_list = new ArrayList<CompanyBank>();
	private final ArrayList<Delar_Bank> delerbank_list = new ArrayList<Delar_Bank>();
	private final ArrayList<District> district_list = new ArrayList<District>();
	private final ArrayList<Dealer> dealer_list = new ArrayList<Dealer>();
	private final ArrayList<Crop> crop_list = new ArrayList<Crop>();
	private final ArrayList<Taluka> taluka_list = new ArrayList<Taluka>();
	private final ArrayList<Place> place_list = new ArrayList<Place>();
	private final ArrayList<Cash> cash_list = new ArrayList<Cash>();
	private final ArrayList<Profile> profile_list = new ArrayList<Profile>();
	private final ArrayList<Company> company_list = new ArrayList<Company>();
	private final ArrayList<Payment> payment_list = new ArrayList<Payment>();
	private final ArrayList<Product_Details> Product_Details_list = new ArrayList<Product_Details>();
	private final ArrayList<Pricelist> Pricelist_list = new ArrayList<Pricelist>();
	private final ArrayList<Product> product_list = new ArrayList<Product>();
	private final ArrayList<ProductImformation> product_list1 = new ArrayList<ProductImformation>();
	private final ArrayList<Order> order_list = new ArrayList<Order>();
	private final ArrayList<Allorder> allorder_list = new ArrayList<Allorder>();
	private final ArrayList<Dealerorder> Dealerorder_list = new ArrayList<Dealerorder>();
	private final ArrayList<OrderDetails> OrderDetails_list = new ArrayList<OrderDetails>();
	/**
	 * Shared by retrieveAllFarmerReport and retrieveAll_Single_FarmerReport, so fetching one
	 * report replaces a full list held from an earlier call.
	 */
	private final ArrayList<FarmerReport> Farmer_Report_list = new ArrayList<FarmerReport>();
	private final ArrayList<Dealer_Report> Dealer_Report_list = new ArrayList<Dealer_Report>();
	
	/**
	 * Separate from Report_list. Only retrieveAllReport fills this one, from the Report table, so
	 * Report results and DeaReport results do not overwrite each other even though both hold
	 * Report objects.
	 */
	private final ArrayList<Report> ReportList = new ArrayList<Report>();
	private final ArrayList<User> Userlist = new ArrayList<User>();
	private final ArrayList<FAQ_Table> Faqlist = new ArrayList<FAQ_Table>();
	private final ArrayList<Brands_and_Channel> Brands_and_Channel_chat_list = new ArrayList<Brands_and_Channel>();
	private final ArrayList<NotificationTable> Notification_list = new ArrayList<NotificationTable>();
	private final ArrayList<OfferTable> Offer_list = new ArrayList<OfferTable>();
	private final ArrayList<Cart> Cartlist = new ArrayList<Cart>();
	private final ArrayList<Stock_Transfer> Stock_Transfer_List = new ArrayList<Stock_Transfer>();
    
    /**
     * Non-static inner class, so its close can reach the adapter's sqLiteDatabase field directly.
     * It builds the schema on first open and shuts the stored handle on close.
     */
    public class SQLiteHelper extends SQLiteOpenHelper{

		public SQLiteHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Runs only when the database file is created. Nearly every column is declared text, so
		 * numbers come back as strings and several readers parse ids with Integer.parseInt. Tables
		 * created without a primary key accept the same row any number of times.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			
			/*       *Car_Bill_Image(Car_Bill)	*Loading_Image(Loading)	*Opening_Reading(Opening_Reading)
			       *Closing_Reading(Closing_Reading)	*Battery(Battery)
			       *Farmer_name(Farmer)	*Farmer_Mobileno(Farmer)	*Farmer_Location(Farmer)*/
			
			db.execSQL("create table Car_Bill(Car_Bill_Image text);");
			// Car_Bill, Loading, Opening_Reading, Closing_Reading and Battery each hold a single
			// text column and no key. Their readers take only position 0, and their delete methods
			// empty the whole table.
			db.execSQL("create table Loading(Loading_Image text);");
			db.execSQL("create table Opening_Reading(Opening_Reading1 text);");
			db.execSQL("create table Closing_Reading(Closing_Reading1 text);");
			db.execSQL("create table Battery(Battery text);");
			// Column order here is the order retrieveAllFarmer reads back by position: name at 0,
			// mobile number at 1, location at 2.
			db.execSQL("create table Farmer(Farmer_name text,Farmer_Mobileno text,Farmer_Location text);");
			//*cust_id(User)	*cust_name(User)	*cust_contact(User)	*cust_landline(User)
			//*cust_addr(User)	*cust_landmark(User)	*cust_email(User)	*cust_reg_date(User)*/
			db.execSQL("create table User(id Integer,cust_id text,et_id text,cust_name text,cust_contact text,cust_landline text,cust_addr text,cust_landmark text,cust_email text,cust_reg_date text,type text,Designation text,tax_name text,tax_percentage text,Status text,Direct_bill text,Four_wheel text,Two_wheel text,Status_Id text,Indoor_Da text,Outdoor_Da text,street text,city text,pincode text,state text);");
			
			/*id*		*url	*address	*phoneno	*email	*fax	*tagline	*bankname	*factoryaddress	
			*facebook	*linkedin	*twitter	*godownaddress	*headoffice	*vission	*mission	*purpose	*value*/
			
			db.execSQL("create table Company(id Integer,about text,name text,url text,address text,phoneno text,email text,fax text,tagline text,bankname text,factoryaddress text,facebook text,linkedin text,twitter text,godownaddress text,headoffice text,vission text,mission text,purpose text,value text);");
			
			//payid	customerid	companyname	customername	empid	amount	paydate	remark		payby	bankname	branchname	accountno	status
			db.execSQL("create table payment(id Integer PRIMARY KEY AUTOINCREMENT,payid text, customerid text, companyname text, customername text, empid text, amount text, paydate text, remark text, payby text, bankname text, branchname text, accountno text,status text);");
			
			// Written by insertDealerReport and read by retrieveAllDealer_Report. It is a
			// different table from DeaReport further down, and the two are never merged.
			db.execSQL("create table Dealerreport(Id Integer PRIMARY KEY AUTOINCREMENT,Name text, Contactno text, Totalorder text, Totalsupply text, Totalcollection text, District text, Taluka text, Place text, Nf text, Date text);");
			// Twenty columns at positions 0 to 19, which both Farmerreport readers map by index.
			// The last two are declared without a type, so SQLite stores whatever value type is
			// inserted into them without converting it.
			db.execSQL("create table Farmerreport(Id Integer PRIMARY KEY AUTOINCREMENT,Name text, Contactno text, Remark text, District text, District_id text, Taluka text,Taluka_id text, Place text,Place_id text,Crop text,Crop_id text,Ace text, Nf text, Date text,Farmer_Image text,Farmer_latitude text,Farmer_longitude text,Farmer_Stateid,Farmer_Statename);");
			// The autoincrement Id is the value the single-row reader and
			// delete_One_Farmer_Meeting match on. The reader passes it to the model as a string.
			db.execSQL("create table Farmer_Meeting(Id Integer PRIMARY KEY AUTOINCREMENT,Farmer_Name text, Farmer_Mobileno text, Crop text, Acerage text, Farmer_Place text);");
			// The order value is kept in cust_order at position 8. Id sits at 0 and date at 11,
			// which is the layout retrieveAllDealerReport and retrieveAll_Single_DealerReport
			// read.
			db.execSQL("create table DeaReport(Id Integer PRIMARY KEY AUTOINCREMENT,rdate text, cust_name text, cust_contact text, collection text, dist text, tal text, place text, cust_order text, supply text, nf text, date text);");
			
			// NotificationTable and OfferTable have the same shape. The flag column is text, and
			// the unread counters compare it against 0, so a flag written as the string 0 counts
			// as unread.
			db.execSQL("create table NotificationTable(id Integer PRIMARY KEY AUTOINCREMENT,Notice text,date text,flag TEXT);");
			// ptotal serves as a type key rather than a total. insertCart writes its type argument
			// there, and the lookup, quantity update and two-argument delete all match on p_id
			// together with ptotal.
			db.execSQL("create table Cart(id Integer PRIMARY KEY AUTOINCREMENT,p_id text,pname text,pqty text,pprize text,ptotal text,gst text,discount text);");
			db.execSQL("create table OfferTable(id Integer PRIMARY KEY AUTOINCREMENT,Notice text,date text,flag TEXT);");
			
			// The id column is autoincrement, but insertReport always supplies one. A new id is
			// stored as given, while a repeated id makes the insert fail and return -1.
			db.execSQL("create table Report(id Integer PRIMARY KEY AUTOINCREMENT,dealer_name text,contact text,collection text,dealer_order text,supply text,nf text,date text);");
			
		   
		    /*sp_id	sp_heading	sp_discription	sp_date*/
		    db.execSQL("create table Spardha_pariksha(sp_id  INTEGER PRIMARY KEY ,sp_heading text,sp_discription text,sp_date  text);");
		    
		    // product_id is INTEGER PRIMARY KEY, so it is the rowid itself. The id passed to
		    // insertproduct becomes the row key, and a second insert with the same id returns -1.
		    db.execSQL("create table Product(product_id  INTEGER PRIMARY KEY ,product_name text,product_discription text,product_img  text);");
		    
		    // Unlike Product, this table stores product_id as text and ties rows to a product only
		    // through that value. Its own key is the autoincrement id at position 0.
		    db.execSQL("create table Product1(id  Integer PRIMARY KEY AUTOINCREMENT,product_id text,product_name text,product_contant  text,product_uses  text,product_benifit  text);");
		    
		    // Autoincrement id at position 0, then the caller's order_id. retrieveDealerorder
		    // filters on cust_id, not on either id.
		    db.execSQL("create table Dealerorder(id  Integer PRIMARY KEY AUTOINCREMENT ,order_id text,cust_id text,report_title text,status text,date text,vat text,discount text);");
		    
		    // order_id is the autoincrement rowid. delete_OrderDetails removes an Order1 row
		    // together with the OrderDetails rows carrying the same order_id, so the two tables
		    // share that number.
		    db.execSQL("create table Order1(order_id  Integer PRIMARY KEY AUTOINCREMENT ,deler_id text,godown_id text,deler_to text,date text);");
		    // Item rows keyed by their own autoincrement id. order_id is text here and is the
		    // value retrieveAllorder filters on.
		    db.execSQL("create table allorder(id  Integer PRIMARY KEY AUTOINCREMENT ,order_id text,product_title text,product_quantity text,product_rate text,status text);");
		    // Twenty-two columns, pay_id at 0 through pay_collect_by at 21, in the order both cash
		    // readers use. The newline joined into the string is only whitespace to SQLite.
		    db.execSQL("create table cash(pay_id  Integer PRIMARY KEY AUTOINCREMENT ,Cust_id text,emp_id text,amt text,pay_date text,pay_by text,bank_name text,branch_name text,account_no text,status text,rtgs text,nft text,company_bank_name text,\n" +
					"cheque_date text,receiptno text,deposite_location text,nft_rtgs_on text,thirdparty text,cheque_no text,pay_remark text,company_name text,pay_collect_by text);");
		    
		    // Twenty-nine columns, the autoincrement id followed by the 28 values insertProfile
		    // writes. The embedded newlines and leading spaces are whitespace inside the column
		    // list.
		    db.execSQL("create table profile(id  Integer PRIMARY KEY AUTOINCREMENT ,custid text,name text,mobileno text,address text,email text,username text,firmname text,panno text,bankaccountno text,accounttype text,\n" +
					"    rtgsifsccode text,creditlimit text,creditdays text,securitydeposite text,securitychique text,postaladdress text,pincode text,\n" +
					"    statename text,telephone text,birthdate text,partname text,partbirthdate text,parmentaddress text,dateofestablished text,\n" +
					"    bankaddress text,vattinno text,csttinno text,fertilizerno text);");
		    
		    // order_id and item_id are INTEGER here, so the readers parse them with
		    // Integer.parseInt. o_id is the autoincrement key.
		    db.execSQL("create table OrderDetails(o_id  Integer PRIMARY KEY AUTOINCREMENT  ,order_id INTEGER,item_id INTEGER,rate text,quantity text,name text);");
		    
		    // This table and the lookup tables after it, through companybank, have no primary key.
		    // The same row inserted twice is stored twice, and each of them has a delete method
		    // that empties it.
		    db.execSQL("create table Godown(godown_id  text,godown_name  text);");
		    
		    db.execSQL("create table Customer(customer_id  text,customer_name  text);");
		    
		    db.execSQL("create table bank(bank_id  text,bank_name  text);");
		    
		    db.execSQL("create table flag1(cust_id  text,flag_name  text,flag_total  text);");
		    
		    db.execSQL("create table account(cust_id  text,flag_total  text,cust_name  text,trans_amount  text,totalbilling  text,paid  text,closingamount  text,openingamount  text);");
		    
		    db.execSQL("create table orderreport(ord_id text,cust_name  text,cust_id  text,ord_date  text,ord_status  text,total  text);");
		    
		    db.execSQL("create table delearbank(bank_id  text,bank_name  text);");
		    
		    db.execSQL("create table State(State_Id text,State_name  text);");
		    
		    // State, District, Taluka and Place form a chain. Each child table carries its
		    // parent's id as its first column, which is what the retrievePerticular methods filter
		    // on.
		    db.execSQL("create table District(State_id text,Dist_id  text,Dist_name  text);");
		    
		    db.execSQL("create table Dealer(Dealer_id  text,Dealer_name  text,Contact text);");
		    
		    db.execSQL("create table Crop(Crop_id  text,Crop_name  text);");
		    
		    db.execSQL("create table Taluka(Dist_id  text,Taluka_id  text,Taluka_name  text);");
		    
		    // Packing_Id is the value update_case_qty and update_noms_qty match on. It is not
		    // declared unique, so an update changes every row that carries that id.
		    db.execSQL("create table Stock_Transfer(Product_Name  text,Packing_Id  text,Packing_Name  text,In_Case text,In_Noms text);");
		    
		    db.execSQL("create table Place(Taluka_id  text,Place_id  text,Place_name  text);");
		    
		    db.execSQL("create table companybank(bank_id  text,bank_name  text);");
		    /*product_d_id  INTEGER PRIMARY KEY ,product_id INTEGER,packing,no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit*/
		    db.execSQL("create table Product_Details(product_d_id  INTEGER PRIMARY KEY,product_id INTEGER,packing text,no_of_units_in_a_case  text,ndp_per_ltr_kg  text,mrp_per_ltr_kg  text,mrp_per_unit  text,name text);");
		    // Has exactly the columns of Product_Details. insertPricelist and the Pricelist
		    // readers repeat the Product_Details methods against this table, and the two are kept
		    // apart.
		    db.execSQL("create table price(product_d_id  INTEGER PRIMARY KEY,product_id INTEGER,packing text,no_of_units_in_a_case  text,ndp_per_ltr_kg  text,mrp_per_ltr_kg  text,mrp_per_unit  text,name text);");
		    Log.d("Log", "Database Created");
			
		}



		/**
		 * Called only when MYDATABASE_VERSION is higher than the version stored in the file. With
		 * the constant at 1, it is not reached for files this code created.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			
		}
		
		/**
		 * Closes the adapter's shared handle and then the helper itself. When no handle has been
		 * stored, neither happens. It is synchronized to match the base method it overrides.
		 */
		@Override
		public synchronized void close() {
		
		    if(sqLiteDatabase != null) {
			    sqLiteDatabase.close();
			    super.close();
		    }
		 
		}
   
    }

    
    /**
     * Stores only the context. No file is touched until openToRead or openToWrite runs.
     */
    public SQLiteAdapter(Context c){
		context = c;
	}
    
    /**
     * Builds a fresh helper and stores the handle it returns, running onCreate first if the file
     * is new. The handle from getReadableDatabase is normally the same read-write one that
     * openToWrite gives. It returns this so the open can be chained with a data call.
     */
    public SQLiteAdapter openToRead() throws SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();
		return this;
	}
    
    /**
     * Like openToRead, but demands a writable handle, so the call throws instead of falling back
     * when the file cannot be opened for writing. Each call overwrites sqLiteHelper, so pair every
     * open with one close.
     */
    public SQLiteAdapter openToWrite() throws SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}
    
    /**
     * Delegates to the helper's close, which closes the stored handle as well. It must follow an
     * open call, because sqLiteHelper is null until then.
     */
    public void close() {
		sqLiteHelper.close();
	}
    
    /**
     * Every insert method here follows this pattern. It puts one value per column, keyed by the
     * exact column name from onCreate, and returns the result of insert: the new rowid, or -1 when
     * SQLite rejects the row. A key naming no existing column also yields -1.
     */
    public long insertBattery(String Battery) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Battery",Battery);
		  return sqLiteDatabase.insert("Battery", null, contentValues);
	}
    
    /**
     * The column is Opening_Reading1 while the table is Opening_Reading. Using the table name as
     * the key would name no column and the insert would return -1.
     */
    public long insertOpening_Reading(String Opening_Reading) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Opening_Reading1",Opening_Reading);
		  return sqLiteDatabase.insert("Opening_Reading", null, contentValues);
	}
    
    /**
     * Adds one row per call. Identical images are kept as separate rows, and retrieveAllLoading
     * returns all of them.
     */
    public long insertLoading(String Loading_Image) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Loading_Image",Loading_Image);
		  return sqLiteDatabase.insert("Loading", null, contentValues);
	}
    
    /**
     * Stores the value in the Car_Bill_Image column. There is no key, so the returned rowid is the
     * only handle on the new row.
     */
    public long insertCar_Bill(String Car_Bill_Image) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Car_Bill_Image",Car_Bill_Image);
		  return sqLiteDatabase.insert("Car_Bill", null, contentValues);
	}
    
    /**
     * Like the opening reading, the value goes to a column with the suffix 1, Closing_Reading1,
     * inside the table Closing_Reading.
     */
    public long insertClosing_Reading(String Closing_Reading) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Closing_Reading1",Closing_Reading);
		  return sqLiteDatabase.insert("Closing_Reading", null, contentValues);
	}
    
    /**
     * The type argument is stored in ptotal, so that column holds a type label, not a total. The
     * int p_id lands in a text column and is stored as text, so a p_id of 7 matches a later lookup
     * with the string 7.
     */
    public long insertCart(int p_id,String pname,String pqty,String pprize,String type,String gst,String discount)
    {
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("p_id", p_id);
    	contentValues.put("pname",pname);
    	contentValues.put("pqty",pqty);
    	contentValues.put("pprize",pprize);
    	contentValues.put("ptotal",type);
    	contentValues.put("gst",gst);
    	contentValues.put("discount",discount);
        return sqLiteDatabase.insert("Cart", null, contentValues);
    }
    
    /**
     * Adds one packing row. Its In_Case and In_Noms values can later be rewritten per Packing_Id
     * by update_case_qty and update_noms_qty.
     */
    public long insertStock_Transfer(String Product_Name,String Packing_Id,String Packing_Name,String In_Case,String In_Noms)
    {
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("Product_Name",Product_Name);
    	contentValues.put("Packing_Id",Packing_Id);
    	contentValues.put("Packing_Name",Packing_Name);
    	contentValues.put("In_Case",In_Case);
    	contentValues.put("In_Noms",In_Noms);
        return sqLiteDatabase.insert("Stock_Transfer", null, contentValues);
    }
    
    public long insertUser(int id, String cust_id,String et_id, String cust_name,
			String cust_contact, String cust_landline, String cust_addr,
			String cust_landmark, String cust_email, String cust_reg_date,String type,String Designation,String tax_name, String tax_percentage,String Status, String Direct_bill,String Four_wheel,String Two_wheel,String Status_Id,String Indoor_Da,String Outdoor_Da) 
    {
		// Twenty-one values are written here. street, city, pincode and state stay null until
		// update_user fills them by id. The id column is not a key, so several rows may share one
		// id.
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", id);
		contentValues.put("et_id", et_id);
		contentValues.put("cust_id",cust_id);
		contentValues.put("cust_name", cust_name);
		contentValues.put("cust_contact", cust_contact);
		contentValues.put("cust_landline", cust_landline);
		contentValues.put("cust_addr", cust_addr);
		contentValues.put("cust_landmark", cust_landmark);
		contentValues.put("cust_email", cust_email);
		contentValues.put("cust_reg_date", cust_reg_date);
		contentValues.put("type", type);
		contentValues.put("Designation", Designation);
		contentValues.put("tax_name", tax_name);
		contentValues.put("tax_percentage", tax_percentage);
		contentValues.put("Status", Status);
		contentValues.put("Direct_bill", Direct_bill);
		contentValues.put("Four_wheel", Four_wheel);
		contentValues.put("Two_wheel", Two_wheel);
		contentValues.put("Status_Id", Status_Id);
		contentValues.put("Indoor_Da", Indoor_Da);
		contentValues.put("Outdoor_Da", Outdoor_Da);
		
		return sqLiteDatabase.insert("User", null, contentValues);

	}
    
    /*Name,	Contactno,	 Totalorder,	Totalsupply,	Totalcollection, District,	Taluka,	Place,	 Nf,	Date*/
    public long insertDealerReport(String Name,String Contactno, String Totalorder,
    		String Totalsupply, String Totalcollection, String District, String Taluka,
    		String Place, String Nf, String Date) 
    {
		// Goes to Dealerreport, not DeaReport. Id is left to autoincrement and returned as the
		// rowid, and the ten values are matched to columns by name.
		ContentValues contentValues = new ContentValues();
		contentValues.put("Name", Name);
		contentValues.put("Contactno",Contactno);
		contentValues.put("Totalorder", Totalorder);
		contentValues.put("Totalsupply", Totalsupply);
		contentValues.put("Totalcollection", Totalcollection);
		contentValues.put("District", District);
		contentValues.put("Taluka", Taluka);
		contentValues.put("Place", Place);
		contentValues.put("Nf", Nf);
		contentValues.put("Date", Date);
		return sqLiteDatabase.insert("Dealerreport", null, contentValues);

	}
    
    
	/*Name, Contactno, Remark, District,District_id, Taluka,Taluka_id,  Place,Place_id, Crop,Crop_id, Ace, Nf, Date*/
	public long insertFarmerReport(String Name, String Contactno,
			String Remark, String District,String District_id, String Taluka,String Taluka_id, String Place,String Place_id,
			String Crop, String Crop_id,String Ace, String Nf, String Date,String Farmer_Image,
			String Farmer_latitude, String Farmer_longitude,String Farmer_Stateid,String Farmer_Statename) 
    {
		// Fills all 19 non-key columns of Farmerreport, image and coordinates included. The
		// returned rowid is the Id that UpdateFarmerReport and delete_One_Farmer_Report later
		// match on.
		ContentValues contentValues = new ContentValues();
		contentValues.put("Name", Name);
		contentValues.put("Contactno",Contactno);
		contentValues.put("Remark", Remark);
		contentValues.put("District", District);
		contentValues.put("District_id", District_id);
		contentValues.put("Taluka", Taluka);
		contentValues.put("Taluka_id", Taluka_id);
		contentValues.put("Place", Place);
		contentValues.put("Place_id", Place_id);
		contentValues.put("Crop", Crop);
		contentValues.put("Crop_id", Crop_id);
		contentValues.put("Ace", Ace);
		contentValues.put("Nf", Nf);
		contentValues.put("Date", Date);
		contentValues.put("Farmer_Image", Farmer_Image);
		contentValues.put("Farmer_latitude", Farmer_latitude);
		contentValues.put("Farmer_longitude", Farmer_longitude);
		contentValues.put("Farmer_Stateid", Farmer_Stateid);
		contentValues.put("Farmer_Statename", Farmer_Statename);
		return sqLiteDatabase.insert("Farmerreport", null, contentValues);

	}
    
    /*Farmer_Id	Farmer_Name	Farmer_Mobileno	Crop	Acerage	Farmer_Place*/
    
    public long insertFarmer_Meeting(String Farmer_Name,String Farmer_Mobileno,String Crop,String Acerage,String Farmer_Place)
    {
    	// Id is left out so autoincrement assigns it, and the returned rowid is that Id.
    	// retrieveAll_Single_Farmer_Meeting and delete_One_Farmer_Meeting take it back as a
    	// string.
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("Farmer_Name",Farmer_Name);
    	contentValues.put("Farmer_Mobileno",Farmer_Mobileno);
    	contentValues.put("Crop",Crop);
    	contentValues.put("Acerage", Acerage);
    	contentValues.put("Farmer_Place",Farmer_Place);
    	
    	return sqLiteDatabase.insert("Farmer_Meeting", null, contentValues);
    }
    
    /*rdate,	cust_name,	cust_contact,	collection,	dist,	tal,	place,	order,	
    supply,	nf,	date*/
    
    public long insertDealer_Report(String rdate,String cust_name,String cust_contact,String collection,String dist,String tal,String place,String order,String supply,String nf,String date)
    {
    	// Writes to DeaReport, the table read by retrieveAllDealerReport and cleared by
    	// delete_Dealer_Report.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("rdate", rdate);
		contentValues.put("cust_name",cust_name);
		contentValues.put("cust_contact", cust_contact);
		contentValues.put("collection", collection);
		contentValues.put("dist", dist);
		contentValues.put("tal", tal);
		contentValues.put("place", place);
		// The order argument is stored under cust_order, the column name chosen in onCreate, and
		// is read back from position 8.
		contentValues.put("cust_order",order);
		contentValues.put("supply", supply);
		contentValues.put("nf", nf);
		contentValues.put("date", date);
		return sqLiteDatabase.insert("DeaReport", null, contentValues);
    }
    
    
    //Row_id,, Name, Contactno, Remark, District, Taluka, Place,Crop,Ace, Nf, Date,
    public void UpdateFarmerReport (String Row_id,String Name, String Contactno, String Remark, String District,String District_id,
    		String Taluka,String Taluka_id,String Place,String Place_id,String Crop,String Crop_id, String Ace,
    		String Nf, String Date,String Farmer_Image,String Farmer_Stateid,
    		String Farmer_Statename
    		)
	{
	    // Values bind to the question marks strictly by array position: 17 SET values, then Row_id
	    // for the WHERE. Farmer_latitude and Farmer_longitude are not in the SET list and keep
	    // their values. The text Row_id takes on Id's integer affinity, so the string 12 matches
	    // row 12; an unknown id changes nothing, and execSQL gives no count.
	    sqLiteDatabase.execSQL("update Farmerreport set Name =?,Contactno=?,Remark=?,"
	    		+ "District=?,District_id=?,Taluka=?,Taluka_id=?,Place=?,Place_id=?,"
	    		+ "Crop=?,Crop_id=?,Ace=?,Nf=?,Date=?,Farmer_Image=?,"
	    		+ "Farmer_Stateid=?,Farmer_Statename=? where  Id=?",
	    		new Object[]{Name, Contactno, Remark, District, District_id, Taluka, Taluka_id, Place, Place_id,
	    				Crop, Crop_id, Ace, Nf, Date, Farmer_Image, Farmer_Stateid, Farmer_Statename, Row_id});
	}
    
    
    
    

	/*id	about	name	url	address	phoneno	email
	fax	tagline	bankname	factoryaddress	facebook	linkedin
	twitter	godownaddress	headoffice	vission	mission	
	purpose	value*/
	
    public long insertCompany(int id,String about,String name,String url,String address,String phoneno,String email,String fax,String tagline,String bankname,String factoryaddress,String facebook,String linkedin,String twitter,String godownaddress,String headoffice,String vission,String mission,String purpose,String value)
    {
    	// id is a plain Integer column in Company, so repeated inserts with the same id add rows;
    	// deleteCompany empties the table. Values are put by column name, so only this method's
    	// parameter order has to match its callers.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("id", id);
		contentValues.put("about",about);
		contentValues.put("name",name);
		contentValues.put("url", url);
		contentValues.put("address", address);
		contentValues.put("phoneno", phoneno);
		contentValues.put("email", email);
		contentValues.put("fax", fax);
		contentValues.put("tagline", tagline);
		contentValues.put("bankname", bankname);
		contentValues.put("factoryaddress", factoryaddress);
		contentValues.put("facebook", facebook);
		contentValues.put("linkedin", linkedin);
		contentValues.put("twitter", twitter);
		contentValues.put("godownaddress", godownaddress);
		contentValues.put("headoffice", headoffice);
		contentValues.put("vission", vission);
		contentValues.put("mission", mission);
		contentValues.put("purpose",purpose);
		contentValues.put("value",value);
        return sqLiteDatabase.insert("Company", null, contentValues);
    }
    
    //payid	customerid	companyname	customername	empid	amount	paydate	remark		payby	bankname	branchname	accountno	status
    
    public long insertPayment(String payid,String customerid,String companyname,String customername,String empid,String amount,String paydate,String remark,String payby,String bankname,String branchname,String accountno,String status)
    {
    	// The table's own autoincrement id is separate from payid, which is an ordinary text value
    	// supplied by the caller and not checked for uniqueness.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("payid", payid);
		contentValues.put("customerid",customerid);
		contentValues.put("companyname",companyname);
		contentValues.put("customername", customername);
		contentValues.put("empid", empid);
		contentValues.put("amount", amount);
		contentValues.put("paydate", paydate);
		contentValues.put("remark", remark);
		contentValues.put("payby", payby);
		contentValues.put("bankname", bankname);
		contentValues.put("branchname", branchname);
		contentValues.put("accountno", accountno);
		contentValues.put("status", status);
        return sqLiteDatabase.insert("payment", null, contentValues);
    }
    
    /*sp_id,sp_heading,sp_discription,sp_date*/
    
    public long insertSpardha_pariksha(int sp_id,String sp_heading,String sp_discription,String sp_date)
    {
    	// sp_id is the INTEGER PRIMARY KEY, so an existing sp_id makes the insert return -1 and
    	// keeps the old row. Clearing with delete_Spardha_pariksha first lets a full set be
    	// reloaded.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("sp_id", sp_id);
		contentValues.put("sp_heading",sp_heading);
		contentValues.put("sp_discription",sp_discription);
		contentValues.put("sp_date", sp_date);
        return sqLiteDatabase.insert("Spardha_pariksha", null, contentValues);
    }
    
    
    
    /**
     * Sorted by sp_id descending, so ids 3, 7 and 5 come back as 7, 5, 3. Position 0 is read as a
     * string and parsed, and being the primary key it is never null.
     */
    public ArrayList<Spardha_pariksha> retrieveAllSpardha_pariksha()
	{
		
		spardha_pariksha_list.clear();
	    // The query runs before the try, so an error such as a missing table is not caught here
	    // and reaches the caller.
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Spardha_pariksha ORDER BY sp_id DESC;", null);
	    
	    // The reader pattern: moveToFirst is false for an empty table, leaving the cleared list
	    // empty. An exception while mapping a row is logged, and the rows added so far are
	    // returned. finally closes the cursor whichever way the block ends.
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Spardha_pariksha row = new Spardha_pariksha();
			    row.setSp_id(Integer.parseInt(cursor.getString(0)));
			    row.setSp_heading(cursor.getString(1));
			    row.setSp_discription(cursor.getString(2));
			    row.setSp_date(cursor.getString(3));
			    spardha_pariksha_list.add(row);
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return spardha_pariksha_list;
	}
    
    /**
     * Counts by fetching every row and asking the cursor for getCount, which runs the query to its
     * end. An empty table gives 0.
     */
    public int Get_Total_Spardha_pariksha()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Spardha_pariksha;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    /**
     * Counts Farmer_Meeting rows. This is unrelated to the Farmer table that Get_Total_Farmer
     * counts.
     */
    public int Get_Total_Farmermeeting()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Farmer_Meeting;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * A null where clause deletes every row, and the return value is the number removed. This
     * differs from the per-id deletes used for reports and meetings.
     */
    public int delete_Spardha_pariksha()
    {
    	 return sqLiteDatabase.delete("Spardha_pariksha", null, null);
    }
    
    /*godown_id	
    
   godown_name*/
    
    public long insertGodown(String godown_id,String godown_name)
    {
    	// Godown has no key, so calling this twice with the same id leaves two rows, and
    	// retrieveAllGodown returns both.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("godown_id", godown_id);
		contentValues.put("godown_name",godown_name);
        return sqLiteDatabase.insert("Godown", null, contentValues);
    }
    public long insertFarmer(String Farmer_name,String Farmer_Mobileno,String Farmer_Location)
    {
    	// Three text values, no key. The returned rowid is the only way to tell two identical
    	// farmers apart.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("Farmer_name", Farmer_name);
		contentValues.put("Farmer_Mobileno",Farmer_Mobileno);
		contentValues.put("Farmer_Location", Farmer_Location);	
        return sqLiteDatabase.insert("Farmer", null, contentValues);
    }
    
    
	/**
	 * There is no ORDER BY, so rows come back in whatever order SQLite scans them, normally
	 * insertion order for a table like this.
	 */
	public ArrayList<Farmer> retrieveAllFarmer()
	{
		
		Farmer_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Farmer ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Farmer row = new Farmer();
			    row.setFarmer_name(cursor.getString(0));
			    row.setFarmer_Mobileno(cursor.getString(1));
			    row.setFarmer_Location(cursor.getString(2));
			    Farmer_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Farmer_list;
	}
	
	/**
	 * Reads Dealerreport, filled by insertDealerReport, into Dealer_Report objects.
	 * retrieveAllDealerReport reads the other table, DeaReport. Id at position 0 is read with
	 * getInt, so no parse step can fail on it.
	 */
	public ArrayList<Dealer_Report> retrieveAllDealer_Report()
	{
		
		Dealer_Report_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Dealerreport ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	Dealer_Report row = new Dealer_Report();
			    row.setId(cursor.getInt(0));
			    row.setName(cursor.getString(1));
			    row.setContactno(cursor.getString(2));
			    row.setTotalorder(cursor.getString(3));
			    row.setTotalsupply(cursor.getString(4));
			    row.setTotalcollection(cursor.getString(5));
			    row.setDistrict(cursor.getString(6));
			    row.setTaluka(cursor.getString(7));
			    row.setPlace(cursor.getString(8));
			    row.setNf(cursor.getString(9));
			    row.setDate(cursor.getString(10));
			    Dealer_Report_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Dealer_Report_list;
	}
	
	/*Name, Contactno, Remark, District,District_id, Taluka,Taluka_id,  Place,Place_id, Crop,Crop_id, Ace, Nf, Date*/
	public ArrayList<FarmerReport> retrieveAllFarmerReport()
	{
		
		// Maps all twenty positions in create-statement order. A column added to Farmerreport
		// anywhere but the end would shift every later index read here and in the single-row
		// reader.
		Farmer_Report_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Farmerreport ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    FarmerReport row = new FarmerReport();
			    row.setId(cursor.getInt(0));
			    row.setName(cursor.getString(1));
			    row.setContactno(cursor.getString(2));
			    row.setRemark(cursor.getString(3));
			    row.setDistrict(cursor.getString(4));
			    row.setDistrict_id(cursor.getString(5));
			    row.setTaluka(cursor.getString(6));
			    row.setTaluka_id(cursor.getString(7));
			    row.setPlace(cursor.getString(8));
			    row.setPlace_id(cursor.getString(9));
			    row.setCrop(cursor.getString(10));
			    row.setCrop_id(cursor.getString(11));
			    row.setAce(cursor.getString(12));
			    row.setNf(cursor.getString(13));
			    row.setDate(cursor.getString(14));
			    row.setFarmer_Image(cursor.getString(15));
			    row.setFarmer_latitude(cursor.getString(16));
			    row.setFarmer_longitude(cursor.getString(17));
			    row.setFarmer_Stateid(cursor.getString(18));
			    row.setFarmer_Statename(cursor.getString(19));
			    
			    Farmer_Report_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Farmer_Report_list;
	}
	
	
	/*Farmer_Id	Farmer_Name	Farmer_Mobileno	Crop	Acerage	Farmer_Place*/
	public ArrayList<Farmer_Meeting> retrieveAllFarmer_Meeting()
	{
		
		// The autoincrement Id at position 0 is taken as a string for setFarmer_Id. Meetings are
		// returned unsorted.
		Farmer_Meeting_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Farmer_Meeting ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Farmer_Meeting row = new Farmer_Meeting();
			    
			    row.setFarmer_Id(cursor.getString(0));
			    row.setFarmer_Name(cursor.getString(1));
			    row.setFarmer_Mobileno(cursor.getString(2));
			    row.setCrop(cursor.getString(3));
			    row.setAcerage(cursor.getString(4));
			    row.setFarmer_Place(cursor.getString(5));
			    Farmer_Meeting_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Farmer_Meeting_list;
	}
	
	/**
	 * Reads DeaReport into Report objects. place at position 7 goes to setEmpPlace, and cust_order
	 * at 8 goes to setOrder.
	 */
	public ArrayList<Report> retrieveAllDealerReport()
	{
		
		Report_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from DeaReport ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	Report row = new Report();

	        	row.setId(cursor.getInt(0));
	        	row.setRdate(cursor.getString(1));
	        	row.setCust_name(cursor.getString(2));
	        	row.setCust_contact(cursor.getString(3));
	        	row.setCollection(cursor.getString(4));
	        	row.setDist(cursor.getString(5));
	        	row.setTal(cursor.getString(6));
	        	row.setEmpPlace(cursor.getString(7));
	        	row.setOrder(cursor.getString(8));
	        	row.setSupply(cursor.getString(9));
	        	row.setNf(cursor.getString(10));
	        	row.setDate(cursor.getString(11));
	        	Report_list.add(row);
	        	
	        	
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Report_list;
	}
	
	/*Name, Contactno, Remark, District,District_id, Taluka,Taluka_id,  Place,Place_id, Crop,Crop_id, Ace, Nf, Date*/
	public ArrayList<FarmerReport> retrieveAll_Single_FarmerReport(String report_id)  
	{
		
		// Filters on the primary key, so the list holds one row, or none when report_id matches
		// nothing. It reuses Farmer_Report_list and so empties a list returned earlier by
		// retrieveAllFarmerReport.
		Farmer_Report_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Farmerreport where Id=?;", new String[]{report_id});
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    FarmerReport row = new FarmerReport();
			    row.setId(cursor.getInt(0));
			    row.setName(cursor.getString(1));
			    row.setContactno(cursor.getString(2));
			    row.setRemark(cursor.getString(3));
			    row.setDistrict(cursor.getString(4));
			    row.setDistrict_id(cursor.getString(5));
			    row.setTaluka(cursor.getString(6));
			    row.setTaluka_id(cursor.getString(7));
			    row.setPlace(cursor.getString(8));
			    row.setPlace_id(cursor.getString(9));
			    row.setCrop(cursor.getString(10));
			    row.setCrop_id(cursor.getString(11));
			    row.setAce(cursor.getString(12));
			    row.setNf(cursor.getString(13));
			    row.setDate(cursor.getString(14));
			    row.setFarmer_Image(cursor.getString(15));
			    row.setFarmer_latitude(cursor.getString(16));
			    row.setFarmer_longitude(cursor.getString(17));
			    
			    row.setFarmer_Stateid(cursor.getString(18));
			    row.setFarmer_Statename(cursor.getString(19));
			    
			    Farmer_Report_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Farmer_Report_list;
	}
	
	
	/*Farmer_Id	Farmer_Name	Farmer_Mobileno	Crop	Acerage	Farmer_Place*/
	public ArrayList<Farmer_Meeting> retrieveAll_Single_Farmer_Meeting(String meeting_id)  
	{
		
		// Id is unique, so this yields zero or one meeting. It shares Farmer_Meeting_list with
		// retrieveAllFarmer_Meeting.
		Farmer_Meeting_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Farmer_Meeting where Id=?;", new String[]{meeting_id});
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Farmer_Meeting row = new Farmer_Meeting();
			    row.setFarmer_Id(cursor.getString(0));
			    row.setFarmer_Name(cursor.getString(1));
			    row.setFarmer_Mobileno(cursor.getString(2));
			    row.setCrop(cursor.getString(3));
			    row.setAcerage(cursor.getString(4));
			    row.setFarmer_Place(cursor.getString(5));
			    Farmer_Meeting_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Farmer_Meeting_list;
	}
	
	public ArrayList<Report> retrieveAll_Single_DealerReport(String report_id)  
	{
		
		// Looks up one DeaReport row by Id with the same column mapping as the full reader. It
		// reuses Report_list, not ReportList.
		Report_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from DeaReport where Id=?;", new String[]{report_id});
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	Report row = new Report();

	        	row.setId(cursor.getInt(0));
	        	row.setRdate(cursor.getString(1));
	        	row.setCust_name(cursor.getString(2));
	        	row.setCust_contact(cursor.getString(3));
	        	row.setCollection(cursor.getString(4));
	        	row.setDist(cursor.getString(5));
	        	row.setTal(cursor.getString(6));
	        	row.setEmpPlace(cursor.getString(7));
	        	row.setOrder(cursor.getString(8));
	        	row.setSupply(cursor.getString(9));
	        	row.setNf(cursor.getString(10));
	        	row.setDate(cursor.getString(11));
	        	Report_list.add(row);
	        	
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Report_list;
	}
	
	/**
	 * Reads the two Godown columns by position, id then name, in table order.
	 */
	public ArrayList<Godown> retrieveAllGodown()
	{
		
		Godown_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Godown ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Godown row = new Godown();
			    row.setgodown_id(cursor.getString(0));
			    row.setgodown_name(cursor.getString(1));
			    Godown_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Godown_list;
	}
	
    /**
     * Counts Godown rows, duplicates included, since the table has no key.
     */
    public int Get_Total_Godown()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Godown;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    /**
     * Empties Farmer only. Farmer reports and meetings live in Farmerreport and Farmer_Meeting and
     * have their own delete methods.
     */
    public int delete_Farmer()
    {
    	 return sqLiteDatabase.delete("Farmer", null, null);
    }
    /**
     * Clears DeaReport, the table behind insertDealer_Report. Dealerreport, written by
     * insertDealerReport, is not affected.
     */
    public int delete_Dealer_Report()
    {
    	 return sqLiteDatabase.delete("DeaReport", null, null);
    }
    /**
     * Removes every Farmerreport row. To drop a single report, use delete_One_Farmer_Report with
     * its Id.
     */
    public int delete_Farmer_Report()
    {
    	 return sqLiteDatabase.delete("Farmerreport", null, null);
    }
    /**
     * Removes every meeting. delete_One_Farmer_Meeting removes one by Id.
     */
    public int delete_Farmer_Meeting()
    {
    	 return sqLiteDatabase.delete("Farmer_Meeting", null, null);
    }
    /**
     * Empties Godown, returning how many rows went.
     */
    public int delete_Godown()
    {
    	 return sqLiteDatabase.delete("Godown", null, null);
    }
    
    /*customer_id	customer_name*/
    
    public long insertCustomer(String customer_id,String customer_name)
    {
    	// Two text values and no key, so a repeated customer_id adds a second row.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("customer_id", customer_id);
		contentValues.put("customer_name",customer_name);
        return sqLiteDatabase.insert("Customer", null, contentValues);
    }
    
    /**
     * Reads id then name by position into Customer objects.
     */
    public ArrayList<Customer> retrieveAllCustomer()
	{
		
		Customer_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Customer ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Customer row = new Customer();
			    row.setcustomer_id(cursor.getString(0));
			    row.setcustomer_name(cursor.getString(1));
			    Customer_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Customer_list;
	}
    
    /**
     * Counts Customer rows, counting repeated ids once per row.
     */
    public int Get_Total_Customer()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Customer;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears Customer and returns the number of rows removed.
     */
    public int delete_Customer()
    {
    	 return sqLiteDatabase.delete("Customer", null, null);
    }
    
    /*bank_id	bank_name*/
    
    
    public long insertbank(String bank_id,String bank_name)
    {
    	// Writes to the bank table. The same column names appear in companybank and delearbank,
    	// which are separate tables with their own methods.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("bank_id", bank_id);
		contentValues.put("bank_name",bank_name);
        return sqLiteDatabase.insert("bank", null, contentValues);
    }
    
    
    /**
     * Reads id and name from bank by position.
     */
    public ArrayList<bank> retrieveAllBank()
	{
		
		bank_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from bank ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    bank row = new bank();
			    row.setbank_id(cursor.getString(0));
			    row.setbank_name(cursor.getString(1));
			    bank_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return bank_list;
	}
    
    /**
     * Row count of the bank table only.
     */
    public int Get_Total_Bank()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from bank;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Empties bank, leaving companybank and delearbank untouched.
     */
    public int delete_Bank()
    {
    	 return sqLiteDatabase.delete("bank", null, null);
    }
    
    //cust_id,flag_name,flag_total
    
    
    public long insertflag(String cust_id,String flag_name,String flag_total)
    {
    	// Writes to flag1. A customer may get several flag rows, since nothing here replaces an
    	// existing one.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("cust_id", cust_id);
		contentValues.put("flag_name",flag_name);
		contentValues.put("flag_total",flag_total);
        return sqLiteDatabase.insert("flag1", null, contentValues);
    }
    
    /**
     * Reads flag1 in table order, three columns by position.
     */
    public ArrayList<Flag> retrieveAllFlag()
	{
		
		flag_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from flag1 ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Flag row = new Flag();
			    row.setcust_id(cursor.getString(0));
			    row.setflag_name(cursor.getString(1));
			    row.setflag_total(cursor.getString(2));
			    flag_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return flag_list;
	}
    
    /**
     * Returns every flag1 row whose cust_id equals the argument. Several rows for one customer
     * give several entries, and no match gives an empty list. It reuses flag_list, so it empties a
     * list that retrieveAllFlag returned.
     */
    public ArrayList<Flag> retrieveFlag(String select_cust_id)  
	{
		
		flag_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from flag1 where cust_id=?;", new String[]{select_cust_id});
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	Flag row = new Flag();
			    row.setcust_id(cursor.getString(0));
			    row.setflag_name(cursor.getString(1));
			    row.setflag_total(cursor.getString(2));
			    flag_list.add(row);
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return flag_list;
	}
    
    /**
     * Counts all flag1 rows across customers.
     */
    public int Get_Total_Flag()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from flag1;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    /**
     * Clears flag1 for every customer at once.
     */
    public int delete_Flag()
    {
    	 return sqLiteDatabase.delete("flag1", null, null);
    }
    
    
    /**
     * Eight text values in the account column order, which retrieveAllAccount and retrieveAccount
     * read back at positions 0 to 7.
     */
    public long insertAccount(String cust_id,String flag_total,String cust_name,String trans_amount,String totalbilling,String paid,String closingamount,String openingamount)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("cust_id", cust_id);
		contentValues.put("flag_total",flag_total);
		contentValues.put("cust_name",cust_name);
		contentValues.put("trans_amount",trans_amount);
		contentValues.put("totalbilling",totalbilling);
		contentValues.put("paid",paid);
		contentValues.put("closingamount",closingamount);
		contentValues.put("openingamount",openingamount);
        return sqLiteDatabase.insert("account", null, contentValues);
    }
    
    /**
     * Returns every account row unsorted, with amounts left as strings.
     */
    public ArrayList<Account> retrieveAllAccount()
	{
		
		account_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from account ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	
			    Account row = new Account();
			    row.setcust_id(cursor.getString(0));
			    row.setflag_total(cursor.getString(1));
			    row.setcust_name(cursor.getString(2));
			    row.settrans_amount(cursor.getString(3));
			    row.settotalbilling(cursor.getString(4));
			    row.setpaid(cursor.getString(5));
			    row.setclosingamount(cursor.getString(6));
			    row.setopeningamount(cursor.getString(7));
			    account_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return account_list;
	}
    
    /**
     * Filters account by cust_id and shares account_list with retrieveAllAccount. Several rows for
     * one customer are all returned.
     */
    public ArrayList<Account> retrieveAccount(String select_cust_id)  
   	{
   		
   		account_list.clear();
   	    Cursor cursor = sqLiteDatabase.rawQuery
   	            ("select * from account where cust_id=?;", new String[]{select_cust_id});
   	    
   	    try{
   	    if (cursor.moveToFirst()) {
   	        do{
   	        	
   			    Account row = new Account();
   			    row.setcust_id(cursor.getString(0));
			    row.setflag_total(cursor.getString(1));
			    row.setcust_name(cursor.getString(2));
			    row.settrans_amount(cursor.getString(3));
			    row.settotalbilling(cursor.getString(4));
			    row.setpaid(cursor.getString(5));
			    row.setclosingamount(cursor.getString(6));
			    row.setopeningamount(cursor.getString(7));
			    account_list.add(row);
   			    
   	        } while (cursor.moveToNext());
   		    }
   				cursor.close();
   	    
   		    }
   	    catch(Exception e)
   		{
   	    	Log.e("all_contact", ""+e);
   		}
   		finally
   		{
   			cursor.close();
   		}
   	return account_list;
   	}
    
    
    
    /**
     * Counts every account row.
     */
    public int Get_Total_Account()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from account;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears account for all customers.
     */
    public int delete_Account()
    {
    	 return sqLiteDatabase.delete("account", null, null);
    }
    
    /*ord_id,	cust_name,	cust_id,	ord_date,	ord_status,	total*/
    
    public long insertOrderreport(String ord_id,String cust_name,String cust_id,String ord_date,String ord_status,String total)
    {
    	// Six text values with no key. The same ord_id inserted twice is stored twice.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("ord_id", ord_id);
		contentValues.put("cust_name",cust_name);
		contentValues.put("cust_id",cust_id);
		contentValues.put("ord_date",ord_date);
		contentValues.put("ord_status",ord_status);
		contentValues.put("total",total);
        return sqLiteDatabase.insert("orderreport", null, contentValues);
    }
    
    /**
     * Reads the single Battery column at position 0. An empty table gives an empty list.
     */
    public ArrayList<Battery> retrieveAllBattery()
	{
		
		Battery_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Battery ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Battery row = new Battery();
			    row.setbattery(cursor.getString(0));
			    
			    Battery_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Battery_list;
	}
    
    /**
     * Reads Opening_Reading1 at position 0, the table's only column.
     */
    public ArrayList<Opening_Reading> retrieveAllOpening_Reading()
	{
		
		Opening_Reading_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Opening_Reading ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Opening_Reading row = new Opening_Reading();
			    row.setOpening_Reading(cursor.getString(0));
			    Opening_Reading_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Opening_Reading_list;
	}
    
    /**
     * One Loading object per stored image value.
     */
    public ArrayList<Loading> retrieveAllLoading()
	{
		
		Loading_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Loading ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Loading row = new Loading();
			    row.setLoading_Image(cursor.getString(0));
			    Loading_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Loading_list;
	}
    
    /**
     * One Car_Bill object per stored image value, in table order.
     */
    public ArrayList<Car_Bill> retrieveAllCar_Bill()
	{
		
		Car_Bill_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Car_Bill ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Car_Bill row = new Car_Bill();
			    row.setCar_Bill_Image(cursor.getString(0));
			    Car_Bill_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Car_Bill_list;
	}
    
    /**
     * Reads Closing_Reading1 at position 0.
     */
    public ArrayList<Closing_Reading> retrieveAllClosing_Reading()
	{
		
		Closing_Reading_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Closing_Reading ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Closing_Reading row = new Closing_Reading();
			    row.setClosing_Reading(cursor.getString(0));
			    Closing_Reading_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Closing_Reading_list;
	}
    
    /**
     * Reads orderreport's six columns by position. Totals stay as strings.
     */
    public ArrayList<Orderreport> retrieveAllOrderreport()
   	{
   		
   		orderreport_list.clear();
   	    Cursor cursor = sqLiteDatabase.rawQuery
   	            ("select * from orderreport ;", null);
   	    
   	    try{
   	    if (cursor.moveToFirst()) {
   	        do{
   			    Orderreport row = new Orderreport();
   			    
   			    row.setord_id(cursor.getString(0));
   			    row.setcust_name(cursor.getString(1));
   			    row.setcust_id(cursor.getString(2));
   			    row.setord_date(cursor.getString(3));
   			    row.setord_status(cursor.getString(4));
   			    row.settotal(cursor.getString(5));
   			    
   			    orderreport_list.add(row);
   			    
   	        } while (cursor.moveToNext());
   		    }
   				cursor.close();
   	    
   		    }
   	    catch(Exception e)
   		{
   	    	Log.e("all_contact", ""+e);
   		}
   		finally
   		{
   			cursor.close();
   		}
   	return orderreport_list;
   	}
    
    /*ord_id,	cust_name,	cust_id,	ord_date,	ord_status,	total*/
    public ArrayList<Orderreport> retrieveOrderreport(String select_cust_id)  
   	{
   		
   		// Filters orderreport on cust_id. It shares orderreport_list with the unfiltered reader
   		// above.
   		orderreport_list.clear();
   	    Cursor cursor = sqLiteDatabase.rawQuery
   	            ("select * from orderreport where cust_id=?;", new String[]{select_cust_id});
   	    
   	    try{
   	    if (cursor.moveToFirst()) {
   	        do{
   	        	Orderreport row = new Orderreport();
			    row.setord_id(cursor.getString(0));
			    row.setcust_name(cursor.getString(1));
			    row.setcust_id(cursor.getString(2));
			    row.setord_date(cursor.getString(3));
			    row.setord_status(cursor.getString(4));
			    row.settotal(cursor.getString(5));
   			    orderreport_list.add(row);
   	        } while (cursor.moveToNext());
   		    }
   				cursor.close();
   	    
   		    }
   	    catch(Exception e)
   		{
   	    	Log.e("all_contact", ""+e);
   		}
   		finally
   		{
   			cursor.close();
   		}
   	return orderreport_list;
   	}
    
    /**
     * Counts all orderreport rows.
     */
    public int Get_Total_Orderreport()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from orderreport;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears orderreport for every customer.
     */
    public int delete_Orderreport()
    {
    	 return sqLiteDatabase.delete("orderreport", null, null);
    }
    
    /**
     * Writes to companybank, a separate table with the same two columns as bank.
     */
    public long insertCompanybank(String bank_id,String bank_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("bank_id", bank_id);
		contentValues.put("bank_name",bank_name);
        return sqLiteDatabase.insert("companybank", null, contentValues);
    }
    
    /**
     * Reads companybank id and name by position.
     */
    public ArrayList<CompanyBank> retrieveAllCompanyBank()
	{
		
		companybank_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from companybank ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    CompanyBank row = new CompanyBank();
			    row.setbank_id(cursor.getString(0));
			    row.setbank_name(cursor.getString(1));
			    companybank_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return companybank_list;
	}
    
    /**
     * Counts companybank rows.
     */
    public int Get_Total_CompanyBank()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from companybank;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Empties companybank only.
     */
    public int delete_CompanyBank()
    {
    	 return sqLiteDatabase.delete("companybank", null, null);
    }
    
    /**
     * Dist_id ties the taluka to a District row's Dist_id. Nothing here checks that such a
     * district exists, so orphan talukas are stored as given.
     */
    public long insertTaluka(String Dist_id,String Taluka_id,String Taluka_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("Dist_id", Dist_id);
		contentValues.put("Taluka_id",Taluka_id);
		contentValues.put("Taluka_name",Taluka_name);
        return sqLiteDatabase.insert("Taluka", null, contentValues);
    }
    
    /**
     * Taluka_id ties the place to its taluka, which retrievePerticularPlace later filters on.
     */
    public long insertPlace(String Taluka_id,String Place_id,String Place_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("Taluka_id", Taluka_id);
		contentValues.put("Place_id",Place_id);
		contentValues.put("Place_name",Place_name);
        return sqLiteDatabase.insert("Place", null, contentValues);
    }
    
    /**
     * Root of the location chain. Districts refer to State_Id through their State_id column.
     */
    public long insertState(String State_Id,String State_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("State_Id", State_Id);
		contentValues.put("State_name",State_name);
        return sqLiteDatabase.insert("State", null, contentValues);
    }
    
    /**
     * State_id is the first column so that retrievePerticularDistrict can select a state's
     * districts.
     */
    public long insertDistrict(String State_id,String Dist_id,String Dist_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("State_id", State_id);
		contentValues.put("Dist_id",Dist_id);
		contentValues.put("Dist_name",Dist_name);
        return sqLiteDatabase.insert("District", null, contentValues);
    }
    
    /**
     * Dealer rows carry a contact value as well; retrieveAllDealer reads it at position 2.
     */
    public long insertDealer(String Dealer_id,String Dealer_name,String Contact)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("Dealer_id", Dealer_id);
		contentValues.put("Dealer_name",Dealer_name);
		contentValues.put("Contact",Contact);
        return sqLiteDatabase.insert("Dealer", null, contentValues);
    }
    
    /**
     * Two text values, no key; repeated crops add rows.
     */
    public long insertCrop(String Crop_id,String Crop_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("Crop_id", Crop_id);
		contentValues.put("Crop_name",Crop_name);
        return sqLiteDatabase.insert("Crop", null, contentValues);
    }
    
    /**
     * Returns every taluka across all districts. It shares taluka_list with
     * retrievePerticularTaluka.
     */
    public ArrayList<Taluka> retrieveAllTaluka()
	{
		
		taluka_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Taluka ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Taluka row = new Taluka();
			    row.setDist_id(cursor.getString(0));
			    row.setTaluka_id(cursor.getString(1));
			    row.setTaluka_name(cursor.getString(2));
			    taluka_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return taluka_list;
	}
    
    /**
     * Returns every place across all talukas. It shares place_list with retrievePerticularPlace.
     */
    public ArrayList<Place> retrieveAllPlace()
	{
		
		place_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Place ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Place row = new Place();
			    row.setTaluka_id(cursor.getString(0));
			    row.setPlace_id(cursor.getString(1));
			    row.setPlace_name(cursor.getString(2));
			    place_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return place_list;
	}
    
    /**
     * Returns the talukas whose Dist_id equals the argument. With rows (4, 10), (4, 11) and (5,
     * 12) and dist_id 4, the list holds talukas 10 and 11. An unknown district gives an empty
     * list.
     */
    public ArrayList<Taluka> retrievePerticularTaluka(String dist_id)  
  	{
  		
  		taluka_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Taluka where Dist_id=?;", new String[]{dist_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Taluka row = new Taluka();
  			    row.setDist_id(cursor.getString(0));
  			    row.setTaluka_id(cursor.getString(1));
  			    row.setTaluka_name(cursor.getString(2));
  			   taluka_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return taluka_list;
  	}
    
    /**
     * Same filter one level down: places whose Taluka_id matches. It reuses place_list.
     */
    public ArrayList<Place> retrievePerticularPlace(String taluka_id)  
  	{
  		
  		place_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Place where Taluka_id=?;", new String[]{taluka_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Place row = new Place();
			    row.setTaluka_id(cursor.getString(0));
			    row.setPlace_id(cursor.getString(1));
			    row.setPlace_name(cursor.getString(2));
  	        	place_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return place_list;
  	}
    
    
    /**
     * Reads State_Id and State_name by position into State objects.
     */
    public ArrayList<State> retrieveAllState()
	{
		
		state_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from State ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    State row = new State();
			    row.setState_Id(cursor.getString(0));
			    row.setState_name(cursor.getString(1));
			    state_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return state_list;
	}
    
    /**
     * Reads every district with its parent State_id at position 0.
     */
    public ArrayList<District> retrieveAllDistrict()
	{
		
		district_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from District ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    District row = new District();
			    
			    row.setState_id(cursor.getString(0));
			    row.setDist_id(cursor.getString(1));
			    row.setDist_name(cursor.getString(2));
			    
			    district_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return district_list;
	}
    
    /**
     * The query names State_id and the parameter is State_Id. Column names are case-insensitive in
     * SQLite, so the filter works either way. Districts of other states are left out.
     */
    public ArrayList<District> retrievePerticularDistrict(String State_Id)  
  	{
  		
  		district_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from District where State_id=?;", new String[]{State_Id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	
  			    District row = new District();
  			    row.setState_id(cursor.getString(0));
  			    row.setDist_id(cursor.getString(1));
  			    row.setDist_name(cursor.getString(2));
  	        	
  	        	
  	        	district_list.add(row);
  	        	
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return district_list;
  	}
    
    /**
     * Reads dealer id, name and contact by position.
     */
    public ArrayList<Dealer> retrieveAllDealer()
	{
		
		dealer_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Dealer ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Dealer row = new Dealer();
			    row.setDealer_id(cursor.getString(0));
			    row.setDealer_name(cursor.getString(1));
			    row.setContact(cursor.getString(2));
			    dealer_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return dealer_list;
	}
    
    /**
     * Reads crop id and name by position.
     */
    public ArrayList<Crop> retrieveAllCrop()
	{
		
		crop_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Crop ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Crop row = new Crop();
			    row.setCrop_id(cursor.getString(0));
			    row.setCrop_name(cursor.getString(1));
			    crop_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return crop_list;
	}
    
    /**
     * Writes to delearbank, a third table with the bank shape, kept apart from bank and
     * companybank.
     */
    public long insertDelearbank(String bank_id,String bank_name)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put("bank_id", bank_id);
		contentValues.put("bank_name",bank_name);
        return sqLiteDatabase.insert("delearbank", null, contentValues);
    }
    
    /**
     * Reads delearbank rows into Delar_Bank objects.
     */
    public ArrayList<Delar_Bank> retrieveAllDelearBank()
	{
		
		delerbank_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from delearbank ;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Delar_Bank row = new Delar_Bank();
			    row.setbank_id(cursor.getString(0));
			    row.setbank_name(cursor.getString(1));
			    delerbank_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return delerbank_list;
	}
    
    /**
     * Counts delearbank rows.
     */
    public int Get_Total_DelearBank()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from delearbank;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Counts rows in the Dealer table.
     */
    public int Get_Total_Delear()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Dealer;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Counts districts across all states.
     */
    public int Get_Total_District()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from District;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Counts State rows.
     */
    public int  Get_Total_State()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from State;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Counts Crop rows.
     */
    public int  Get_Total_Crop()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Crop;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    
   
   /**
    * Counts talukas across all districts.
    */
   public int Get_Total_Taluka()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Taluka;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
   
   /**
    * Counts places across all talukas.
    */
   public int Get_Total_Place()
   {
       Cursor cursor = sqLiteDatabase.rawQuery
           ("select * from Place;", null);
       int count = cursor.getCount();
   
       cursor.close();

   return count;
   }
   
   /**
    * Counts stored opening readings.
    */
   public int Get_Total_Opening_Reading()
   {
       Cursor cursor = sqLiteDatabase.rawQuery
           ("select * from Opening_Reading;", null);
       int count = cursor.getCount();
   
       cursor.close();

   return count;
   }
   
   /**
    * Counts stored loading images.
    */
   public int Get_Total_Loading()
   {
       Cursor cursor = sqLiteDatabase.rawQuery
           ("select * from Loading;", null);
       int count = cursor.getCount();
   
       cursor.close();

   return count;
   }
   
   /**
    * Counts stored car bill images.
    */
   public int Get_Total_Car_Bill()
   {
       Cursor cursor = sqLiteDatabase.rawQuery
           ("select * from Car_Bill;", null);
       int count = cursor.getCount();
   
       cursor.close();

   return count;
   }
   
   /**
    * Counts stored closing readings.
    */
   public int Get_Total_Closing_Reading()
   {
       Cursor cursor = sqLiteDatabase.rawQuery
           ("select * from Closing_Reading;", null);
       int count = cursor.getCount();
   
       cursor.close();

   return count;
   }
   
   /**
    * Empties delearbank only.
    */
   public int delete_DelearBank()
    {
    	 return sqLiteDatabase.delete("delearbank", null, null);
    }
   
   /**
    * Empties Place, the same table that delete_Place clears.
    */
   public int delete_DelearPlace()
    {
    	 return sqLiteDatabase.delete("Place", null, null);
    }
   /**
    * Removes all states. Districts that refer to them remain, since no cascade is declared.
    */
   public int delete_State()
   {
   	 return sqLiteDatabase.delete("State", null, null);
   }
   /**
    * Removes all districts, leaving their talukas in place.
    */
   public int delete_District()
   {
   	 return sqLiteDatabase.delete("District", null, null);
   }
   
   /**
    * Empties the Dealer table.
    */
   public int delete_Dealer()
   {
   	 return sqLiteDatabase.delete("Dealer", null, null);
   }
   
    
    
    /**
     * Empties Crop.
     */
    public int delete_Crop()
    {
    	 return sqLiteDatabase.delete("Crop", null, null);
    }
    /**
     * Removes all talukas, leaving places that refer to them.
     */
    public int delete_Taluka()
    {
    	 return sqLiteDatabase.delete("Taluka", null, null);
    }
    /**
     * Empties Place.
     */
    public int delete_Place()
    {
    	 return sqLiteDatabase.delete("Place", null, null);
    }
    
    /**
     * Removes every stored battery value.
     */
    public int delete_Battery()
    {
    	 return sqLiteDatabase.delete("Battery", null, null);
    }
    /**
     * Removes every opening reading.
     */
    public int delete_Opening_Reading()
    {
    	 return sqLiteDatabase.delete("Opening_Reading", null, null);
    }
    
    /**
     * Removes every loading image.
     */
    public int delete_Loading()
    {
    	 return sqLiteDatabase.delete("Loading", null, null);
    }
    
    /**
     * Removes every car bill image.
     */
    public int delete_Car_Bill()
    {
    	 return sqLiteDatabase.delete("Car_Bill", null, null);
    }
    /**
     * Removes every closing reading.
     */
    public int delete_Closing_Reading()
    {
    	 return sqLiteDatabase.delete("Closing_Reading", null, null);
    }
    
    
    /*product_id,	product_name,	product_discription,	product_img*/
    
    public long insertproduct(int product_id,String product_name,String product_discription,String product_img)
    {
    	// product_id is the rowid, so this returns product_id itself on success and -1 if that id
    	// already exists.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("product_id", product_id);
		contentValues.put("product_name",product_name);
		contentValues.put("product_discription",product_discription);
		contentValues.put("product_img",product_img);
        return sqLiteDatabase.insert("Product", null, contentValues);
    }
    
    
    /**
     * Parses position 0 into an int, which cannot fail because that column is the integer primary
     * key. The rest stay strings.
     */
    public ArrayList<Product> retrieveAllProduct()
	{
		
		product_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Product;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Product row = new Product();
			    row.setproduct_id(Integer.parseInt(cursor.getString(0)));
			    row.setproduct_name(cursor.getString(1));
			    row.setproduct_discription(cursor.getString(2));
			    row.setproduct_img(cursor.getString(3));
			    product_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return product_list;
	}
    
    /**
     * Matches the primary key, so the list holds one product or is empty. It reuses product_list.
     */
    public ArrayList<Product> retrieveProduct(String select_Product_id)  
  	{
  		
  		product_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Product where product_id=?;", new String[]{select_Product_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Product row = new Product();
  			    row.setproduct_id(Integer.parseInt(cursor.getString(0)));
  			    row.setproduct_name(cursor.getString(1));
  			    row.setproduct_discription(cursor.getString(2));
  			    row.setproduct_img(cursor.getString(3));
  			    product_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return product_list;
  	}
    
    
    /**
     * Counts Product rows.
     */
    public int Get_Total_Product()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Product;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears Product. The details in Product1 and Product_Details stay.
     */
    public int delete_Product()
    {
    	 return sqLiteDatabase.delete("Product", null, null);
    }
    
    /*id	product_id	product_name	product_contant	product_uses	product_benifit*/
    
    public long insertProductImformation(String product_id,String product_name,String product_contant,String product_uses,String product_benifit)
    {
    	// product_id is passed as a string here and stored as text, and the row's own id is
    	// autoincrement.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("product_id", product_id);
		contentValues.put("product_name",product_name);
		contentValues.put("product_contant",product_contant);
		contentValues.put("product_uses",product_uses);
		contentValues.put("product_benifit",product_benifit);
        return sqLiteDatabase.insert("Product1", null, contentValues);
    }
    
    
    /**
     * Parses the autoincrement id at position 0. product_id at 1 stays a string.
     */
    public ArrayList<ProductImformation> retrieveAllProductImformation()
	{
		
		product_list1.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Product1;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	ProductImformation row = new ProductImformation();
	        	row.setid(Integer.parseInt(cursor.getString(0)));
	        	row.setproduct_id(cursor.getString(1));
			    row.setproduct_name(cursor.getString(2));
			    row.setproduct_contant(cursor.getString(3));
			    row.setproduct_uses(cursor.getString(4));
			    row.setproduct_benifit(cursor.getString(5));
			    product_list1.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return product_list1;
	}
    
    /**
     * Selects Product1 rows whose text product_id equals the argument. Several rows per product
     * are all returned.
     */
    public ArrayList<ProductImformation> retrieveProductImformation(String select_Product_id)  
  	{
  		
  		product_list1.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Product1 where product_id=?;", new String[]{select_Product_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	ProductImformation row = new ProductImformation();
  	        	row.setid(Integer.parseInt(cursor.getString(0)));
  	        	row.setproduct_id(cursor.getString(1));
  			    row.setproduct_name(cursor.getString(2));
  			    row.setproduct_contant(cursor.getString(3));
  			    row.setproduct_uses(cursor.getString(4));
  			    row.setproduct_benifit(cursor.getString(5));
  			    product_list1.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return product_list1;
  	}
    
    /**
     * Counts Product1 rows.
     */
    public int Get_Total_ProductImformation()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Product1;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears Product1.
     */
    public int delete_ProductImformation()
    {
    	 return sqLiteDatabase.delete("Product1", null, null);
    }
    
    /*order_id	
    
 deler_id	
 
 godown_id	
 
 deler_to	
 
date*/
    
    public long insertOrder(String deler_id,String godown_id,String deler_to,String date)
    {
    	// order_id is omitted so SQLite assigns it, and the returned rowid is that new order_id
    	// because the column is INTEGER PRIMARY KEY.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("deler_id", deler_id);
		contentValues.put("godown_id",godown_id);
		contentValues.put("deler_to",deler_to);
		contentValues.put("date",date);
        return sqLiteDatabase.insert("Order1", null, contentValues);
    }
    
    /**
     * Looks up one Order1 row by its key. The string argument takes on the column's integer
     * affinity, so 5 matches order 5.
     */
    public ArrayList<Order> retrieveOrder(String order_id)  
  	{
  		
  		order_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Order1 where order_id=?;", new String[]{order_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Order row = new Order();
  			    row.setorder_id(Integer.parseInt(cursor.getString(0)));
  			    row.setdeler_id(cursor.getString(1));
  			    row.setgodown_id(cursor.getString(2));
  			    row.setdeler_to(cursor.getString(3));
  			    row.setdate(cursor.getString(4));
  			    order_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return order_list;
  	}
    
    
    /**
     * Returns every order with its id parsed from position 0.
     */
    public ArrayList<Order> retrieveAllOrder()
  	{
  		
  		order_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Order1;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Order row = new Order();
  	        	row.setorder_id(Integer.parseInt(cursor.getString(0)));
  	  		    row.setdeler_id(cursor.getString(1));
  	  		    row.setgodown_id(cursor.getString(2));
  	  		    row.setdeler_to(cursor.getString(3));
  	  		    row.setdate(cursor.getString(4));
  	  		    order_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return order_list;
  	}
    
    
    /**
     * Counts Farmer rows. Farmer meetings are counted by Get_Total_Farmermeeting.
     */
    public int Get_Total_Farmer()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Farmer;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Counts Order1 rows.
     */
    public int Get_Total_Order()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Order1;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Empties Order1 only. OrderDetails rows remain; delete_OrderDetails removes one order
     * together with its lines.
     */
    public int delete_Order()
    {
    	 return sqLiteDatabase.delete("Order1", null, null);
    }
    
    /*order_id	product_title	product_quantity	product_rate	status*/
    public long insertAllOrder(String order_id,String product_title,String product_quantity,String product_rate,String status)
    {
    	// Adds one item line under a caller-given order_id, stored as text.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("order_id", order_id);
		contentValues.put("product_title",product_title);
		contentValues.put("product_quantity",product_quantity);
		contentValues.put("product_rate",product_rate);
		contentValues.put("status",status);
        return sqLiteDatabase.insert("allorder", null, contentValues);
    }
    
    /**
     * Returns the allorder lines for one order_id. It shares allorder_list with retrieveAllOrder1.
     */
    public ArrayList<Allorder> retrieveAllorder(String order_id)  
  	{
  		
  		allorder_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from allorder where order_id=?;", new String[]{order_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Allorder row = new Allorder();
  	        	row.setid(Integer.parseInt(cursor.getString(0)));
  	        	row.setorder_id(cursor.getString(1));
  			    row.setproduct_title(cursor.getString(2));
  			    row.setproduct_quantity(cursor.getString(3));
  			    row.setproduct_rate(cursor.getString(4));
  			    row.setstatus(cursor.getString(5));
  			    allorder_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return allorder_list;
  	}
    
    
    
    
    
    /**
     * Unfiltered reader for allorder, despite the name, mapping the same six positions.
     */
    public ArrayList<Allorder> retrieveAllOrder1()
  	{
  		
  		allorder_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from allorder;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Allorder row = new Allorder();
  	        	row.setid(Integer.parseInt(cursor.getString(0)));
  	        	row.setorder_id(cursor.getString(1));
  	  		    row.setproduct_title(cursor.getString(2));
  	  		    row.setproduct_quantity(cursor.getString(3));
  	  		    row.setproduct_rate(cursor.getString(4));
  	  		    row.setstatus(cursor.getString(5));
  	  		    allorder_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return allorder_list;
  	}
    
    
    
    /**
     * Counts all allorder lines across orders.
     */
    public int Get_Total_AllOrder()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from allorder;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears allorder for every order.
     */
    public int delete_AllOrder()
    {
    	 return sqLiteDatabase.delete("allorder", null, null);
    }
    
    /*order_id	cust_id	report_title	status	date	vat	discount*/
    public long insertDealerorder(String order_id,String cust_id,String report_title,String status,String date,String vat,String discount)
    {
    	// Seven values, with the row's own id assigned by autoincrement.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("order_id", order_id);
		contentValues.put("cust_id",cust_id);
		contentValues.put("report_title",report_title);
		contentValues.put("status",status);
		contentValues.put("date",date);
		contentValues.put("vat", vat);
		contentValues.put("discount", discount);
        return sqLiteDatabase.insert("Dealerorder", null, contentValues);
    }
    
    /**
     * Filters Dealerorder by cust_id and parses the autoincrement id at position 0.
     */
    public ArrayList<Dealerorder> retrieveDealerorder(String cust_id)  
  	{
  		
  		Dealerorder_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Dealerorder where cust_id=?;", new String[]{cust_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Dealerorder row = new Dealerorder();
  			    row.setid(Integer.parseInt(cursor.getString(0)));
  			    row.setorder_id(cursor.getString(1));
  			    row.setcust_id(cursor.getString(2));
  			    row.setreport_title(cursor.getString(3));
  			    row.setstatus(cursor.getString(4));
  			    row.setdate(cursor.getString(5));
  			    row.setvat(cursor.getString(6));
  			    row.setdiscount(cursor.getString(7));
  			    Dealerorder_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Dealerorder_list;
  	}
    
    
    
    
    
    /**
     * Unfiltered Dealerorder reader. It reuses Dealerorder_list.
     */
    public ArrayList<Dealerorder> retrieveAllDealerorder()
  	{
  		
  		Dealerorder_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Dealerorder;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Dealerorder row = new Dealerorder();
  	        	row.setid(Integer.parseInt(cursor.getString(0)));
  	  		    row.setorder_id(cursor.getString(1));
  	  		    row.setcust_id(cursor.getString(2));
  	  		    row.setreport_title(cursor.getString(3));
  	  		    row.setstatus(cursor.getString(4));
  	  		    row.setdate(cursor.getString(5));
  	  		    row.setvat(cursor.getString(6));
  	  		    row.setdiscount(cursor.getString(7));
  	  		    Dealerorder_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Dealerorder_list;
  	}
    
    
    
    /**
     * Counts Dealerorder rows.
     */
    public int Get_Total_Dealerorder()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Dealerorder;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears Dealerorder.
     */
    public int delete_Dealerorder()
    {
    	 return sqLiteDatabase.delete("Dealerorder", null, null);
    }
    
    /*pay_id int PK AI
    
Cust_id text
  
  emp_id text
  
  amt text
  
  pay_date text
  
  pay_by	text
  
  bank_name	text
  
  branch_name text
  
  account_no text
  
 status	text
 
rtgs	text

nft	text

company_bank_name text

cheque_date text

receiptno text

deposite_location text

nft_rtgs_on text

thirdparty text

cheque_no text

pay_remark text

company_name text

pay_collect_by text*/
    
    public long insertCash(String Cust_id,String emp_id,String amt,String pay_date,String pay_by,String bank_name,String branch_name,String account_no,String status,String rtgs,String nft,String company_bank_name,
    	    String cheque_date,String receiptno,String deposite_location,String nft_rtgs_on,String thirdparty,String cheque_no,String pay_remark,String company_name,String pay_collect_by)
    {
    	// Twenty-one values plus the autoincrement pay_id make the 22 columns that the cash
    	// readers map by position.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("Cust_id", Cust_id);
		contentValues.put("emp_id",emp_id);
		contentValues.put("amt",amt);
		contentValues.put("pay_date",pay_date);
		contentValues.put("pay_by",pay_by);
		contentValues.put("bank_name", bank_name);
		contentValues.put("branch_name", branch_name);
		contentValues.put("account_no", account_no);
		contentValues.put("status", status);
		contentValues.put("rtgs", rtgs);
		contentValues.put("nft", nft);
		contentValues.put("company_bank_name", company_bank_name);
		contentValues.put("cheque_date", cheque_date);
		contentValues.put("receiptno", receiptno);
		contentValues.put("deposite_location", deposite_location);
		contentValues.put("nft_rtgs_on", nft_rtgs_on);
		contentValues.put("thirdparty", thirdparty);
		contentValues.put("cheque_no", cheque_no);
		contentValues.put("pay_remark", pay_remark);
		contentValues.put("company_name", company_name);
		contentValues.put("pay_collect_by", pay_collect_by);
		
        return sqLiteDatabase.insert("cash", null, contentValues);
    }
    
    /**
     * Matches pay_id, the primary key, so the list holds one payment or is empty. Positions 1 to
     * 21 are read in create-statement order.
     */
    public ArrayList<Cash> retrievecash(String cashid)  
  	{
  		
  		cash_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from cash where pay_id=?;", new String[]{cashid});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Cash row = new Cash();
  			    row.setpay_id(Integer.parseInt(cursor.getString(0)));
			    row.setCust_id(cursor.getString(1));
			    row.setemp_id(cursor.getString(2));
			    row.setamt(cursor.getString(3));
			    row.setpay_date(cursor.getString(4));
			    row.setpay_by(cursor.getString(5));
			    row.setbank_name(cursor.getString(6));
			    row.setbranch_name(cursor.getString(7));
			    row.setaccount_no(cursor.getString(8));
			    row.setstatus(cursor.getString(9));
			    row.setrtgs(cursor.getString(10));
			    row.setnft(cursor.getString(11));
			    row.setcompany_bank_name(cursor.getString(12));
			    row.setcheque_date(cursor.getString(13));
			    row.setreceiptno(cursor.getString(14));
			    row.setdeposite_location(cursor.getString(15));
			    row.setnft_rtgs_on(cursor.getString(16));
			    row.setthirdparty(cursor.getString(17));
			    row.setcheque_no(cursor.getString(18));
			    row.setpay_remark(cursor.getString(19));
			    row.setcompany_name(cursor.getString(20));
			    row.setpay_collect_by(cursor.getString(21));
			    
			    cash_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return cash_list;
  	}
    
    /**
     * Returns every cash row unsorted with the same 22-position mapping.
     */
    public ArrayList<Cash> retrieveAllCash()
  	{
  		
  		cash_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from cash;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Cash row = new Cash();

  	        	 row.setpay_id(Integer.parseInt(cursor.getString(0)));
  	   			    row.setCust_id(cursor.getString(1));
  	   			    row.setemp_id(cursor.getString(2));
  	   			    row.setamt(cursor.getString(3));
  	   			    row.setpay_date(cursor.getString(4));
  	   			    row.setpay_by(cursor.getString(5));
  	   			    row.setbank_name(cursor.getString(6));
  	   			    row.setbranch_name(cursor.getString(7));
  	   			    row.setaccount_no(cursor.getString(8));
  	   			    row.setstatus(cursor.getString(9));
  	   			    row.setrtgs(cursor.getString(10));
  	   			    row.setnft(cursor.getString(11));
  	   			    row.setcompany_bank_name(cursor.getString(12));
  	   			    row.setcheque_date(cursor.getString(13));
  	   			    row.setreceiptno(cursor.getString(14));
  	   			    row.setdeposite_location(cursor.getString(15));
  	   			    row.setnft_rtgs_on(cursor.getString(16));
  	   			    row.setthirdparty(cursor.getString(17));
  	   			    row.setcheque_no(cursor.getString(18));
  	   			    row.setpay_remark(cursor.getString(19));
  	   			    row.setcompany_name(cursor.getString(20));
  	   			    row.setpay_collect_by(cursor.getString(21));
  			    
  			    cash_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return cash_list;
  	}
    
    
    
    /**
     * Counts cash rows.
     */
    public int Get_Total_Cash()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from cash;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears cash. delete_cashrow removes a single payment.
     */
    public int delete_Cash()
    {
    	 return sqLiteDatabase.delete("cash", null, null);
    }
    
    /**
     * pay_id is unique, so this returns 1 when the payment exists and 0 otherwise.
     */
    public int delete_cashrow(String pay_id)
    {
         return sqLiteDatabase.delete("cash","pay_id=?", new String[]{pay_id});
    }
    
    public long insertProfile(String custid,String name,String mobileno,String address,String email,
    		String username,String firmname,String panno,String bankaccountno,String accounttype,
    		String rtgsifsccode,String creditlimit,String creditdays,String securitydeposite,String securitychique,
    		String postaladdress,String pincode,String statename,String telephone,String birthdate,String partname,
    		String partbirthdate,String parmentaddress,String dateofestablished,String bankaddress,String vattinno,
    		String csttinno,String fertilizerno)
    {
    	// Twenty-eight values written by name. With the autoincrement id they fill the 29 columns
    	// the profile readers use.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("custid", custid);
		contentValues.put("name",name);
		contentValues.put("mobileno",mobileno);
		contentValues.put("address",address);
		contentValues.put("email",email);
		contentValues.put("username",username);
		contentValues.put("firmname",firmname);
		contentValues.put("panno",panno);
		contentValues.put("bankaccountno",bankaccountno);
		contentValues.put("accounttype",accounttype);
		contentValues.put("rtgsifsccode",rtgsifsccode);
		contentValues.put("creditlimit",creditlimit);
		contentValues.put("creditdays",creditdays);
		contentValues.put("securitydeposite",securitydeposite);
		contentValues.put("securitychique",securitychique);
		contentValues.put("postaladdress",postaladdress);
		contentValues.put("pincode",pincode);
		contentValues.put("statename",statename);
		contentValues.put("telephone",telephone);
		contentValues.put("birthdate",birthdate);
		contentValues.put("partname",partname);
		contentValues.put("partbirthdate",partbirthdate);
		contentValues.put("parmentaddress",parmentaddress);
		contentValues.put("dateofestablished",dateofestablished);
		contentValues.put("bankaddress",bankaddress);
		contentValues.put("vattinno",vattinno);
		contentValues.put("csttinno",csttinno);
		contentValues.put("fertilizerno",fertilizerno);
        return sqLiteDatabase.insert("profile", null, contentValues);
    }
    
    /**
     * Filters on custid. Every profile row for that customer is returned, because custid is not
     * unique.
     */
    public ArrayList<Profile> retrieveProfile(String cust_id)  
  	{
  		
  		profile_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from profile where custid=?;", new String[]{cust_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Profile row = new Profile();
  			    row.setid(Integer.parseInt(cursor.getString(0)));
  			    row.setcustid(cursor.getString(1));
  			    row.setname(cursor.getString(2));
  			    row.setmobileno(cursor.getString(3));
  			    row.setaddress(cursor.getString(4));
  			    row.setemail(cursor.getString(5));
  			    row.setusername(cursor.getString(6));
  			    row.setfirmname(cursor.getString(7));
  			    row.setpanno(cursor.getString(8));
  			    row.setbankaccountno(cursor.getString(9));
  			    row.setaccounttype(cursor.getString(10));
  			    row.setrtgsifsccode(cursor.getString(11));
  			    row.setcreditlimit(cursor.getString(12));
  			    row.setcreditdays(cursor.getString(13));
  			    row.setsecuritydeposite(cursor.getString(14));
  			    row.setsecuritychique(cursor.getString(15));
  			    row.setpostaladdress(cursor.getString(16));
  			    row.setpincode(cursor.getString(17));
  			    row.setstatename(cursor.getString(18));
  			    row.settelephone(cursor.getString(19));
  			    row.setbirthdate(cursor.getString(20));
  			    row.setpartname(cursor.getString(21));
  			    row.setpartbirthdate(cursor.getString(22));
  			    row.setparmentaddress(cursor.getString(23));
  			    row.setdateofestablished(cursor.getString(24));
  			    row.setbankaddress(cursor.getString(25));
  			    row.setvattinno(cursor.getString(26));
  			    row.setcsttinno(cursor.getString(27));
  			    row.setfertilizerno(cursor.getString(28));
  			    profile_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return profile_list;
  	}
    
    /**
     * Returns every profile with its id parsed from position 0.
     */
    public ArrayList<Profile> retrieveAllProfile()
  	{
  		
  		profile_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from profile;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Profile row = new Profile();
  			    row.setid(Integer.parseInt(cursor.getString(0)));
  			    row.setcustid(cursor.getString(1));
  			    row.setname(cursor.getString(2));
  			    row.setmobileno(cursor.getString(3));
  			    row.setaddress(cursor.getString(4));
  			    row.setemail(cursor.getString(5));
  			    row.setusername(cursor.getString(6));
  			    row.setfirmname(cursor.getString(7));
  			    row.setpanno(cursor.getString(8));
  			    row.setbankaccountno(cursor.getString(9));
  			    row.setaccounttype(cursor.getString(10));
  			    row.setrtgsifsccode(cursor.getString(11));
  			    row.setcreditlimit(cursor.getString(12));
  			    row.setcreditdays(cursor.getString(13));
  			    row.setsecuritydeposite(cursor.getString(14));
  			    row.setsecuritychique(cursor.getString(15));
  			    row.setpostaladdress(cursor.getString(16));
  			    row.setpincode(cursor.getString(17));
  			    row.setstatename(cursor.getString(18));
  			    row.settelephone(cursor.getString(19));
  			    row.setbirthdate(cursor.getString(20));
  			    row.setpartname(cursor.getString(21));
  			    row.setpartbirthdate(cursor.getString(22));
  			    row.setparmentaddress(cursor.getString(23));
  			    row.setdateofestablished(cursor.getString(24));
  			    row.setbankaddress(cursor.getString(25));
  			    row.setvattinno(cursor.getString(26));
  			    row.setcsttinno(cursor.getString(27));
  			    row.setfertilizerno(cursor.getString(28));
  			    profile_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return profile_list;
  	}
    
    /**
     * Counts profile rows.
     */
    public int Get_Total_Profile()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from profile;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears profile.
     */
    public int delete_Profile()
    {
    	 return sqLiteDatabase.delete("profile", null, null);
    }
    
    /*o_id	 order_id	item_id	rate	quantity	name*/
    public long insertOrderDetails(int order_id,int item_id,String rate,String quantity,String name)
    {
    	// order_id and item_id arrive as ints and go into INTEGER columns, which keeps the
    	// readers' Integer.parseInt calls from seeing text.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("order_id", order_id);
		contentValues.put("item_id",item_id);
		contentValues.put("rate",rate);
		contentValues.put("quantity",quantity);
		contentValues.put("name",name);
        return sqLiteDatabase.insert("OrderDetails", null, contentValues);
    }
    
    /**
     * Returns the detail lines of one order, each with o_id, order_id and item_id parsed to int.
     */
    public ArrayList<OrderDetails> retrieveOrder_Details(String order_id)  
  	{
  		
  		OrderDetails_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from OrderDetails where order_id=?;", new String[]{order_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    OrderDetails row = new OrderDetails();
  			    row.seto_id(Integer.parseInt(cursor.getString(0)));
  			    row.setorder_id(Integer.parseInt(cursor.getString(1)));
  			    row.setitem_id(Integer.parseInt(cursor.getString(2)));
  			    row.setrate(cursor.getString(3));
  			    row.setquantity(cursor.getString(4));
  			    row.setname(cursor.getString(5));
  			    OrderDetails_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return OrderDetails_list;
  	}
    
    
    
    /**
     * Unfiltered OrderDetails reader. It shares OrderDetails_list with retrieveOrder_Details.
     */
    public ArrayList<OrderDetails> retrieveAllOrderDetails()
  	{
  		
  		OrderDetails_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from OrderDetails;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	OrderDetails row = new OrderDetails();
  			    row.seto_id(Integer.parseInt(cursor.getString(0)));
  			    row.setorder_id(Integer.parseInt(cursor.getString(1)));
  			    row.setitem_id(Integer.parseInt(cursor.getString(2)));
  			    row.setrate(cursor.getString(3));
  			    row.setquantity(cursor.getString(4));
  			    row.setname(cursor.getString(5));
  			    OrderDetails_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return OrderDetails_list;
  	}
    
    
    
    
    
    
    
    
    
    /**
     * Counts detail lines across all orders.
     */
    public int Get_Total_OrderDetails()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from OrderDetails;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Removes the Order1 row and every OrderDetails line with that order_id, but returns only the
     * Order1 count. An order with three lines gives 1, not 4.
     */
    public int delete_OrderDetails(String order_id)
    {
         int k = sqLiteDatabase.delete("Order1","order_id=?", new String[]{order_id});
         sqLiteDatabase.delete("OrderDetails","order_id=?", new String[]{order_id});
         return k;
    }
    
    /**
     * Removes one DeaReport row by Id, returning 1 if found and 0 otherwise.
     */
    public int delete_One_Dealer_Report(String report_id)
    {
         return sqLiteDatabase.delete("DeaReport","Id=?", new String[]{report_id});
    }
    /**
     * Removes one Farmerreport row by Id, the key UpdateFarmerReport also uses.
     */
    public int delete_One_Farmer_Report(String report_id)
    {
         return sqLiteDatabase.delete("Farmerreport","Id=?", new String[]{report_id});
    }
    /**
     * Removes one Farmer_Meeting row by Id.
     */
    public int delete_One_Farmer_Meeting(String meeting_id)
    {
         return sqLiteDatabase.delete("Farmer_Meeting","Id=?", new String[]{meeting_id});
    }
    
    /*product_d_id	product_id	packing	no_of_units_in_a_case	ndp_per_ltr_kg	mrp_per_ltr_kg	mrp_per_unit
    
    insertPricelist
    
    insertProduct_Details*/
    
    public long insertProduct_Details(int product_d_id,int product_id,String packing,String no_of_units_in_a_case,String ndp_per_ltr_kg,String mrp_per_ltr_kg,String mrp_per_unit,String name)
    {
    	// product_d_id is the primary key, so a repeated detail id returns -1 and keeps the stored
    	// row.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("product_d_id", product_d_id);
		contentValues.put("product_id",product_id);
		contentValues.put("packing",packing);
		contentValues.put("no_of_units_in_a_case",no_of_units_in_a_case);
		contentValues.put("ndp_per_ltr_kg",ndp_per_ltr_kg);
		contentValues.put("mrp_per_ltr_kg",mrp_per_ltr_kg);
		contentValues.put("mrp_per_unit",mrp_per_unit);
		contentValues.put("name",name);
			
        return sqLiteDatabase.insert("Product_Details", null, contentValues);
    }
    
    
    /**
     * Parses both ids to int. The remaining six columns stay strings.
     */
    public ArrayList<Product_Details> retrieveAllProduct_Details()
  	{
  		
  		Product_Details_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Product_Details;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Product_Details row = new Product_Details();
  	        	row.setproduct_d_id(Integer.parseInt(cursor.getString(0)));
			    row.setproduct_id(Integer.parseInt(cursor.getString(1)));
			    row.setpacking(cursor.getString(2));
			    row.setno_of_units_in_a_case(cursor.getString(3));
			    row.setndp_per_ltr_kg(cursor.getString(4));
			    row.setmrp_per_ltr_kg(cursor.getString(5));
			    row.setmrp_per_unit(cursor.getString(6));
			    row.setname(cursor.getString(7));
  			    Product_Details_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Product_Details_list;
  	}
    
    /**
     * Filters details by product_id, returning every packing of that product.
     */
    public ArrayList<Product_Details> retrieveProduct_Details(String select_Product_id)  
  	{
  		
  		Product_Details_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Product_Details where product_id=?;", new String[]{select_Product_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Product_Details row = new Product_Details();
  	        	row.setproduct_d_id(Integer.parseInt(cursor.getString(0)));
			    row.setproduct_id(Integer.parseInt(cursor.getString(1)));
			    row.setpacking(cursor.getString(2));
			    row.setno_of_units_in_a_case(cursor.getString(3));
			    row.setndp_per_ltr_kg(cursor.getString(4));
			    row.setmrp_per_ltr_kg(cursor.getString(5));
			    row.setmrp_per_unit(cursor.getString(6));
			    row.setname(cursor.getString(7));

  			    Product_Details_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Product_Details_list;
  	}
    
    
    /**
     * Counts Product_Details rows.
     */
    public int Get_Total_Product_Details()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Product_Details;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears Product_Details, leaving the price table untouched.
     */
    public int delete_Product_Details()
    {
    	 return sqLiteDatabase.delete("Product_Details", null, null);
    }
    
    public long insertPricelist(int product_d_id,int product_id,String packing,String no_of_units_in_a_case,String ndp_per_ltr_kg,String mrp_per_ltr_kg,String mrp_per_unit,String name)
    {
    	// Same columns as insertProduct_Details but written to the price table, whose own
    	// product_d_id key rejects duplicates.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("product_d_id", product_d_id);
		contentValues.put("product_id",product_id);
		contentValues.put("packing",packing);
		contentValues.put("no_of_units_in_a_case",no_of_units_in_a_case);
		contentValues.put("ndp_per_ltr_kg",ndp_per_ltr_kg);
		contentValues.put("mrp_per_ltr_kg",mrp_per_ltr_kg);
		contentValues.put("mrp_per_unit",mrp_per_unit);
		contentValues.put("name",name);
			
        return sqLiteDatabase.insert("price", null, contentValues);
    }
    
    
    /**
     * Reads the price table into Pricelist objects with the Product_Details mapping.
     */
    public ArrayList<Pricelist> retrieveAllPricelist()
  	{
  		
  		Pricelist_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from price;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Pricelist row = new Pricelist();
  	        	row.setproduct_d_id(Integer.parseInt(cursor.getString(0)));
			    row.setproduct_id(Integer.parseInt(cursor.getString(1)));
			    row.setpacking(cursor.getString(2));
			    row.setno_of_units_in_a_case(cursor.getString(3));
			    row.setndp_per_ltr_kg(cursor.getString(4));
			    row.setmrp_per_ltr_kg(cursor.getString(5));
			    row.setmrp_per_unit(cursor.getString(6));
			    row.setname(cursor.getString(7));
			   
  			    Pricelist_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Pricelist_list;
  	}
    
    /**
     * Returns the price rows of one product_id.
     */
    public ArrayList<Pricelist> retrievePricelist(String select_Product_id)  
  	{
  		
  		Pricelist_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from price where product_id=?;", new String[]{select_Product_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  	        	Pricelist row = new Pricelist();
  	        	row.setproduct_d_id(Integer.parseInt(cursor.getString(0)));
			    row.setproduct_id(Integer.parseInt(cursor.getString(1)));
			    row.setpacking(cursor.getString(2));
			    row.setno_of_units_in_a_case(cursor.getString(3));
			    row.setndp_per_ltr_kg(cursor.getString(4));
			    row.setmrp_per_ltr_kg(cursor.getString(5));
			    row.setmrp_per_unit(cursor.getString(6));
			    row.setname(cursor.getString(7));

  			    Pricelist_list.add(row);
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Pricelist_list;
  	}
    
    
    /**
     * Counts price rows.
     */
    public int Get_Total_Pricelist()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from price;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Clears the price table.
     */
    public int delete_Pricelist()
    {
    	 return sqLiteDatabase.delete("price", null, null);
    }
    
    
    /*id	dealer_name	contact	collection	dealer_order	supply	nf	date*/
    public long insertReport(int id,String cust_name,String cust_contact,String collection,String order,String supply,String nf,String date)
    {
    	// The cust_name, cust_contact and order arguments go to the Report columns dealer_name,
    	// contact and dealer_order. A repeated id fails and returns -1.
    	ContentValues contentValues = new ContentValues();
		contentValues.put("id", id);
		contentValues.put("dealer_name",cust_name);
		contentValues.put("contact",cust_contact);
		contentValues.put("collection", collection);
		contentValues.put("dealer_order", order);
		contentValues.put("supply", supply);
		contentValues.put("nf", nf);
		contentValues.put("date",date);
        return sqLiteDatabase.insert("Report", null, contentValues);
     }
    
    /**
     * Reads the eight Report columns into Report objects. The fields that only DeaReport has, such
     * as rdate and place, are left unset.
     */
    public ArrayList<Report> retrieveAllReport()
	{
		
		ReportList.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Report;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	Report row = new Report();
	        	row.setId(Integer.parseInt(cursor.getString(0)));
		    	row.setCust_name(cursor.getString(1));
	        	row.setCust_contact(cursor.getString(2));
	        	row.setCollection(cursor.getString(3));
	        	row.setOrder(cursor.getString(4));
	        	row.setSupply(cursor.getString(5));
	        	row.setNf(cursor.getString(6));
	        	row.setDate(cursor.getString(7));
	        	ReportList.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return ReportList;
	}
    
    
    
    public long insertOfferTable(String Notice,String date,String flag)
    {
    	// One offer row per call. The flag passed in decides whether Get_Total_UnReadOffer counts
    	// it.
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("Notice",Notice);
    	contentValues.put("date", date);
    	contentValues.put("flag", flag);
        return sqLiteDatabase.insert("OfferTable", null, contentValues);
    }
    
    public long insertNotificationTable(String Notice,String date,String flag)
    {
    	// Same as the offer insert but into NotificationTable.
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("Notice",Notice);
    	contentValues.put("date", date);
    	contentValues.put("flag", flag);
        return sqLiteDatabase.insert("NotificationTable", null, contentValues);
    }
    
    /**
     * There is no WHERE clause, so every offer gets the new flag. Passing 1 after three unread
     * offers drops Get_Total_UnReadOffer from 3 to 0.
     */
    public void update_offerflag(String flag)
	{
       
        sqLiteDatabase.execSQL("update OfferTable set flag=?", new Object[]{flag});
	}
    
    /**
     * Sets the flag on every notification at once, the same way as update_offerflag.
     */
    public void update_notificationflag(String flag)
	{
       
        sqLiteDatabase.execSQL("update NotificationTable set flag=?", new Object[]{flag});
	}
    
    /**
     * The text flag column compared with the number 0 takes text affinity, so rows whose flag is
     * the string 0 match. After update_notificationflag with 1, the count falls to 0.
     */
    public int Get_Total_UnReadNotification()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from NotificationTable where flag=0;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Counts offers whose flag is 0, using the same comparison as the notification counter.
     */
    public int Get_Total_UnReadOffer()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from OfferTable where flag=0;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
    
    /**
     * Reads positions 0 to 17 of Company's twenty columns into the setters listed. Positions 18
     * and 19 are not read.
     */
    public ArrayList<Company> retrieveAllCompany()
	{
		
		company_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Company;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Company row = new Company();
			    
			    row.setid(Integer.parseInt(cursor.getString(0)));
			    row.setname(cursor.getString(1));
			    row.setaddress(cursor.getString(2));
			    row.setphoneno(cursor.getString(3));
			    row.setemail(cursor.getString(4));
			    row.settagline(cursor.getString(5));
			    row.setabout(cursor.getString(6));
			    row.setbankname(cursor.getString(7));
			    row.setfactoryaddress(cursor.getString(8));
			    row.setfacebook(cursor.getString(9));
			    row.setlinkedin(cursor.getString(10));
			    row.settwitter(cursor.getString(11));
			    row.setgodownaddress(cursor.getString(12));
			    row.setheadoffice(cursor.getString(13));
			    row. setvission(cursor.getString(14));
			    row.setmission(cursor.getString(15));
			    row.setpurpose(cursor.getString(16));
			    row.setvalue(cursor.getString(17));
			    company_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return company_list;
	}
    
    
    /**
     * Reads all fourteen payment columns, parsing the autoincrement id at 0.
     */
    public ArrayList<Payment> retrieveAllPayment()
	{
		
		payment_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from payment;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    Payment row = new Payment();
			    row.setid(Integer.parseInt(cursor.getString(0)));
			    row.setpayid(cursor.getString(1));
			    row.setcustomerid(cursor.getString(2));
			    row.setcompanyname(cursor.getString(3));
			    row.setcustomername(cursor.getString(4));
			    row.setempid(cursor.getString(5));            
			    row.setamount(cursor.getString(6));
			    row.setpaydate(cursor.getString(7));
			    row.setremark(cursor.getString(8));
			    row.setpayby(cursor.getString(9));
			    row.setbankname(cursor.getString(10));
			    row.setbranchname(cursor.getString(11));
			    row.setaccountno(cursor.getString(12));
			    row.setstatus(cursor.getString(13));
			    payment_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return payment_list;
	}
    
    
    /**
     * Filters payments on customerid. It shares payment_list with retrieveAllPayment.
     */
    public ArrayList<Payment> retrievePayment(String cust_id)  
  	{
  		
  		payment_list.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from payment where customerid=?;", new String[]{cust_id});
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
			    Payment row = new Payment();
			    row.setid(Integer.parseInt(cursor.getString(0)));
			    row.setpayid(cursor.getString(1));
			    row.setcustomerid(cursor.getString(2));
			    row.setcompanyname(cursor.getString(3));
			    row.setcustomername(cursor.getString(4));
			    row.setempid(cursor.getString(5));            
			    row.setamount(cursor.getString(6));
			    row.setpaydate(cursor.getString(7));
			    row.setremark(cursor.getString(8));
			    row.setpayby(cursor.getString(9));
			    row.setbankname(cursor.getString(10));
			    row.setbranchname(cursor.getString(11));
			    row.setaccountno(cursor.getString(12));
			    row.setstatus(cursor.getString(13));
			    payment_list.add(row);
  			    
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return payment_list;
  	}
    
	
	
    

    /**
     * Reads positions 0 to 20 into a User. street, city, pincode and state at 21 to 24 are not
     * read, so values written by update_user do not reach these objects.
     */
    public ArrayList<User> retrieveAllUser()
	{
		
		Userlist.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from User;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
			    User row = new User();
			    
		    	row.setId(Integer.parseInt(cursor.getString(0)));
			    row.setEt_id(cursor.getString(1));
				row.setCust_id(cursor.getString(2));
				row.setCust_name(cursor.getString(3));
				row.setCust_contact(cursor.getString(4));
				row.setCust_landline(cursor.getString(5));
				row.setCust_addr(cursor.getString(6));
				row.setCust_landmark(cursor.getString(7));
				row.setCust_email(cursor.getString(8));
				row.setCust_reg_date(cursor.getString(9));
				row.setType(cursor.getString(10));
				row.setDesignation(cursor.getString(11));
				row.settax_name(cursor.getString(12));
				row.settax_percentage(cursor.getString(13));
				row.setStatus(cursor.getString(14));
				row.setDirect_bill(cursor.getString(15));
				row.setFour_wheel(cursor.getString(16));
				row.setTwo_wheel(cursor.getString(17));
				row.setStatus_Id(cursor.getString(18));
				row.setIndoor_Da(cursor.getString(19));
				row.setOutdoor_Da(cursor.getString(20));
				Userlist.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Userlist;
	}
    /**
     * There is no WHERE clause, so every User row gets this Status_Id.
     */
    public void update_Status_Id(String Status_Id)
	{
       
        sqLiteDatabase.execSQL("update User set Status_Id=?", new Object[]{Status_Id});
	}
    
    /**
     * Position 5 is ptotal, which holds the type label written by insertCart, passed to setPtotal
     * as a string.
     */
    public ArrayList<Cart> retrieveAllCart()
  	{
  		
  		Cartlist.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Cart;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Cart row = new Cart();
  			    
  			    row.setId(Integer.parseInt(cursor.getString(0)));
  			    row.setP_id(cursor.getString(1));
  			    row.setPname(cursor.getString(2));
  			    row.setPqty(cursor.getString(3));
  			    row.setPprize(cursor.getString(4));
  			    row.setPtotal(cursor.getString(5));
  			    row.setgst(cursor.getString(6));
  			    row.setdiscount(cursor.getString(7));
  			    Cartlist.add(row); 
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Cartlist;
  	}
    
    /**
     * Reads the five Stock_Transfer columns by position. The table has no key.
     */
    public ArrayList<Stock_Transfer> retrieveStock_Transfer()
  	{
  		
  		Stock_Transfer_List.clear();
  	    Cursor cursor = sqLiteDatabase.rawQuery
  	            ("select * from Stock_Transfer;", null);
  	    
  	    try{
  	    if (cursor.moveToFirst()) {
  	        do{
  			    Stock_Transfer row = new Stock_Transfer();
  			    
  			    row.setProduct_Name(cursor.getString(0));
  			    row.setPacking_Id(cursor.getString(1));
  			    row.setPacking_Name(cursor.getString(2));
  			    row.setIn_Case(cursor.getString(3));
  			    row.setIn_Noms(cursor.getString(4));
  			    Stock_Transfer_List.add(row); 
  	        } while (cursor.moveToNext());
  		    }
  				cursor.close();
  	    
  		    }
  	    catch(Exception e)
  		{
  	    	Log.e("all_contact", ""+e);
  		}
  		finally
  		{
  			cursor.close();
  		}
  	return Stock_Transfer_List;
  	}
    
    public String getUSerTYPE()
	{
		// Returns the type of the first User row, -1 when the table is empty, and 0 when SQLite
		// throws. A null stored type comes back as null.
		String type = "-1";
		  try
		  {
			  Cursor cur = sqLiteDatabase.rawQuery(
			     "select type from User ;", null);
			  if (cur != null) {
			      if (cur.moveToFirst()) {
			    	  type = cur.getString(0);
			     }
			      cur.close();
			  }
		  }
		  catch (SQLiteException sqliteexception) {
			  type = "0";
		  }
		  return type;
		
	}
    
    public String getUSer_et_id()
	{
		// Returns the cust_landmark column of the first User row, using the same -1 and 0
		// fallbacks as the type getter.
		String landmark = "-1";
		  try
		  {
			  Cursor cur = sqLiteDatabase.rawQuery(
			     "select cust_landmark from User ;", null);
			  if (cur != null) {
			      if (cur.moveToFirst()) {
			    	  landmark = cur.getString(0);
			     }
			      cur.close();
			  }
		  }
		  catch (SQLiteException sqliteexception) {
			  landmark = "0";
		  }
		  return landmark;
		
	}
    
    public String getUSerID()
	{
		// Returns cust_id from the first User row, -1 for an empty table, and 0 on a SQLite error.
		String USerID = "-1";
		  try{
		      Cursor cur = sqLiteDatabase.rawQuery(
		    		  "select cust_id from User" +
		         ";", null);
			  if (cur != null) {
			      if (cur.moveToFirst()) {
			    	  USerID = cur.getString(0);
			     }
			  }
		  }catch (SQLiteException sqliteexception) {
			  USerID = "0";
		  }

		  return USerID;

	}
    
    public String getBussinessID()
	{
		// Reads userid from the first row of Bussiness with the same -1 and 0 fallbacks. Only
		// SQLiteException is caught.
		String business_id = "-1";
		  try
		  {
			  Cursor cur = sqLiteDatabase.rawQuery(
			     "select userid from Bussiness;", null);
			  if (cur != null) {
			      if (cur.moveToFirst()) {
			    	  business_id = cur.getString(0);
			     }
			  }
		  }
		  catch (SQLiteException sqliteexception) {
			  business_id = "0";
		  }
		  return business_id;
		
	}


    public String getp_id_From_Cart(String p_id,String type)
	{
		// Returns -1 unless some Cart row matches both p_id and ptotal, in which case that p_id
		// comes back. A SQLite error is swallowed and also gives -1.
		String cart_p_id = "-1";
		  try {
		      // String.valueOf on a null String yields the text null, so a null p_id is bound as
		      // that word and normally matches no row.
		      Cursor cur = sqLiteDatabase.rawQuery(
		    		  "select p_id from Cart where p_id=? and ptotal=?;",
		    		  new String[]{String.valueOf(p_id), String.valueOf(type)});
			  if (cur != null) {
			      if (cur.moveToFirst()) {
			    	  cart_p_id = cur.getString(0);
			     }
			      cur.close();
			  }
		      System.out.println("## databsae cart_p_id:" + cart_p_id);
		  }catch (SQLiteException sqliteexception) {
		  }

		  return cart_p_id;

	}
    
    public String qty_From_Cart(String p_id,String type)
	{
		// Returns the stored quantity string for the p_id and type pair, or -1 when no row matches
		// or SQLite throws.
		String qty = "-1";
		  try {
		      Cursor cur = sqLiteDatabase.rawQuery(
		    		  "select pqty from Cart where p_id=? and ptotal=?;",
		    		  new String[]{String.valueOf(p_id), String.valueOf(type)});
			  if (cur != null) {
			      if (cur.moveToFirst()) {
			    	  qty = cur.getString(0);
			     }
			      cur.close();
			  }
		      System.out.println("## databsae qty:" + qty);
		  }catch (SQLiteException sqliteexception) {
		  }

		  return qty;

	}
    
    
    
    /**
     * Sets pqty for the rows matching p_id and type. The array follows the statement's order:
     * pqty, p_id, type.
     */
    public void update_qty(String p_id,String pqty,String type)
	{
       
        sqLiteDatabase.execSQL("update Cart set pqty =? where p_id=? and ptotal=?", new Object[]{pqty, p_id, type});
        System.out.println("## kkk");
	}
    
/**
 * Rewrites In_Case on every Stock_Transfer row with this Packing_Id.
 */
public void update_case_qty(String p_id,String pqty)
	{
       
        sqLiteDatabase.execSQL("update Stock_Transfer set In_Case =? where Packing_Id=?", new Object[]{pqty, p_id});
        System.out.println("## kkk");
	}

/**
 * Rewrites In_Noms on every row with this Packing_Id.
 */
public void update_noms_qty(String p_id,String pqty)
	{
       
        sqLiteDatabase.execSQL("update Stock_Transfer set In_Noms =? where Packing_Id=?", new Object[]{pqty, p_id});
        System.out.println("## kkk");
	}
    
    /**
     * Updates Direct_bill on every User row, since no WHERE clause is given.
     */
    public void update_User(String Bill_Type)
	{
       
        sqLiteDatabase.execSQL("update User set Direct_bill =?", new Object[]{Bill_Type});
        System.out.println("## kkk");
	}
    
	public void update_msg_SendFlag(String lastmessageId,String sendflag)
	{
       
        // Binds sendflag to the SET and lastmessageId to the WHERE, in that order.
        sqLiteDatabase.execSQL("update Message set sendflag =? where messageid=?", new Object[]{sendflag, lastmessageId});
        System.out.println("## kkk");
	}
	
	public void update_Brands_and_Channel(String Branduid,String date,String lastmsg,String Brand_logo,String Brand_name,String emailid,String website,String phoneNumber)
	{
       
        // The array follows the SET list order, not the parameter order: date, lastmsg, website,
        // phoneNumber, emailid, Brand_name, Brand_logo, then Branduid for the WHERE.
        sqLiteDatabase.execSQL("update Brands_and_Channel set date=?,lastmsg=?,website=?,phoneNumber=?,emailid=?,Brand_name=?,Brand_logo=? where  branduid=?",
        		new Object[]{date, lastmsg, website, phoneNumber, emailid, Brand_name, Brand_logo, Branduid});
	}
	
	/**
	 * Sorts on the text date column, so the order is by string comparison and matches time order
	 * only when the stored format sorts that way. The flag column is not read.
	 */
	public ArrayList<NotificationTable> retrieveAllNotificationbydate()
	{
		
		Notification_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from NotificationTable ORDER BY date DESC;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	NotificationTable row = new NotificationTable();
	        	row.setId(Integer.parseInt(cursor.getString(0)));
			    row.setNotice(cursor.getString(1));
			    row.setDate(cursor.getString(2));
			    Notification_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Notification_list;
	}
	
/**
 * Same sort on OfferTable dates, also leaving the flag unread.
 */
public ArrayList<OfferTable> retrieveAllOfferbydate()
	{
		
		Offer_list.clear();
	    Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from OfferTable ORDER BY date DESC;", null);
	    
	    try{
	    if (cursor.moveToFirst()) {
	        do{
	        	OfferTable row = new OfferTable();
	        	row.setId(Integer.parseInt(cursor.getString(0)));
			    row.setNotice(cursor.getString(1));
			    row.setDate(cursor.getString(2));
			    Offer_list.add(row);
			    
	        } while (cursor.moveToNext());
		    }
				cursor.close();
	    
		    }
	    catch(Exception e)
		{
	    	Log.e("all_contact", ""+e);
		}
		finally
		{
			cursor.close();
		}
	return Offer_list;
	}
	
	/**
	 * Counts the Report table only, not DeaReport or Dealerreport.
	 */
	public int Get_all_Report()
	    {
	        Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Report;", null);
	        int count = cursor.getCount();
	    
	        cursor.close();
	 
	    return count;
	    }
	
	/**
	 * Counts Cart rows; one product with two types counts twice.
	 */
	public int Get_Total_Cart()
	    {
	        Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Cart;", null);
	        int count = cursor.getCount();
	    
	        cursor.close();
	 
	    return count;
	    }
	
	/**
	 * Counts Stock_Transfer rows.
	 */
	public int Get_Total_Stock_Transfer()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from Stock_Transfer;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
	
	/**
	 * Counts User rows.
	 */
	public int Get_Total_User()
	    {
	        Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from User;", null);
	        int count = cursor.getCount();
	    
	        cursor.close();
	 
	    return count;
	    }
	
	/**
	 * Counts Company rows.
	 */
	public int Get_Total_Company()
	    {
	        Cursor cursor = sqLiteDatabase.rawQuery
	            ("select * from Company;", null);
	        int count = cursor.getCount();
	    
	        cursor.close();
	 
	    return count;
	    }
	
	/**
	 * Counts payment rows.
	 */
	public int  Get_Total_Payment()
    {
        Cursor cursor = sqLiteDatabase.rawQuery
            ("select * from payment;", null);
        int count = cursor.getCount();
    
        cursor.close();
 
    return count;
    }
	
	/**
	 * Table names are case-insensitive, so user refers to the User table. The array follows the
	 * SET order street, city, state, pincode, then id, and every row with that id is updated.
	 */
	public void update_user(int id,String street,String city,String pincode,String state)
	    {
	       
	        sqLiteDatabase.execSQL("update user set street=?,city=?,state=?,pincode=?  where id=?",
	        		new Object[]{street, city, state, pincode, id});
	    }
	
	/**
	 * Empties the cart. The overload below removes one product and type.
	 */
	public int deleteCart()
	 {
	 	 return sqLiteDatabase.delete("Cart", null, null);
	 }
	/**
	 * Deletes every Cart row with this p_id whatever its type, unlike deleteCart with p_id and
	 * type, which removes only one pair.
	 */
	public int Delete_Single_Cart(String p_id)
    {
         return sqLiteDatabase.delete("Cart","p_id=?", new String[]{p_id});
    }
	
	/**
	 * Clears Stock_Transfer.
	 */
	public int deleteStock_Transfer()
	 {
	 	 return sqLiteDatabase.delete("Stock_Transfer", null, null);
	 }
	
	 /**
	  * Removes every User row, after which the getUSer getters return -1.
	  */
	 public int deleteUser()
	    {
	    	 return sqLiteDatabase.delete("User", null, null);
	    }
	 
	 /**
	  * Clears Company.
	  */
	 public int  deleteCompany()
	 {
	 	 return sqLiteDatabase.delete("Company", null, null);
	 }
	 
	 /**
	  * Clears payment.
	  */
	 public int deletePayment()
	 {
	 	 return sqLiteDatabase.delete("payment", null, null);
	 }
	 
	 
	 /**
	  * Removes only the rows matching both p_id and the type in ptotal. execSQL returns nothing,
	  * so the caller cannot tell whether a row was removed.
	  */
	 public void deleteCart(String p_id,String type)
	    {
		  
		 	sqLiteDatabase.execSQL("delete from  Cart where p_id=? and ptotal=?", new Object[]{p_id, type});
		 	
	    }
	 
	 public void update_case_qty(String s)
	    {
	    }
	

}
