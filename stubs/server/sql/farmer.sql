-- Backend stand-in for tests and local runs (not part of the app): farmer work — the farmer forum, field
-- promotions and demonstrations, farmer meetings, water analysis requests, complaints and feedback.

-- farmer forum posts (faq.php adds, view_farmer_forum.php lists)
CREATE TABLE farmer_forum (
  ff_id INT AUTO_INCREMENT PRIMARY KEY,
  ff_name VARCHAR(100) NOT NULL,
  ff_ques VARCHAR(1000) NOT NULL,
  ff_ans VARCHAR(1000) DEFAULT '',
  ff_date DATE DEFAULT CURRENT_DATE
);

-- a field promotion report (one period) and its schemes
CREATE TABLE field_promotion (
  fp_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  fp_fr_date VARCHAR(20) DEFAULT '',
  fp_to_date VARCHAR(20) DEFAULT '',
  fp_tdate DATE DEFAULT CURRENT_DATE
);

CREATE TABLE field_promotion_detail (
  fpd_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_fp_id INT NOT NULL,
  fpd_name_scheme VARCHAR(200) NOT NULL,
  fpd_target VARCHAR(50) DEFAULT '',
  fpd_achiv VARCHAR(50) DEFAULT '',
  fpd_remark VARCHAR(500) DEFAULT ''
);

-- a field demonstration report and its farmers; district/taluka/place/crop are stored as the ids sent
CREATE TABLE field_demonstration (
  fd_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  fd_fr_date VARCHAR(20) DEFAULT '',
  fd_to_date VARCHAR(20) DEFAULT '',
  fd_tdate DATE DEFAULT CURRENT_DATE
);

CREATE TABLE field_demonstration_detail (
  fdd_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_fd_id INT NOT NULL,
  fdd_name VARCHAR(100) NOT NULL,
  fdd_contact VARCHAR(20) DEFAULT '',
  fdd_remark VARCHAR(500) DEFAULT '',
  fdd_dis VARCHAR(10),
  fdd_taluka VARCHAR(10),
  fdd_place VARCHAR(10),
  fdd_crop VARCHAR(10),
  fdd_product_use VARCHAR(100) DEFAULT '',
  fdd_qty_use VARCHAR(50) DEFAULT '',
  fdd_stage VARCHAR(100) DEFAULT '',
  fd_fr_date VARCHAR(20) DEFAULT '',
  fd_to_date VARCHAR(20) DEFAULT ''
);

-- meeting photos as uploaded (fmp_data: the file's bytes in Base64), then the meeting with its farmers
CREATE TABLE farmer_meeting_photo (
  fmp_id INT AUTO_INCREMENT PRIMARY KEY,
  fmp_name VARCHAR(200) NOT NULL,
  fmp_type VARCHAR(100),
  fmp_size INT NOT NULL,
  fmp_data VARCHAR NOT NULL
);

CREATE TABLE farmer_meeting (
  fm_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  fk_dt_id VARCHAR(10),
  fk_tt_id VARCHAR(10),
  fk_pt_id VARCHAR(10),
  fm_photo VARCHAR(200),
  fm_date DATE DEFAULT CURRENT_DATE
);

CREATE TABLE farmer_meeting_detail (
  fmd_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_fm_id INT NOT NULL,
  farmer_name VARCHAR(100) NOT NULL,
  contact_no VARCHAR(20) DEFAULT '',
  crop_name VARCHAR(100) DEFAULT '',
  acerage VARCHAR(20) DEFAULT '',
  farmer_place VARCHAR(100) DEFAULT ''
);

-- water sample analysis requests; the lab fills the test columns later
CREATE TABLE water_analysis (
  water_analysis_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  wa_farmer_bno VARCHAR(20),
  wa_farmer_name VARCHAR(100) NOT NULL,
  wa_farmer_add VARCHAR(300) DEFAULT '',
  wa_farmer_taluka VARCHAR(100) DEFAULT '',
  wa_farmer_dist VARCHAR(100) DEFAULT '',
  wa_farmer_pincode VARCHAR(10) DEFAULT '',
  wa_farmer_mobile_no VARCHAR(20) DEFAULT '',
  wa_farmer_water_resources VARCHAR(100) DEFAULT '',
  wa_farmer_sampling_qt VARCHAR(50) DEFAULT '',
  wa_farmer_div_office VARCHAR(100) DEFAULT '',
  wa_farmer_hq_office VARCHAR(100) DEFAULT '',
  wa_farmer_date_of_sampling DATE DEFAULT CURRENT_DATE,
  wa_farmer_date_of_analysis VARCHAR(20) DEFAULT '',
  wa_farmer_test_ph VARCHAR(20) DEFAULT '',
  wa_farmer_test_appearance VARCHAR(100) DEFAULT '',
  wa_farmer_electrical_conductivity VARCHAR(50) DEFAULT '',
  wa_farmer_test_dissolved VARCHAR(50) DEFAULT ''
);

-- dealers' complaints (raised outside the app) as the director reads them
CREATE TABLE complaint (
  com_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_cust_id INT NOT NULL,
  com_about VARCHAR(100) NOT NULL,
  com_heading VARCHAR(200) NOT NULL,
  com_desc VARCHAR(1000) DEFAULT '',
  com_date VARCHAR(20) NOT NULL,
  com_time VARCHAR(20) DEFAULT '',
  com_solve_date VARCHAR(20) DEFAULT '',
  com_status VARCHAR(20) DEFAULT 'Pending',
  com_img VARCHAR(200) DEFAULT ''
);

CREATE TABLE feedback (
  f_id INT AUTO_INCREMENT PRIMARY KEY,
  c_id VARCHAR(10),
  f_data VARCHAR(2000) NOT NULL,
  f_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

INSERT INTO farmer_forum (ff_name, ff_ques, ff_ans, ff_date) VALUES
  ('Pune', 'Which spray for grape downy mildew?', 'Bio Shield at 10 g per litre every ten days.', '2024-07-02');

INSERT INTO water_analysis (fk_et_id, mseting_id, wa_farmer_bno, wa_farmer_name, wa_farmer_add, wa_farmer_taluka,
  wa_farmer_dist, wa_farmer_pincode, wa_farmer_mobile_no, wa_farmer_water_resources, wa_farmer_sampling_qt,
  wa_farmer_div_office, wa_farmer_hq_office, wa_farmer_date_of_sampling, wa_farmer_date_of_analysis,
  wa_farmer_test_ph, wa_farmer_test_appearance, wa_farmer_electrical_conductivity, wa_farmer_test_dissolved) VALUES
  (4, 1, 'WA-0001', 'Dattatray Jagtap', 'Supe, Baramati', 'Baramati', 'Pune', '413102', '9600000001',
   'Well/विहीर', '1 litre', 'Pune', 'Pune', '2023-11-20', '2023-11-25', '7.4', 'Clear', '0.64', '410');

INSERT INTO complaint (fk_cust_id, com_about, com_heading, com_desc, com_date, com_time, com_solve_date, com_status,
  com_img) VALUES
  (1, 'Product', 'Leaking Green Grow bottles', 'Six bottles of the 1 ltr case arrived leaking.', '2024-07-10',
   '11:30:00', '2024-07-14', 'Solved', 'backend.example/uploads/complaint/leak.jpg'),
  (4, 'Delivery', 'Late dispatch', 'The order of 2 July reached on 12 July.', '2024-07-13', '16:05:00', '',
   'Pending', 'backend.example/uploads/complaint/late.jpg');
