-- Backend stand-in for tests and local runs (not part of the app): the shared tables.
-- H2 in MySQL mode; column names follow the JSON keys the app reads. Area files (orders.sql, ...) hold
-- their own tables; they may add a column to a shared table with ALTER TABLE ... ADD COLUMN.

CREATE TABLE state (
  st_id INT AUTO_INCREMENT PRIMARY KEY,
  st_name VARCHAR(100) NOT NULL
);

CREATE TABLE district (
  dt_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_st_id INT NOT NULL,
  dt_district VARCHAR(100) NOT NULL
);

CREATE TABLE taluka (
  tt_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dt_id INT NOT NULL,
  tt_taluka VARCHAR(100) NOT NULL
);

CREATE TABLE place (
  pt_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_tt_id INT NOT NULL,
  pt_place VARCHAR(100) NOT NULL
);

-- settings years; an employee's login carries the latest one
CREATE TABLE master_seting (
  mseting_id INT AUTO_INCREMENT PRIMARY KEY,
  mseting_year VARCHAR(20) NOT NULL
);

-- the company's profile (About, company bank details)
CREATE TABLE company (
  comp_id INT AUTO_INCREMENT PRIMARY KEY,
  comp_name VARCHAR(100) NOT NULL,
  comp_about VARCHAR(1000) DEFAULT '',
  comp_logo VARCHAR(200) DEFAULT '',
  comp_addr VARCHAR(300) DEFAULT '',
  comp_phone_no VARCHAR(30) DEFAULT '',
  comp_email VARCHAR(100) DEFAULT '',
  comp_fax_no VARCHAR(30) DEFAULT '',
  comp_tagline VARCHAR(200) DEFAULT '',
  bank_name VARCHAR(300) DEFAULT '',
  factory_addr VARCHAR(300) DEFAULT '',
  facebook_link VARCHAR(200) DEFAULT '',
  linkedin_link VARCHAR(200) DEFAULT '',
  twitter_link VARCHAR(200) DEFAULT '',
  godown_addr VARCHAR(300) DEFAULT '',
  comp_head_office VARCHAR(300) DEFAULT '',
  comp_vision VARCHAR(500) DEFAULT '',
  comp_mission VARCHAR(500) DEFAULT '',
  core_purpose VARCHAR(500) DEFAULT '',
  core_values VARCHAR(500) DEFAULT ''
);

