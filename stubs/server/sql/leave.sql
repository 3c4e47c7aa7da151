-- Backend stand-in for tests and local runs (not part of the app): leave applications, the holidays of a
-- settings year and employees' monthly targets.

-- a leave application (leave_appli.php). The seniors' decisions, "0" pending, "1" accepted, "2" rejected:
-- so_status is the first senior's (a Field Assistant's Sales Officer, a Sales Officer's Area Sale Manager),
-- am_status the next one's (an Area Sale Manager, or the Asst.Marketing Manager for whoever applied);
-- the application is approved once am_status is "1"
CREATE TABLE leave_table (
  lt_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  lt_from_date DATE NOT NULL,
  lt_to_date DATE NOT NULL,
  lt_reason VARCHAR(500) NOT NULL,
  lt_date DATE DEFAULT CURRENT_DATE,
  so_status VARCHAR(5) DEFAULT '0',
  am_status VARCHAR(5) DEFAULT '0',
  so_remark VARCHAR(500) DEFAULT '',
  am_remark VARCHAR(500) DEFAULT '',
  gm_remark VARCHAR(500) DEFAULT ''
);

-- the settings year a holiday belongs to
ALTER TABLE holiday ADD COLUMN mseting_id INT DEFAULT 2;
INSERT INTO holiday (hl_id, ht_date, ht_name, mseting_id) VALUES (4, '2023-08-15', 'Independence Day', 1);

-- an employee's target for a month (t_year, t_month) and what was sold and collected (Kg/Ltr, Rs.)
CREATE TABLE employee_target (
  target_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  t_year INT NOT NULL,
  t_month INT NOT NULL,
  sales_target DECIMAL(12,2) NOT NULL,
  total_sale DECIMAL(12,2) DEFAULT 0,
  recovery_target DECIMAL(12,2) NOT NULL,
  recovery_collected DECIMAL(12,2) DEFAULT 0
);

-- fa1 applied twice: leave 1 waits for the Sales Officer, leave 2 was rejected by him; so1 and asm1 applied once
INSERT INTO leave_table (lt_id, fk_et_id, mseting_id, lt_from_date, lt_to_date, lt_reason, lt_date, so_status,
  am_status, so_remark) VALUES
  (1, 5, 2, '2024-09-02', '2024-09-04', 'Sister''s wedding', '2024-08-20', '0', '0', ''),
  (2, 5, 2, '2024-08-12', '2024-08-12', 'Not well', '2024-08-10', '2', '0', 'Harvest week, come later'),
  (3, 4, 2, '2024-09-10', '2024-09-11', 'Family function', '2024-08-25', '0', '0', ''),
  (4, 3, 2, '2024-09-16', '2024-09-20', 'Pilgrimage', '2024-08-28', '0', '0', '');

INSERT INTO employee_target (fk_et_id, mseting_id, t_year, t_month, sales_target, total_sale, recovery_target,
  recovery_collected) VALUES
  (5, 2, 2024, 7, 3100, 2480, 155000, 93000),
  (4, 2, 2024, 7, 6200, 3100, 310000, 248000),
  (3, 2, 2024, 7, 12400, 9300, 620000, 465000);
