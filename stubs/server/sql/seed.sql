-- Backend stand-in for tests and local runs (not part of the app): seed rows of the shared tables.
-- Small on purpose: a few rows each, enough for every list. Ids are given so tests can name them.

INSERT INTO state (st_id, st_name) VALUES (1, 'Maharashtra');

INSERT INTO district (dt_id, fk_st_id, dt_district) VALUES
  (1, 1, 'Pune'),
  (2, 1, 'Nashik');

INSERT INTO taluka (tt_id, fk_dt_id, tt_taluka) VALUES
  (1, 1, 'Haveli'),
  (2, 1, 'Baramati'),
  (3, 2, 'Niphad');

INSERT INTO place (pt_id, fk_tt_id, pt_place) VALUES
  (1, 1, 'Wagholi'),
  (2, 1, 'Loni Kalbhor'),
  (3, 2, 'Supe'),
  (4, 3, 'Pimpalgaon');

INSERT INTO master_seting (mseting_id, mseting_year) VALUES
  (1, '2023-2024'),
  (2, '2024-2025');

INSERT INTO company (comp_id, comp_name, comp_about, comp_logo, comp_addr, comp_phone_no, comp_email, comp_fax_no,
  comp_tagline, bank_name, factory_addr, facebook_link, linkedin_link, twitter_link, godown_addr, comp_head_office,
  comp_vision, comp_mission, core_purpose, core_values) VALUES
  (1, 'Green Tech Lab', 'Makers of crop nutrition and crop protection products.', 'logo.png',
   '12 Market Yard Road, Pune 411037', '020-5550100', 'info@greentech.example', '020-5550101',
   'Healthy soil, healthy crops', 'State Bank, Market Yard branch, A/c 1002003004, IFSC SBIN0001234',
   'Plot 7, MIDC Chakan, Pune', 'facebook.example/greentech', 'linkedin.example/greentech',
   'twitter.example/greentech', 'Gate 3, Market Yard, Pune', 'Pune', 'Every farm well fed.',
   'Products that pay for themselves.', 'Better yields for farmers.', 'Honesty, service, quality');

INSERT INTO tax (tax_id, comp_id, tname, tvalue) VALUES
  (1, 1, 'GST', '18'),
  (2, 2, 'GST', '12');

-- the chain of seniors: Field Assistant -> Sales Officer -> Area Sale Manager -> Asst.Marketing Manager -> Director
INSERT INTO employee (et_id, et_name, et_designation, et_desig, user_name, pass, et_senior_id, et_contact, et_add,
  et_location, et_email, et_join_date, et_birth_date, report_status, direct_bill, four_wheel, two_wheel,
  return_to_head_qua_da, out_of_head_qua_da, et_gender, et_emp_id, et_dept, et_head_quar, et_joining_date,
  et_qua, et_bank_name, et_acc_no) VALUES
  (1, 'Vikram Joshi', 'Director', 'DIR', 'dir1', 'dir1pw', NULL, '9800000001', 'Model Colony, Pune',
   'Pune', 'vikram@greentech.example', '2010-04-01', '1970-02-11', '1', 'yes', '0', '0', '0', '0',
   'Male', 'E001', 'Management', 'Pune', '2010-04-01', 'MBA', 'State Bank', '1100000001'),
  (2, 'Anil Deshmukh', 'Asst.Marketing Manager', 'AMM', 'amm1', 'amm1pw', 1, '9800000002', 'Kothrud, Pune',
   'Pune', 'anil@greentech.example', '2012-06-15', '1975-08-20', '1', 'yes', '10', '4', '200', '350',
   'Male', 'E002', 'Marketing', 'Pune', '2012-06-15', 'M.Sc. Agri', 'State Bank', '1100000002'),
  (3, 'Suresh Pawar', 'Area Sale Manager', 'ASM', 'asm1', 'asm1pw', 2, '9800000003', 'Nashik Road, Nashik',
   'Nashik', 'suresh@greentech.example', '2014-01-10', '1980-03-05', '1', 'yes', '9', '3.5', '175', '300',
   'Male', 'E003', 'Sales', 'Nashik', '2014-01-10', 'B.Sc. Agri', 'Bank of Maharashtra', '1100000003'),
  (4, 'Ramesh Shinde', 'Sales Officer', 'SO', 'so1', 'so1pw', 3, '9800000004', 'Hadapsar, Pune',
   'Pune', 'ramesh@greentech.example', '2016-07-01', '1985-11-30', '1', 'yes', '8', '3', '150', '250',
   'Male', 'E004', 'Sales', 'Pune', '2016-07-01', 'B.Sc. Agri', 'State Bank', '1100000004'),
  (5, 'Ganesh Kale', 'Field Assistant', 'FA', 'fa1', 'fa1pw', 4, '9800000005', 'Wagholi, Pune',
   'Wagholi', 'ganesh@greentech.example', '2019-02-01', '1992-05-17', '1', 'no', '8', '3', '120', '200',
   'Male', 'E005', 'Sales', 'Haveli', '2019-02-01', 'Diploma Agri', 'State Bank', '1100000005'),
  (6, 'Mahesh More', 'Field Assistant', 'FA', 'fa2', 'fa2pw', 4, '9800000006', 'Baramati, Pune',
   'Baramati', 'mahesh@greentech.example', '2020-09-14', '1994-12-02', '0', 'no', '8', '3', '120', '200',
   'Male', 'E006', 'Sales', 'Baramati', '2020-09-14', 'Diploma Agri', 'State Bank', '1100000006');

