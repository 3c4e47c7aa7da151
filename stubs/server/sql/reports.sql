-- Backend stand-in for tests and local runs (not part of the app): daily work reports (dwr) with their
-- dealer visits, farmer visits and expenses, and the seniors' checks of them.

-- one daily work report of an employee for one date
CREATE TABLE dwr (
  dwr_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  dwr_date DATE NOT NULL,
  dwr_time VARCHAR(10) DEFAULT '',
  mseting_id INT
);

-- one senior's check of a report: report_verify_status "0" pending, "1" accepted, "2" rejected
CREATE TABLE report_verify (
  report_verify_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dwr_id INT NOT NULL,
  et_id INT NOT NULL,
  report_verify_status VARCHAR(5) DEFAULT '0',
  report_verify_remark VARCHAR(500) DEFAULT ''
);

-- dealer visits; ptr_dis / ptr_taluka hold district / taluka ids, ptr_place the place as typed,
-- ptr_nf the follow-up status and ptr_ddate the follow-up date; followup_status "1" once marked done
CREATE TABLE ptr_dealer (
  ptr_did INT AUTO_INCREMENT PRIMARY KEY,
  fk_dwr_id INT NOT NULL,
  ptr_dtime VARCHAR(10) DEFAULT '',
  ptr_dname VARCHAR(100) DEFAULT '',
  ptr_dmob VARCHAR(20) DEFAULT '',
  ptr_dcolle VARCHAR(20) DEFAULT '',
  ptr_dis VARCHAR(10) DEFAULT '',
  ptr_taluka VARCHAR(10) DEFAULT '',
  ptr_place VARCHAR(100) DEFAULT '',
  ptr_dorder VARCHAR(20) DEFAULT '',
  ptr_dsupply VARCHAR(20) DEFAULT '',
  ptr_nf VARCHAR(30) DEFAULT '',
  ptr_ddate VARCHAR(20) DEFAULT '',
  remark VARCHAR(500) DEFAULT '',
  lat VARCHAR(30) DEFAULT '',
  long VARCHAR(30) DEFAULT '',
  fk_dstate_id VARCHAR(10) DEFAULT '',
  dealer_photo VARCHAR(300) DEFAULT '',
  followup_status VARCHAR(5) DEFAULT '0'
);

-- farmer visits; ptr_crop holds the crop id
CREATE TABLE ptr_farmer (
  ptr_did INT AUTO_INCREMENT PRIMARY KEY,
  fk_dwr_id INT NOT NULL,
  ptr_ftime VARCHAR(10) DEFAULT '',
  ptr_fname VARCHAR(100) DEFAULT '',
  ptr_mob VARCHAR(20) DEFAULT '',
  ptr_r VARCHAR(500) DEFAULT '',
  ptr_dis VARCHAR(10) DEFAULT '',
  ptr_taluka VARCHAR(10) DEFAULT '',
  ptr_place VARCHAR(100) DEFAULT '',
  ptr_crop VARCHAR(10) DEFAULT '',
  ptr_ace VARCHAR(20) DEFAULT '',
  ptr_nf VARCHAR(30) DEFAULT '',
  ptr_fdate VARCHAR(20) DEFAULT '',
  lat VARCHAR(30) DEFAULT '',
  long VARCHAR(30) DEFAULT '',
  fk_fstate_id VARCHAR(10) DEFAULT '',
  followup_status VARCHAR(5) DEFAULT '0'
);

-- the day's expenses of a report; v_type "Bike", "Car" or another way of travel, "" until they are sent
CREATE TABLE ptr_expence (
  ex_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dwr_id INT NOT NULL,
  ex_bus VARCHAR(20) DEFAULT '0',
  ex_rail VARCHAR(20) DEFAULT '0',
  ex_j_b_km VARCHAR(20) DEFAULT '0',
  ex_fuel VARCHAR(20) DEFAULT '0',
  ex_loadg VARCHAR(20) DEFAULT '0',
  ex_d_a VARCHAR(20) DEFAULT '0',
  ex_postage VARCHAR(20) DEFAULT '0',
  ex_other VARCHAR(20) DEFAULT '0',
  ex_total VARCHAR(20) DEFAULT '0',
  ptr_start_place VARCHAR(100) DEFAULT '',
  ptr_end_place VARCHAR(100) DEFAULT '',
  ptr_start_reading VARCHAR(20) DEFAULT '',
  ptr_end_reading VARCHAR(20) DEFAULT '',
  ptr_total_km VARCHAR(20) DEFAULT '',
  ptr_remark VARCHAR(500) DEFAULT '',
  v_type VARCHAR(20) DEFAULT ''
);