-- tax applied to orders, per product company (login answers tname/tvalue of the employee's company)
CREATE TABLE tax (
  tax_id INT AUTO_INCREMENT PRIMARY KEY,
  comp_id INT NOT NULL,
  tname VARCHAR(50) NOT NULL,
  tvalue VARCHAR(20) NOT NULL
);

-- employees; user_name/pass are the login (answered as "user"/"pass"), et_senior_id the senior's et_id,
-- et_designation the role the app branches on, report_status "0"/"1" (the drawer branches on "0")
CREATE TABLE employee (
  et_id INT AUTO_INCREMENT PRIMARY KEY,
  et_name VARCHAR(100) NOT NULL,
  et_designation VARCHAR(50) NOT NULL,
  et_desig VARCHAR(50) DEFAULT '',
  user_name VARCHAR(50) NOT NULL UNIQUE,
  pass VARCHAR(50) NOT NULL,
  et_senior_id INT,
  et_comp_id INT DEFAULT 1,
  et_contact VARCHAR(20) DEFAULT '',
  et_add VARCHAR(300) DEFAULT '',
  et_location VARCHAR(100) DEFAULT '',
  et_email VARCHAR(100) DEFAULT '',
  et_join_date VARCHAR(20) DEFAULT '',
  et_birth_date VARCHAR(20) DEFAULT '',
  et_status VARCHAR(20) DEFAULT 'Active',
  report_status VARCHAR(5) DEFAULT '1',
  direct_bill VARCHAR(5) DEFAULT 'no',
  four_wheel VARCHAR(10) DEFAULT '0',
  two_wheel VARCHAR(10) DEFAULT '0',
  return_to_head_qua_da VARCHAR(10) DEFAULT '0',
  out_of_head_qua_da VARCHAR(10) DEFAULT '0',
  et_par_add VARCHAR(300) DEFAULT '',
  et_nation VARCHAR(50) DEFAULT '',
  et_relig VARCHAR(50) DEFAULT '',
  et_caste VARCHAR(50) DEFAULT '',
  et_category VARCHAR(50) DEFAULT '',
  et_gender VARCHAR(10) DEFAULT '',
  et_bg VARCHAR(10) DEFAULT '',
  et_height VARCHAR(10) DEFAULT '',
  et_weight VARCHAR(10) DEFAULT '',
  et_pan_no VARCHAR(20) DEFAULT '',
  et_mat_st VARCHAR(20) DEFAULT '',
  et_pass_no VARCHAR(20) DEFAULT '',
  et_hobbies VARCHAR(200) DEFAULT '',
  et_iden VARCHAR(200) DEFAULT '',
  et_tw VARCHAR(20) DEFAULT '',
  et_fw VARCHAR(20) DEFAULT '',
  et_ctw VARCHAR(20) DEFAULT '',
  et_cfw VARCHAR(20) DEFAULT '',
  et_dr_lice_no VARCHAR(30) DEFAULT '',
  et_near_rail_stat VARCHAR(100) DEFAULT '',
  et_near_airport VARCHAR(100) DEFAULT '',
  et_near_police VARCHAR(100) DEFAULT '',
  et_home_detail VARCHAR(200) DEFAULT '',
  et_home_lone VARCHAR(20) DEFAULT '',
  et_major_dise VARCHAR(200) DEFAULT '',
  et_aller VARCHAR(200) DEFAULT '',
  et_lan_known VARCHAR(200) DEFAULT '',
  et_agri_land VARCHAR(20) DEFAULT '',
  et_agri_land_area VARCHAR(20) DEFAULT '',
  et_non_irr VARCHAR(20) DEFAULT '',
  et_non_irr_area VARCHAR(20) DEFAULT '',
  et_insurance VARCHAR(100) DEFAULT '',
  et_bank_name VARCHAR(100) DEFAULT '',
  et_branch_name VARCHAR(100) DEFAULT '',
  et_acc_no VARCHAR(30) DEFAULT '',
  et_acc_type VARCHAR(30) DEFAULT '',
  et_micr_code VARCHAR(30) DEFAULT '',
  et_qua VARCHAR(100) DEFAULT '',
  et_pass_year VARCHAR(10) DEFAULT '',
  et_school_name VARCHAR(200) DEFAULT '',
  et_univer VARCHAR(200) DEFAULT '',
  et_per VARCHAR(10) DEFAULT '',
  et_gra VARCHAR(100) DEFAULT '',
  et_fam VARCHAR(200) DEFAULT '',
  et_nomi VARCHAR(100) DEFAULT '',
  et_joining_date VARCHAR(20) DEFAULT '',
  et_emp_id VARCHAR(20) DEFAULT '',
  et_dept VARCHAR(100) DEFAULT '',
  et_head_quar VARCHAR(100) DEFAULT '',
  et_name_imme VARCHAR(100) DEFAULT '',
  et_pre_emp_detail VARCHAR(300) DEFAULT ''
);

-- dealers (customers); fk_et_id is the employee who looks after the dealer; dealer_status "0" buys
-- category 1 products, others category 2 (New_Order)
CREATE TABLE customer (
  cust_id INT AUTO_INCREMENT PRIMARY KEY,
  cust_name VARCHAR(100) NOT NULL,
  cust_mob_no VARCHAR(20) DEFAULT '',
  cust_addr VARCHAR(300) DEFAULT '',
  cust_email VARCHAR(100) DEFAULT '',
  user_name VARCHAR(50) UNIQUE,
  pass VARCHAR(50) DEFAULT '',
  registration_date VARCHAR(20) DEFAULT '',
  fk_et_id INT,
  dealer_status VARCHAR(5) DEFAULT '1',
  ct_id VARCHAR(10) DEFAULT '1',
  firm_name VARCHAR(100) DEFAULT '',
  cust_pan_no VARCHAR(20) DEFAULT '',
  cust_bank_acc_no VARCHAR(30) DEFAULT '',
  cust_acc_type VARCHAR(30) DEFAULT '',
  cust_rtgs_ifsc_code VARCHAR(20) DEFAULT '',
  credit_limit VARCHAR(20) DEFAULT '0',
  credit_days VARCHAR(10) DEFAULT '0',
  seq_deposit VARCHAR(20) DEFAULT '',
  seq_cheque VARCHAR(20) DEFAULT '',
  postal_addr VARCHAR(300) DEFAULT '',
  pincode VARCHAR(10) DEFAULT '',
  state_name VARCHAR(50) DEFAULT '',
  telephone_no VARCHAR(20) DEFAULT '',
  cust_dob VARCHAR(20) DEFAULT '',
  partner_name VARCHAR(100) DEFAULT '',
  partner_dob VARCHAR(20) DEFAULT '',
  parmanent_addr VARCHAR(300) DEFAULT '',
  establish_date VARCHAR(20) DEFAULT '',
  cust_bank_addr VARCHAR(300) DEFAULT '',
  cust_vat_tin VARCHAR(30) DEFAULT '',
  cust_c_s_t_tin VARCHAR(30) DEFAULT '',
  fertilizer_no VARCHAR(30) DEFAULT ''
);

-- farmers who signed in from the login screen (farmer_data.php)
CREATE TABLE farmer (
  fd_id INT AUTO_INCREMENT PRIMARY KEY,
  fd_name VARCHAR(100) NOT NULL,
  fd_mob VARCHAR(20) NOT NULL,
  fd_city_id VARCHAR(100) DEFAULT '',
  fd_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- products: comp_id is the product company ("1"/"2", the c_id the app sends), fk_category_id "1"/"2"
CREATE TABLE product (
  product_id INT AUTO_INCREMENT PRIMARY KEY,
  comp_id INT NOT NULL,
  fk_category_id INT NOT NULL,
  product_name VARCHAR(100) NOT NULL,
  product_desc VARCHAR(1000) DEFAULT '',
  product_img VARCHAR(200) DEFAULT '',
  product_insert_date VARCHAR(20) DEFAULT '',
  poduct_contain VARCHAR(500) DEFAULT '',
  poduct_uses VARCHAR(500) DEFAULT '',
  poduct_benefits VARCHAR(500) DEFAULT '',
  hsn_code VARCHAR(20) DEFAULT ''
);

-- packings and prices of a product (product_details rows)
CREATE TABLE product_packing (
  product_d_id INT AUTO_INCREMENT PRIMARY KEY,
  product_id INT NOT NULL,
  packing VARCHAR(50) NOT NULL,
  no_of_units_in_a_case VARCHAR(10) NOT NULL,
  ndp_per_ltr_kg DECIMAL(10,2) NOT NULL,
  mrp_per_ltr_kg DECIMAL(10,2) NOT NULL,
  mrp_per_unit DECIMAL(10,2) NOT NULL,
  case_price DECIMAL(10,2) DEFAULT 0,
  gst VARCHAR(10) DEFAULT '0',
  vat VARCHAR(10) DEFAULT '0'
);

-- dispatch godowns
CREATE TABLE godown (
  dg_id INT AUTO_INCREMENT PRIMARY KEY,
  dg_name VARCHAR(100) NOT NULL,
  dg_addr VARCHAR(300) DEFAULT ''
);

-- banks a dealer pays from
CREATE TABLE bank (
  bt_id INT AUTO_INCREMENT PRIMARY KEY,
  bt_name VARCHAR(100) NOT NULL
);

-- the company's own bank accounts a payment goes to
CREATE TABLE comp_bank (
  cbt_id INT AUTO_INCREMENT PRIMARY KEY,
  cbt_name VARCHAR(100) NOT NULL,
  cbt_branch VARCHAR(100) DEFAULT '',
  cbt_acc_no VARCHAR(30) DEFAULT '',
  cbt_ifsc VARCHAR(20) DEFAULT ''
);

CREATE TABLE crop (
  crop_id INT AUTO_INCREMENT PRIMARY KEY,
  crop_name VARCHAR(100) NOT NULL
);

CREATE TABLE scheme (
  scheme_id INT AUTO_INCREMENT PRIMARY KEY,
  scheme_name VARCHAR(200) NOT NULL,
  scheme_start_date DATE NOT NULL,
  scheme_end_date DATE NOT NULL,
  scheme_img VARCHAR(200) DEFAULT ''
);

CREATE TABLE offer (
  co_id INT AUTO_INCREMENT PRIMARY KEY,
  co_offer VARCHAR(500) NOT NULL,
  cc_date DATE NOT NULL,
  co_image VARCHAR(200) DEFAULT ''
);

CREATE TABLE alert (
  ca_id INT AUTO_INCREMENT PRIMARY KEY,
  ca_desc VARCHAR(500) NOT NULL,
  ca_date DATE NOT NULL,
  ca_img VARCHAR(200) DEFAULT ''
);

CREATE TABLE holiday (
  hl_id INT AUTO_INCREMENT PRIMARY KEY,
  ht_date DATE NOT NULL,
  ht_name VARCHAR(100) NOT NULL
);

-- languages product information is given in
CREATE TABLE language (
  lt_id INT AUTO_INCREMENT PRIMARY KEY,
  lt_name VARCHAR(50) NOT NULL
);