INSERT INTO customer (cust_id, cust_name, cust_mob_no, cust_addr, cust_email, user_name, pass, registration_date,
  fk_et_id, dealer_status, firm_name, cust_pan_no, credit_limit, credit_days, pincode, state_name, cust_vat_tin,
  fertilizer_no) VALUES
  (1, 'Shree Krishi Kendra', '9700000001', 'Main Road, Wagholi', 'skk@dealer.example', 'dealer1', 'dealer1pw',
   '2021-04-05', 5, '0', 'Shree Krishi Kendra', 'AAAPK1111A', '200000', '30', '412207', 'Maharashtra', 'VT1001', 'FN1001'),
  (2, 'Patil Agro Agencies', '9700000002', 'Station Road, Loni Kalbhor', 'patil@dealer.example', 'dealer2', 'dealer2pw',
   '2021-06-10', 5, '1', 'Patil Agro Agencies', 'AAAPP2222B', '150000', '30', '412201', 'Maharashtra', 'VT1002', 'FN1002'),
  (3, 'Jay Kisan Traders', '9700000003', 'Bhigwan Road, Baramati', 'jaykisan@dealer.example', 'dealer3', 'dealer3pw',
   '2022-01-20', 6, '0', 'Jay Kisan Traders', 'AAAPJ3333C', '100000', '45', '413102', 'Maharashtra', 'VT1003', 'FN1003'),
  (4, 'Sai Fertilizers', '9700000004', 'Market Yard, Pune', 'sai@dealer.example', 'dealer4', 'dealer4pw',
   '2022-03-15', 4, '1', 'Sai Fertilizers', 'AAAPS4444D', '250000', '30', '411037', 'Maharashtra', 'VT1004', 'FN1004'),
  (5, 'Om Agro Services', '9700000005', 'Pimpalgaon, Niphad', 'om@dealer.example', 'dealer5', 'dealer5pw',
   '2022-08-01', 3, '1', 'Om Agro Services', 'AAAPO5555E', '300000', '60', '422209', 'Maharashtra', 'VT1005', 'FN1005');