-- fa1's report of 2024-06-10, waiting for so1, asm1 and amm1, its dealer and farmer visits due for a follow-up
-- today; fa1's report of 2024-06-03 rejected by so1; so1's report of 2024-06-05 rejected by asm1; asm1's report
-- of 2024-06-07 waiting for amm1
INSERT INTO dwr (dwr_id, fk_et_id, dwr_date, dwr_time, mseting_id) VALUES
  (1, 5, '2024-06-10', '18:20:00', 2),
  (2, 5, '2024-06-03', '19:05:00', 2),
  (3, 4, '2024-06-05', '18:45:00', 2),
  (4, 3, '2024-06-07', '19:30:00', 2);

INSERT INTO report_verify (report_verify_id, fk_dwr_id, et_id, report_verify_status, report_verify_remark) VALUES
  (1, 1, 4, '0', ''),
  (2, 1, 3, '0', ''),
  (3, 1, 2, '0', ''),
  (4, 2, 4, '2', 'Lodging bill missing'),
  (5, 2, 3, '0', ''),
  (6, 2, 2, '0', ''),
  (7, 3, 3, '2', 'Fuel amount too high'),
  (8, 3, 2, '0', ''),
  (9, 4, 2, '0', '');

INSERT INTO ptr_dealer (ptr_did, fk_dwr_id, ptr_dtime, ptr_dname, ptr_dmob, ptr_dcolle, ptr_dis, ptr_taluka,
  ptr_place, ptr_dorder, ptr_dsupply, ptr_nf, ptr_ddate, remark, fk_dstate_id) VALUES
  (1, 1, '11:30:00', 'Shree Krishi Kendra', '9700000001', '15000', '1', '1', 'Wagholi', '40000', '25000',
   'Need FollowUp', CAST(CURRENT_DATE AS VARCHAR), 'Wants monsoon booking rates', '1'),
  (2, 2, '12:10:00', 'Patil Agro Agencies', '9700000002', '8000', '1', '1', 'Loni Kalbhor', '12000', '12000',
   'Not Interested', '', 'Stock enough till July', '1'),
  (3, 3, '15:00:00', 'Sai Fertilizers', '9700000004', '20000', '1', '1', 'Market Yard', '50000', '30000',
   'Not Interested', '', 'Paid old dues', '1'),
  (4, 4, '12:40:00', 'Om Agro Services', '9700000005', '30000', '2', '3', 'Pimpalgaon', '60000', '45000',
   'Not Interested', '', 'Onion season stock booked', '1');

INSERT INTO ptr_farmer (ptr_did, fk_dwr_id, ptr_ftime, ptr_fname, ptr_mob, ptr_r, ptr_dis, ptr_taluka, ptr_place,
  ptr_crop, ptr_ace, ptr_nf, ptr_fdate, fk_fstate_id) VALUES
  (1, 1, '14:00:00', 'Dattatray Gaikwad', '9600000001', 'Leaf curl on grapes', '1', '1', 'Wagholi', '1', '3',
   'Need FollowUp', CAST(CURRENT_DATE AS VARCHAR), '1');

INSERT INTO ptr_expence (ex_id, fk_dwr_id, ex_bus, ex_rail, ex_j_b_km, ex_fuel, ex_loadg, ex_d_a, ex_postage,
  ex_other, ex_total, ptr_start_place, ptr_end_place, ptr_start_reading, ptr_end_reading, ptr_total_km,
  ptr_remark, v_type) VALUES
  (1, 1, '0', '0', '120', '0', '0', '120', '0', '10', '250', 'Wagholi', 'Loni Kalbhor', '1200', '1240', '40',
   'Dealer and farmer visits', 'Bike'),
  (2, 2, '60', '0', '0', '0', '500', '200', '0', '0', '760', 'Wagholi', 'Baramati', '', '', '',
   'Night stay at Baramati', 'Bus'),
  (3, 3, '0', '0', '0', '800', '0', '250', '0', '0', '1050', 'Pune', 'Nashik', '5000', '5100', '100',
   'Dealer dues collection', 'Car'),
  (4, 4, '0', '0', '0', '900', '0', '300', '0', '0', '1200', 'Nashik', 'Niphad', '7000', '7060', '60',
   'Dealer visit at Pimpalgaon', 'Car');
