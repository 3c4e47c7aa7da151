-- Backend stand-in for tests and local runs (not part of the app): the stock area's tables and rows —
-- transfers between dealers, stock returns, a dealer's counted stock, the factory's and godowns' stock.

-- a transfer of stock from one dealer (fk_cust_id) to another (fk_to_cust_id), placed by an employee
CREATE TABLE stock_transfer (
  ord_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_cust_id INT NOT NULL,
  fk_to_cust_id INT NOT NULL,
  fk_et_id INT NOT NULL,
  ord_date DATE DEFAULT CURRENT_DATE
);

CREATE TABLE stock_transfer_product (
  stp_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_ord_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  product_qty VARCHAR(20) NOT NULL,
  product_rate VARCHAR(20) DEFAULT '0'
);

-- a transfer waits for the Area Sale Manager above the employee: ord_emp_staus "0" pending, "1" verified
CREATE TABLE verify_transfer_order (
  verify_transfer_order_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_ord_id INT NOT NULL,
  ord_emp_staus VARCHAR(5) DEFAULT '0'
);

-- stock a dealer (fk_cust_id) gives back, to a godown (fk_dg_id) or to another dealer (fk_to_cust_id);
-- ord_status "Pending" until it arrives ("Delivered")
CREATE TABLE stock_return (
  ord_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_cust_id INT NOT NULL,
  fk_to_cust_id INT,
  fk_dg_id INT,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  ord_date DATE DEFAULT CURRENT_DATE,
  ord_status VARCHAR(20) DEFAULT 'Pending'
);

CREATE TABLE stock_return_product (
  ord_pro_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_ord_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  product_qty VARCHAR(20) NOT NULL,
  product_rate VARCHAR(20) DEFAULT '0'
);

-- a return waits for the Area Sale Manager's check: ord_emp_staus "0" pending, "1" verified
CREATE TABLE return_order_verify (
  order_verify_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_ord_id INT NOT NULL,
  ord_emp_staus VARCHAR(5) DEFAULT '0'
);

-- a count of a dealer's stock made by an employee (one row per count, its packings below)
CREATE TABLE dealer_stock (
  dst_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_cust_id INT NOT NULL,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  dst_date DATE DEFAULT CURRENT_DATE
);

CREATE TABLE dealer_stock_product (
  dsp_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dst_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  product_qty_case VARCHAR(20) DEFAULT '0',
  product_qty_norm VARCHAR(20) DEFAULT '0'
);

-- stock held at the factory and in the godowns, per packing (cases)
CREATE TABLE factory_stock (
  fs_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_product_d_id INT NOT NULL,
  total INT NOT NULL
);

CREATE TABLE godown_stock (
  gs_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dg_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  total INT NOT NULL
);

INSERT INTO factory_stock (fk_product_d_id, total) VALUES
  (1, 500), (2, 320), (3, 150), (4, 80), (5, 60);

INSERT INTO godown_stock (fk_dg_id, fk_product_d_id, total) VALUES
  (1, 1, 40), (1, 2, 25), (1, 4, 10),
  (2, 1, 15), (2, 3, 30), (2, 5, 12);
