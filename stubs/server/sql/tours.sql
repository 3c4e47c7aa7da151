-- Backend stand-in for tests and local runs (not part of the app): projected tour plans, today's routes
-- and employees' tracked locations.

-- a tour plan an employee submits (project_tour.php); pt_date is the day it was sent. The seniors'
-- decisions: so_status (Sales Officer), am_status (Area Sale Manager), gm_status (Asst.Marketing Manager),
-- "0" pending, "1" accepted, "2" rejected; pt_status is the latest decision
CREATE TABLE project_tour (
  pt_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  pt_date DATE NOT NULL,
  pt_status VARCHAR(5) DEFAULT '0',
  so_status VARCHAR(5) DEFAULT '0',
  am_status VARCHAR(5) DEFAULT '0',
  gm_status VARCHAR(5) DEFAULT '0',
  so_remark VARCHAR(500) DEFAULT '',
  am_remark VARCHAR(500) DEFAULT '',
  gm_remark VARCHAR(500) DEFAULT ''
);

-- the points of a plan: a day, a place (place.pt_id) and the purpose
CREATE TABLE project_tour_details (
  ptd_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_pt_id INT NOT NULL,
  ptd_date DATE NOT NULL,
  ptd_place INT NOT NULL,
  ptd_purpose VARCHAR(500) NOT NULL
);

-- the route an employee enters for the day (My_Route)
CREATE TABLE employee_today_root (
  employee_today_root_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  employee_today_root_date DATE NOT NULL,
  employee_today_root_data VARCHAR(500) NOT NULL
);

-- positions the app reports for an employee: latitude, longitude, time and battery level
CREATE TABLE user_location (
  ul_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  ul_lat DECIMAL(10,6) NOT NULL,
  ul_lang DECIMAL(10,6) NOT NULL,
  ul_time TIMESTAMP NOT NULL,
  ul_bl VARCHAR(5) DEFAULT ''
);

-- fa1 sent plan 1 (pending) and plan 2 (rejected by the Sales Officer); so1 sent plan 3 (pending)
INSERT INTO project_tour (pt_id, fk_et_id, pt_date, pt_status, so_status, so_remark) VALUES
  (1, 5, '2024-08-01', '0', '0', ''),
  (2, 5, '2024-08-02', '2', '2', 'Visit Supe first'),
  (3, 4, '2024-08-03', '0', '0', '');

INSERT INTO project_tour_details (ptd_id, fk_pt_id, ptd_date, ptd_place, ptd_purpose) VALUES
  (1, 1, '2024-08-05', 1, 'Dealer meeting'),
  (2, 1, '2024-08-06', 2, 'Crop demo'),
  (3, 2, '2024-08-07', 3, 'Farmer visit'),
  (4, 2, '2024-08-08', 4, 'Stock check'),
  (5, 3, '2024-08-09', 4, 'Dealer review');

INSERT INTO employee_today_root (employee_today_root_id, fk_et_id, mseting_id, employee_today_root_date,
  employee_today_root_data) VALUES
  (1, 5, 2, '2024-08-01', 'Wagholi - Loni Kalbhor');

INSERT INTO user_location (fk_et_id, ul_lat, ul_lang, ul_time, ul_bl) VALUES
  (5, 18.580000, 73.980000, '2024-08-01 09:00:00', '90'),
  (5, 18.490000, 74.020000, '2024-08-01 12:00:00', '75'),
  (5, 18.520000, 73.850000, '2024-08-02 10:30:00', '64');