INSERT INTO product (product_id, comp_id, fk_category_id, product_name, product_desc, product_img, product_insert_date,
  poduct_contain, poduct_uses, poduct_benefits, hsn_code) VALUES
  (1, 1, 1, 'Green Grow', 'Liquid plant nutrient for all crops.', 'green_grow.png', '2020-01-10',
   'Nitrogen, phosphorus, potash', 'Foliar spray, 2 ml per litre', 'Greener leaves, more flowering', '31010099'),
  (2, 1, 2, 'Root Boost', 'Root development granules.', 'root_boost.png', '2020-03-05',
   'Humic acid, seaweed extract', 'Soil application at sowing', 'Stronger roots', '31010010'),
  (3, 1, 1, 'Bio Shield', 'Bio fungicide powder.', 'bio_shield.png', '2021-07-22',
   'Trichoderma viride', 'Seed treatment, 10 g per kg', 'Protects from root rot', '38089290'),
  (4, 2, 2, 'Aqua Soil', 'Soil conditioner for saline soils.', 'aqua_soil.png', '2022-02-14',
   'Calcium, sulphur', 'Drip irrigation, 1 litre per acre', 'Better water uptake', '31059090');

INSERT INTO product_packing (product_d_id, product_id, packing, no_of_units_in_a_case, ndp_per_ltr_kg, mrp_per_ltr_kg,
  mrp_per_unit, case_price, gst, vat) VALUES
  (1, 1, '250 ml', '40', 320.00, 400.00, 100.00, 3200.00, '18', '5'),
  (2, 1, '1 ltr', '12', 300.00, 380.00, 380.00, 3600.00, '18', '5'),
  (3, 2, '500 ml', '20', 240.00, 300.00, 150.00, 2400.00, '18', '5'),
  (4, 3, '1 kg', '10', 180.00, 230.00, 230.00, 1800.00, '12', '5'),
  (5, 4, '5 ltr', '4', 150.00, 190.00, 950.00, 3000.00, '12', '5');

INSERT INTO godown (dg_id, dg_name, dg_addr) VALUES
  (1, 'Pune Godown', 'Gate 3, Market Yard, Pune'),
  (2, 'Nashik Godown', 'MIDC Ambad, Nashik');

INSERT INTO bank (bt_id, bt_name) VALUES
  (1, 'State Bank'),
  (2, 'Bank of Maharashtra'),
  (3, 'Cosmos Bank');

INSERT INTO comp_bank (cbt_id, cbt_name, cbt_branch, cbt_acc_no, cbt_ifsc) VALUES
  (1, 'State Bank', 'Market Yard', '1002003004', 'SBIN0001234'),
  (2, 'Bank of Maharashtra', 'Chakan', '2003004005', 'MAHB0000456');

INSERT INTO crop (crop_id, crop_name) VALUES
  (1, 'Grapes'),
  (2, 'Sugarcane'),
  (3, 'Onion');

INSERT INTO scheme (scheme_id, scheme_name, scheme_start_date, scheme_end_date, scheme_img) VALUES
  (1, 'Monsoon booking scheme', '2024-06-01', '2024-08-31', 'monsoon.png'),
  (2, 'Rabi cash discount', '2024-10-01', '2025-01-31', 'rabi.png');

INSERT INTO offer (co_id, co_offer, cc_date, co_image) VALUES
  (1, '5% off on Green Grow 1 ltr cases', '2024-06-05', 'offer1.png'),
  (2, 'One case of Bio Shield free with 10 cases', '2024-09-12', 'offer2.png');

INSERT INTO alert (ca_id, ca_desc, ca_date, ca_img) VALUES
  (1, 'New price list from 1 July', '2024-06-25', 'alert1.png'),
  (2, 'Dealer meet at Nashik on 15 October', '2024-10-01', 'alert2.png');

INSERT INTO holiday (hl_id, ht_date, ht_name) VALUES
  (1, '2024-08-15', 'Independence Day'),
  (2, '2024-10-02', 'Gandhi Jayanti'),
  (3, '2024-11-01', 'Diwali');

INSERT INTO language (lt_id, lt_name) VALUES
  (1, 'English'),
  (2, 'Marathi');
